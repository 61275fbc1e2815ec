/*
 * Lists the phone's contacts that have a number and lets the user send one of them to
 * ContactWebService.qunAddPerson, together with the id that arrives as the qunId extra. onCreate
 * binds the views and calls init, which builds the list adapter and starts a NetAsyncTask. Its
 * doInBack reads the contacts provider into contactsListInfos, and its onPost hands that list to
 * the adapter. Each row's add button strips spaces from the number and sends it with mQunId, and
 * the request's callback only shows a toast.
 */
package com.belravel.schooleducation.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avoscloud.chat.util.NetAsyncTask;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.AddContactsListInfo;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QunAddPersonTask;

import java.util.ArrayList;
import java.util.List;

public class AddContactsListActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<AddContactsListInfo> mDataQuickAdapter;
    /**
     * Filled by getPhoneContacts and then passed whole to the adapter in onPost; entries are only
     * added in getPhoneContacts.
     */
    List<AddContactsListInfo> contactsListInfos = new ArrayList<AddContactsListInfo>();

    String mQunId;


    /**
     * Column order must match the index constants below, because rows are read by position: name
     * 0, number 1, photo id 2, contact id 3.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID};

    /**
     * 联系人显示名称
     **/
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;

    /**
     * 电话号码
     **/
    private static final int PHONES_NUMBER_INDEX = 1;

    /**
     * 头像ID
     **/
    private static final int PHONES_PHOTO_ID_INDEX = 2;

    /**
     * 联系人的ID
     **/
    private static final int PHONES_CONTACT_ID_INDEX = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contacts_list);
        // Must run before init, because initDataAdapter sets the adapter on mDataListView.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("通讯录");
        init();
    }

    void init() {
        // Null when the caller gives no qunId extra; the value is passed on unchanged to every add
        // request.
        mQunId = getIntent().getStringExtra("qunId");

        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        // The adapter is created only once, so calling this again just reattaches the same
        // adapter.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<AddContactsListInfo>(mActivity,
                    R.layout.item_add_contacts_list) {
                @Override
                protected void convert(BaseAdapterHelper helper, final AddContactsListInfo item) {
                    helper.setText(R.id.name_text, item.name);
                    helper.setText(R.id.phone_text, item.phone);
                    // The listener captures this row's item, so a reused row view sends the number
                    // of the item it now shows.
                    helper.setOnClickListener(R.id.add_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Spaces are removed before sending, so a stored number like 123 456
                            // 789 is sent as 123456789.
                            String phone = item.phone.replaceAll(" ","");

                            requestAddQun(phone);
                        }
                    });
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    void requestAddQun(String phone) {
        // The callback only reports the outcome: success, server failure and a thrown error each
        // show a toast, and the list is not changed.
        ContactWebService.getInstance().qunAddPerson(true,mQunId,phone, new MyAppServerTaskCallback<QunAddPersonTask.QueryParams, QunAddPersonTask.BodyJO, QunAddPersonTask.ResJO>() {
            @Override
            public void onSuccess(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
                ToastUtils.show(mActivity,"加人成功");
            }

            @Override
            public void onFailure(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
                ToastUtils.show(mActivity,"加人失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity,"加人失败");
            }
        });
    }

    void requestData() {

        // doInBack fills contactsListInfos from the provider and onPost hands that same list to
        // the adapter, so the list refresh waits for the query to finish.
        new NetAsyncTask(mActivity, true) {
            @Override
            protected void doInBack() throws Exception {
                getPhoneContacts();
            }

            @Override
            protected void onPost(Exception e) {


                notifyData(contactsListInfos);
            }
        }.execute();
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private void getPhoneContacts() {
        // Rows come from Phone.CONTENT_URI, one per stored phone number, sorted by sort_key, so a
        // contact with two numbers appears twice.
        ContentResolver resolver = mActivity.getContentResolver();

        // 获取手机联系人
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, "sort_key");

        // A null cursor leaves the list unchanged, and the screen then shows no rows.
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                //得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber))
                    continue;

                //得到联系人名称
                String contactName = phoneCursor
                        .getString(PHONES_DISPLAY_NAME_INDEX);

                //得到联系人ID
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);

                // Only the name and number are stored in each entry.
                AddContactsListInfo info = new AddContactsListInfo();
                info.name = contactName;
                info.phone = phoneNumber;
                contactsListInfos.add(info);

            }

            // The cursor is closed after the last row so that the provider's resources are
            // released.
            phoneCursor.close();
        }
    }

    void notifyData(List<AddContactsListInfo> resultList) {
        // replaceAll swaps the adapter's items for resultList, then notifyDataSetChanged redraws
        // the list.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();

    }


}

/*
 * Shows the members that can be added to a group, split into a teacher list and a patriarch list,
 * with radio buttons choosing which one is visible. A server request fills allMemberInfos and the
 * two per-type lists. Typing in the search box then filters allMemberInfos locally into those same
 * two lists, while clearing the box asks the server again. Both adapters hold the per-type lists
 * themselves, so every refresh clears and refills those lists in place and then notifies the
 * adapters. The group id from the intent goes to the adapters, the request and the mobile-contacts
 * screen.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.AddContactAdapter;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryAllMemberListByConditionTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddContactsActivity extends BaseActivity {


    @Bind(R.id.search_input)
    EditText searchInput;
    @Bind(R.id.data_list_view_teacher)
    IndexableListView dataListViewTeacher;

    @Bind(R.id.btnTeacher)
    RadioButton btnTeacher;
    @Bind(R.id.btnPatriarch)
    RadioButton btnPatriarch;
    @Bind(R.id.rgCenter)
    RadioGroup rgCenter;
    @Bind(R.id.mobile_contact_layout)
    LinearLayout mobileContactLayout;

    AddContactAdapter mDataTeacherQuickAdapter;

    /**
     * Created with the activity on the main thread, so posted filter runs happen there after the
     * current text-change callback returns.
     */
    Handler myhandler = new Handler();

    @Bind(R.id.data_list_view_patriarch)
    IndexableListView dataListViewPatriarch;

    AddContactAdapter mDataPatrariarchQuickAdapter;



    List<ContactMemberInfo> memberInfos = new ArrayList<ContactMemberInfo>();
    /**
     * Backing lists of the two adapters; they are mutated in place, never reassigned, because the
     * adapters keep the list objects passed to them.
     */
    List<ContactMemberInfo> teacherMemberInfos = new ArrayList<ContactMemberInfo>();
    List<ContactMemberInfo> patriarchMemberInfos = new ArrayList<ContactMemberInfo>();
    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contacts);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("加人");

        init();
    }

    void init() {
        mQunId = getIntent().getStringExtra("qunId");
        initDataAdapter();
        // The first request uses whatever the box holds at creation; the watcher is attached
        // afterwards, so this load itself triggers no text-change callback.
        requestData(searchInput.getText().toString());
        set_eSearch_TextChanged();
    }

    void initDataAdapter() {

        // Each adapter also receives the group id, alongside the context and its own list.
        mDataTeacherQuickAdapter = new AddContactAdapter(mQunId, mActivity, teacherMemberInfos);
        dataListViewTeacher.setFastScrollEnabled(true);
        dataListViewTeacher.setAdapter(mDataTeacherQuickAdapter);

        mDataPatrariarchQuickAdapter = new AddContactAdapter(mQunId, mActivity, patriarchMemberInfos);
        dataListViewPatriarch.setFastScrollEnabled(true);
        dataListViewPatriarch.setAdapter(mDataPatrariarchQuickAdapter);

    }

    void requestData(String queryText) {
        ContactWebService.getInstance().queryAllMemberListByCondition(true, mQunId, queryText, new MyAppServerTaskCallback<QueryAllMemberListByConditionTask.QueryParams, QueryAllMemberListByConditionTask.BodyJO, QueryAllMemberListByConditionTask.ResJO>() {
            @Override
            public void onSuccess(QueryAllMemberListByConditionTask.QueryParams queryParams, QueryAllMemberListByConditionTask.BodyJO bodyJO, QueryAllMemberListByConditionTask.ResJO resJO) {

                if (resJO.result.size() > 1) {
                    Log.d("heng", resJO.result.get(1).type);
                }
                List<ContactMemberInfo> result = resJO.result;
                teacherMemberInfos.clear();
                patriarchMemberInfos.clear();
                Iterator<ContactMemberInfo> infoIterator = result.iterator();
                while (infoIterator.hasNext()) {
                    ContactMemberInfo info = infoIterator.next();
                    // Only an exact, case-sensitive "Teacher" goes to the teacher list; every
                    // other type value goes to the patriarch list.
                    if (info.type.equals("Teacher")) {
                        teacherMemberInfos.add(info);
                    } else {
                        patriarchMemberInfos.add(info);
                    }
                }

                // Each list is sorted on its own, so both indexed lists are alphabetical after a
                // server load while the search box is empty.
                Collections.sort(teacherMemberInfos, new ContactMemberInfo.AlphabetComparator());
                Collections.sort(patriarchMemberInfos, new ContactMemberInfo.AlphabetComparator());
                // allMemberInfos keeps the server order, because the sorts above act on the
                // per-type lists, not on resJO.result; lists produced by local filtering therefore
                // follow server order rather than alphabetical order.
                allMemberInfos.clear();
                allMemberInfos.addAll(resJO.result);

                // Keep showing only the members that match the keyword now in the box.
                if (searchInput.getText().length() > 0) {
                    eChanged.run();
                    return;
                }

                mDataTeacherQuickAdapter.notifyDataSetChanged();
                mDataPatrariarchQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(QueryAllMemberListByConditionTask.QueryParams queryParams, QueryAllMemberListByConditionTask.BodyJO bodyJO, QueryAllMemberListByConditionTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    void set_eSearch_TextChanged() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box reloads everything from the server with the empty string as the
                // condition; a non-empty one filters the last loaded set without a request.
                if (s.length() == 0) {
                    requestData(s.toString());
                } else {
                    // Posting defers the filter to the handler instead of running it inside the
                    // watcher callback.
                    myhandler.post(eChanged);
                }

            }
        };
        searchInput.addTextChangedListener(textWatcher);

    }

    // filters the loaded members locally by the search keyword
    Runnable eChanged = new Runnable() {
        @Override
        public void run() {
            // Reads the box at run time, so a run posted earlier still uses the latest text.
            String keyWord = searchInput.getText().toString();

            memberInfos.clear();
            teacherMemberInfos.clear();
            patriarchMemberInfos.clear();
            getmDataSub(keyWord);

            mDataTeacherQuickAdapter.notifyDataSetChanged();
            mDataPatrariarchQuickAdapter.notifyDataSetChanged();

        }
    };

    List<ContactMemberInfo> allMemberInfos = new ArrayList<ContactMemberInfo>();

    /**
     * Case-sensitive substring match on name or phone: with keyword "139", a patriarch whose phone
     * is "13900000002" is kept and a teacher whose phone is "13800000001" is not, leaving the
     * teacher list empty. It only appends, so the caller clears the per-type lists first.
     */
    void getmDataSub(String keyWord) {


        int i = 0;
        int len = allMemberInfos.size();
        while (i < len) {
            if ((allMemberInfos.get(i)).name.contains(keyWord) || allMemberInfos.get(i).phone.contains(keyWord)) {
                ContactMemberInfo messageItem = allMemberInfos.get(i);

                if(messageItem.type.equals("Teacher")){
                    teacherMemberInfos.add(messageItem);
                }else {
                    patriarchMemberInfos.add(messageItem);
                }

            }
            i++;
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields that ButterKnife.bind set in onCreate.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.mobile_contact_layout)
    void toMobile() {

        // Opens the mobile-contacts screen for the same group id.
        ActivityNav.startAddContactsList(mActivity, mQunId);

    }

    @OnClick(R.id.btnTeacher)
    void teacher() {

        // Only visibility changes; both adapters keep their data, so switching back shows the list
        // as last filtered.
        dataListViewTeacher.setVisibility(View.VISIBLE);
        dataListViewPatriarch.setVisibility(View.GONE);

    }

    @OnClick(R.id.btnPatriarch)
    void patriarch() {
        dataListViewTeacher.setVisibility(View.GONE);
        dataListViewPatriarch.setVisibility(View.VISIBLE);
    }

}

/*
 * Draws the contacts tab: six entry buttons each open a contact screen through ActivityNav, and a
 * list shows the quns the server returns for the user. The list is fetched again in every
 * onResume, so changes made on screens opened from here show on return. onCreateView builds the
 * adapter before any reply can arrive, since notifyData writes into it. A qun row tap opens its
 * member list, its data button opens the qun's data, and the manage and add buttons appear only
 * for the owner or a manager.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.QunInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryMyQunListTask;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

/**
 * 通讯录 tab: the contact entries and the user's quns. A qun row opens its members; the owner and
 * the managers also get 管理 and 加人.
 */
public class ContactFragment extends BaseFragment implements View.OnClickListener {

    ListView mQunListView;

    QuickAdapter<QunInfo> mQunQuickAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        setHeaderTitle(rootView, "通讯录");
        // All six entries share this fragment as listener; onClick tells them apart by view id.
        int[] entryIds = {R.id.contact_colleague_btn, R.id.contact_seek_btn, R.id.contact_verify_btn,
                R.id.contact_set_group_btn, R.id.contact_search_group_btn, R.id.contact_search_friend_btn};
        for (int entryId : entryIds) {
            rootView.findViewById(entryId).setOnClickListener(this);
        }
        mQunListView = (ListView) rootView.findViewById(R.id.contact_qun_list);
        // Set up here, before onResume fetches, so notifyData always finds an adapter.
        initDataAdapter();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, not only the first time, so the list reflects changes
        // made on other screens.
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_colleague_btn:
                ActivityNav.startColleague(mActivity);
                break;
            case R.id.contact_seek_btn:
                ActivityNav.startContactsSeek(mActivity);
                break;
            case R.id.contact_verify_btn:
                ActivityNav.startVerifyMessage(mActivity);
                break;
            case R.id.contact_set_group_btn:
                ActivityNav.startSetGroup(mActivity);
                break;
            case R.id.contact_search_group_btn:
                ActivityNav.startSearchGroup(mActivity);
                break;
            case R.id.contact_search_friend_btn:
                ActivityNav.startSearchFriend(mActivity);
                break;
        }
    }

    void initDataAdapter() {
        mQunQuickAdapter = new QuickAdapter<QunInfo>(getActivity(), R.layout.contact_fragment_qun_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final QunInfo item) {
                ImageView avatarView = helper.getView(R.id.user_avatar_view);
                if (MyTextUtils.isNotBlank(item.head)) {
                    ImageLoaderHelper.displayImage(item.head, avatarView);
                } else {
                    // Quns with a blank head URL get the group icon, which also clears an avatar a
                    // recycled row still shows.
                    avatarView.setImageResource(R.drawable.ic_group);
                }
                helper.setText(R.id.name_text, item.name);
                // Member count with the 人 suffix, e.g. count 12 shows 12人; a null count leaves the
                // text empty.
                helper.setText(R.id.content_text, item.count == null ? "" : item.count + "人");
                // Visibility is set both ways on every bind because QuickAdapter reuses row views;
                // a recycled manager row would otherwise keep its buttons for a plain member's
                // qun.
                boolean canManage = item.isMaster() || item.isManager();
                helper.setVisible(R.id.qun_manage_btn, canManage);
                helper.setVisible(R.id.qun_add_btn, canManage);
                helper.setOnClickListener(R.id.qun_data_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNav.startGroupData(mActivity, item.id);
                    }
                });
                helper.setOnClickListener(R.id.qun_manage_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes whether the user owns the qun along with its id.
                        ActivityNav.startQunManager(mActivity, item.id, item.isMaster());
                    }
                });
                helper.setOnClickListener(R.id.qun_add_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNav.startAddContacts(mActivity, item.id);
                    }
                });
            }
        };
        mQunListView.setAdapter(mQunQuickAdapter);
        mQunListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the qun from the adapter at the tapped position, which holds the last list
                // notifyData put in.
                ActivityNav.startGroupMember(mActivity, mQunQuickAdapter.getItem(position).id);
            }
        });
    }

    void requestData() {
        ContactWebService.getInstance().queryMyQunList(true, new MyAppServerTaskCallback<QueryMyQunListTask.QueryParams, QueryMyQunListTask.BodyJO, QueryMyQunListTask.ResJO>() {
            @Override
            public void onSuccess(QueryMyQunListTask.QueryParams queryParams, QueryMyQunListTask.BodyJO bodyJO, QueryMyQunListTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            // Failure and error leave the last shown list in place with no message.
            @Override
            public void onFailure(QueryMyQunListTask.QueryParams queryParams, QueryMyQunListTask.BodyJO bodyJO, QueryMyQunListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void notifyData(List<QunInfo> qunInfos) {
        // replaceAll swaps in the whole new list, so quns no longer returned by the server leave
        // the screen too.
        mQunQuickAdapter.replaceAll(qunInfos);
        mQunQuickAdapter.notifyDataSetChanged();
    }
}

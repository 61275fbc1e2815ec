/*
 * Shows the members of one qun split by group: a column of group names next to an indexed,
 * fast-scrolling list of the selected group's members. init reads the "qunId" extra, attaches the
 * member adapter to memberInfos, starts the member query and then builds the group adapter. The
 * query reply fills the group column and selects the first group. Selecting a group through
 * checkGroup marks it, copies its sorted members into memberInfos and refreshes both lists. The
 * header right button slides a menu in or out, and that menu leads to the add-group and
 * group-manage screens.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.QunMemberAdapter;
import com.belravel.schooleducation.bean.QunGroupInfo;
import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryQunMemberListTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分组成员
 */
public class GroupMemberActivity extends BaseActivity {

    /**
     * Rows are groups, and each carries its own member list plus an isChecked flag marking the
     * selected row.
     */
    QuickAdapter<QunGroupInfo> mDataQuickAdapter;

    @Bind(R.id.group_data_list)
    ListView groupDataList;

    @Bind(R.id.member_list_view)
    IndexableListView memberListView;

    /**
     * Built over memberInfos; checkGroup refills that list and then notifies this adapter.
     */
    QunMemberAdapter contactAdapter;

    @Bind(R.id.mask_view)
    View mMaskView;

    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;


    /**
     * The same list instance is kept for the activity's life: checkGroup clears and refills it
     * rather than assigning a new one.
     */
    List<QunMemberInfo> memberInfos = new ArrayList<>();

    String mQunId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("群成员");
        init();
    }

    void init() {
        mQunId = getIntent().getStringExtra("qunId");
        contactAdapter = new QunMemberAdapter(mActivity, memberInfos);
        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(contactAdapter);

        // The reply handler uses mDataQuickAdapter, which initDataAdapter creates right after this
        // call.
        requestMemberList();

        initDataAdapter();
    }


    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunGroupInfo>(mActivity,
                    R.layout.group_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                       QunGroupInfo data) {
                    helper.setText(R.id.group_name_text, data.name);

                    // The checked group gets a white background and every other group gets
                    // gray_f5, so the selected row stands out in the column.
                    if (data.isChecked) {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.gray_f5));
                    }
                }
            };
        }


        groupDataList.setAdapter(mDataQuickAdapter);

        groupDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkGroup(position);
            }
        });
    }


    /**
     * Clears every flag, then sets the chosen one, so exactly one group is marked. For example,
     * tapping row 2 of 4 unchecks rows 0, 1 and 3. checkIndex must be an existing row.
     */
    void checkGroup(int checkIndex) {
        for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
            mDataQuickAdapter.getItem(i).isChecked = false;
        }
        mDataQuickAdapter.getItem(checkIndex).isChecked = true;
        mDataQuickAdapter.notifyDataSetChanged();

        //listview 显示
        memberInfos.clear();
        List<QunMemberInfo> listPerson = mDataQuickAdapter.getItem(checkIndex).listPerson;
        // The group's own list is sorted in place with AlphabetComparator, so the group item keeps
        // the sorted order as well.
        Collections.sort(listPerson, new QunMemberInfo.AlphabetComparator());
        memberInfos.addAll(listPerson);
        contactAdapter.notifyDataSetChanged();

    }


    void requestMemberList() {
        ContactWebService.getInstance().queryQunMemberList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {
                notifyData(resJO.result);
                // The first group is selected only when the reply holds at least one group; with
                // none, the member list is left as it was.
                if (mDataQuickAdapter.getCount() > 0) {
                    checkGroup(0);
                }
            }

            @Override
            public void onFailure(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

        });
    }


    void notifyData(List<QunGroupInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.header_right_btn)
    void showMenu() {
        // The menu's current visibility decides the branch. When the menu is shown, it and the
        // mask are hidden and slide-out plays; otherwise both are shown and slide-in plays, so the
        // mask always follows the menu.
        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mActivity,
                    R.anim.menu_slide_out);
            ViewUtils.gone(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(mActivity,
                    R.anim.menu_slide_in);
            ViewUtils.visible(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(animation);
        }
    }

    @OnClick(R.id.add_qun_group_btn)
    void addPerson() {
        // Opens the same add-group screen as GroupManageActivity's add button, for this qun.
        ActivityNav.startAddGroup(mActivity, mQunId);
    }

    @OnClick(R.id.group_manage_btn)
    void toGroupManage() {
        // Opens the group management screen for the same qun, where groups can be edited or
        // deleted.
        ActivityNav.startGroupManage(mActivity, mQunId);
    }
}

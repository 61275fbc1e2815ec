/*
 * Shows the QunGroupInfo entries for one qun id in one list and the members of the selected entry
 * in an indexable list, plus a slide-in menu toggled from the header button. onCreate binds the
 * views and calls init, which reads the id, hooks the member adapter to memberInfos, starts the
 * member request and builds the group adapter. A successful reply fills the group adapter and
 * selects its first entry through checkGroup. checkGroup marks one entry checked and copies that
 * entry's people into memberInfos. Every change to memberInfos goes through clear, add or remove,
 * followed by notifyDataSetChanged on the member adapter.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.List;

/**
 * 文件名:GroupMemberManageActivity
 * 备注:群成员管理界面
 */
public class GroupMemberManageActivity extends BaseActivity {

    @Bind(R.id.group_data_list)
    ListView groupDataList;

    @Bind(R.id.member_list_view)
    IndexableListView memberListView;

    @Bind(R.id.mask_view)
    View mMaskView;

    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;

    QunMemberAdapter contactAdapter;

    String mQunId;

    QuickAdapter<QunGroupInfo> mDataQuickAdapter;


    /**
     * Backing list handed to contactAdapter in init; the code only clears and refills it and never
     * reassigns it, so this field and the adapter keep referring to the same list.
     */
    List<QunMemberInfo> memberInfos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_manage);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("群成员");
        setHeaderRightBtn("确定");
        init();
    }

    void init() {
        // getStringExtra returns null when the intent has no "qunId" extra; the value is passed as
        // is to the member request and to the group-management screen.
        mQunId = getIntent().getStringExtra("qunId");
        contactAdapter = new QunMemberAdapter(mActivity, memberInfos);
        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(contactAdapter);

        requestMemberList();
        initDataAdapter();
    }


    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            // Built only when no adapter exists yet, so a repeated call reuses the same adapter.
            mDataQuickAdapter = new QuickAdapter<QunGroupInfo>(mActivity, R.layout.group_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, QunGroupInfo item) {
                    helper.setText(R.id.group_name_text, item.name);
                    // The checked entry is drawn white and every other entry gray_f5; checkGroup
                    // sets the flags read here.
                    if (item.isChecked) {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.gray_f5));
                    }
                }
            };
        }
        // The footer is inflated without a parent and holds the button that opens group management
        // for mQunId.
        LinearLayout mFooterView = (LinearLayout) ((LayoutInflater) mActivity.getSystemService("layout_inflater")).inflate(R.layout.group_footer_layout, null);
        TextView manageText = (TextView) mFooterView.findViewById(R.id.group_manage_btn);
        manageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.startGroupManage(mActivity, mQunId);
            }
        });
        // The footer is added before setAdapter, an order that older Android releases require for
        // list footers.
        groupDataList.addFooterView(mFooterView);
        groupDataList.setAdapter(mDataQuickAdapter);
        groupDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits at position getCount(), so this test ignores taps on it. With
                // three groups, positions 0 to 2 select a group and position 3 is the footer,
                // whose own button handles the tap.
                if (position < mDataQuickAdapter.getCount()) {
                    checkGroup(position);
                }
            }
        });
    }

    /**
     * Appends one member and refreshes the member list; no duplicate check is made, so the same
     * member can be added twice.
     */
    void addReceiver(QunMemberInfo qunMemberInfo) {
        memberInfos.add(qunMemberInfo);
        contactAdapter.notifyDataSetChanged();
    }


    /**
     * List.remove drops only the first entry equal to the argument and changes nothing if none
     * matches; the list is refreshed either way.
     */
    void removeReceiver(QunMemberInfo qunMemberInfo) {
        memberInfos.remove(qunMemberInfo);
        contactAdapter.notifyDataSetChanged();
    }


    /**
     * checkIndex must lie in 0 to getCount()-1, since getItem is called with it directly. Clearing
     * every flag first leaves one entry checked. For example, with entries A, B, C and B checked,
     * checkGroup(2) leaves only C checked, and the member list then holds C's listPerson.
     */
    void checkGroup(int checkIndex) {
        int len = mDataQuickAdapter.getCount();
        for (int i = 0; i < len; i++) {
            mDataQuickAdapter.getItem(i).isChecked = false;
        }
        mDataQuickAdapter.getItem(checkIndex).isChecked = true;
        mDataQuickAdapter.notifyDataSetChanged();

        //群成员
        memberInfos.clear();
        memberInfos.addAll(mDataQuickAdapter.getItem(checkIndex).listPerson);
        contactAdapter.notifyDataSetChanged();
    }


    void requestMemberList() {
        ContactWebService.getInstance().queryQunMemberList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams,
                QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {
                notifyData(resJO.result);
                // The first group is selected by default when the result contains at least one
                // group.
                if (mDataQuickAdapter.getCount() > 0) {
                    checkGroup(0);
                }
            }

            // A failed or errored request leaves the groups and members as they were.
            @Override
            public void onFailure(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    void notifyData(List<QunGroupInfo> resultList) {
        // replaceAll swaps the adapter's whole content for the result list.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.header_right_btn)
    void showMenu() {
        // The current menu visibility picks slide-out or slide-in, and the mask view is switched
        // in the same call, so menu and mask change state together.
        if (mMenuLayout.getVisibility() == View.VISIBLE) {
            Animation mHiddenAction = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
            ViewUtils.gone(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(mHiddenAction);
        } else {
            Animation mShowAction = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
            ViewUtils.visible(mMenuLayout, mMaskView);
            mMenuLayout.startAnimation(mShowAction);
        }
    }


    @OnClick(R.id.set_manage_btn)
    void addPerson() {

    }

    @OnClick(R.id.delete_person_btn)
    void toGroupData() {

    }

}

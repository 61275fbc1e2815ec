/*
 * Edits one group of a qun by letting the user rename it and choose members, then sends the name
 * and choices to ContactWebService. It shows the group name for renaming, a sorted member list to
 * pick from and a grid of picked members. Picking a member through ChooseMemberAdapter appends it
 * both to the grid's adapter and to chooseReceiverInfos. Tapping a grid entry removes it from both
 * and clears its isSelected flag in memberInfos, so these three collections are kept in step by
 * hand. The qun id, group id and group name come from intent extras read in init.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.ChooseMemberAdapter;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryQunMemberPyListTask;
import com.belravel.schooleducation.webapi.task.QunUpdateGroupTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;

public class ColleagueUpdateGroupActivity extends BaseActivity {
    @Bind(R.id.member_list_view)
    IndexableListView memberListView;
    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;
    @Bind(R.id.group_name_input)
    EditText groupNameInput;

    /**
     * Backs the grid of picked members; entries are appended in the order they are chosen.
     */
    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;

    /**
     * Request payload built from the picks, one entry per pick and parallel to mDataQuickAdapter.
     * It starts empty each time the screen opens, so only members picked here are sent with the
     * update.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    ChooseMemberAdapter memberAdapter;
    /**
     * Shared by reference with memberAdapter, which draws its rows from it; requestMemberData
     * fills it in place so the adapter sees the new rows.
     */
    ArrayList<ContactMemberInfo> memberInfos = new ArrayList<>();

    String mQunId;
    String mQunGroupId;
    String mQunGroupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_colleague_group);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改分组");
        setHeaderRightBtn("确定");
        init();
    }

    void init() {
        mQunId = getIntent().getStringExtra("qunId");
        mQunGroupId = getIntent().getStringExtra("qunGroupId");
        mQunGroupName = getIntent().getStringExtra("qunGroupName");
        // A blank or missing name leaves the input empty rather than showing it.
        if (MyTextUtils.isNotBlank(mQunGroupName)) {
            groupNameInput.setText(mQunGroupName);
        }

        memberAdapter = new ChooseMemberAdapter(mActivity, memberInfos, new ChooseMemberAdapter.ChooseListener() {
            @Override
            public void onChoose(ContactMemberInfo memberInfo) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = memberInfo.id;
                // classify and type are set to the same fixed values for every pick made on this
                // screen.
                receiverInfo.classify = 2;
                receiverInfo.type = 1;
                receiverInfo.name = memberInfo.name;
                // The grid and the receiver list grow together here, and the grid's remove
                // listener relies on both holding the same member.
                mDataQuickAdapter.add(memberInfo);
                mDataQuickAdapter.notifyDataSetChanged();
                chooseReceiverInfos.add(receiverInfo);
            }
        });
        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(memberAdapter);
        // The grid adapter is set up before member data is requested, so it exists by the time any
        // pick calls onChoose.
        initDataAdapter();
        requestMemberData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ContactMemberInfo item) {
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }
        selectedMemberList.setAdapter(mDataQuickAdapter);
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ContactMemberInfo info = mDataQuickAdapter.getItem(position);
                String memberId = info.id;
                // The id is read before remove, since the item is gone from the adapter
                // afterwards.
                mDataQuickAdapter.remove(position);
                mDataQuickAdapter.notifyDataSetChanged();
                // 移除对应的接收人
                for (int i = chooseReceiverInfos.size() - 1; i >= 0; i--) {
                    if (memberId != null && memberId.equals(chooseReceiverInfos.get(i).id)) {
                        chooseReceiverInfos.remove(i);
                        break;
                    }
                }
                // 更新成员列表中的选中状态
                int size = memberInfos.size();
                // Only the first member with a matching id is cleared, and the member list is
                // redrawn so that row shows as unselected.
                for (int i = 0; i < size; i++) {
                    ContactMemberInfo contactMemberInfo = memberInfos.get(i);
                    if (memberId.equals(contactMemberInfo.id)) {
                        contactMemberInfo.isSelected = false;
                        memberAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        String groupName = groupNameInput.getText().toString();
        // A blank name stops here with a toast, before any dialog is shown or request is sent.
        if (MyTextUtils.isBlank(groupName)) {
            ToastUtils.show(mActivity, "请输入分组名称");
            return;
        }

        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "修改中...");
        loadDialog.show();
        // Sends the qun and group ids, the typed name and the current picks. Success closes the
        // screen, while failure or error only dismisses the dialog, leaving the input and picks in
        // place for another try.
        ContactWebService.getInstance().updateQunGroup(true, mQunId, mQunGroupId, groupName, chooseReceiverInfos, new MyAppServerTaskCallback<QunUpdateGroupTask.QueryParams, QunUpdateGroupTask.BodyJO, QunUpdateGroupTask.ResJO>() {
            @Override
            public void onSuccess(QunUpdateGroupTask.QueryParams queryParams, QunUpdateGroupTask.BodyJO bodyJO, QunUpdateGroupTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, "修改分组成功");
                finish();
            }

            @Override
            public void onFailure(QunUpdateGroupTask.QueryParams queryParams, QunUpdateGroupTask.BodyJO bodyJO, QunUpdateGroupTask.ResJO resJO) {
                loadDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                loadDialog.dismiss();
            }
        });
    }

    void requestMemberData() {
        ContactWebService.getInstance().queryQunMemberPyList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {
                // Sorting comes before the rows are appended, so the member list is in
                // AlphabetComparator order when the adapter redraws.
                Collections.sort(resJO.result, new ContactMemberInfo.AlphabetComparator());
                memberInfos.addAll(resJO.result);
                memberAdapter.notifyDataSetChanged();
            }

            // This runs once from init, so on failure or error memberInfos stays empty and the
            // list offers nothing to pick.
            @Override
            public void onFailure(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}

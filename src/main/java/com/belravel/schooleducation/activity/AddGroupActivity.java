/*
 * Screen for creating a named group inside the qun given by the qunId extra. It loads the qun's
 * members into a list sorted alphabetically. Choosing a member adds it to a grid of selected
 * members and to chooseReceiverInfos, the list sent to the server. Tapping a grid entry undoes
 * both and clears that member's isSelected flag. The header confirm button requires a non-blank
 * group name, shows a loading dialog and posts the name with the chosen receivers, closing the
 * screen only on success.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.belravel.schooleducation.webapi.task.QunAddGroupTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;

public class AddGroupActivity extends BaseActivity {
    @Bind(R.id.group_name_input)
    EditText groupNameInput;

    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;

    /**
     * Kept in step with the grid's adapter: each choice appends to both, and each grid tap removes
     * the matching id from both.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    /**
     * Backing list handed to memberAdapter. requestMemberData fills this same list in place, so
     * the adapter only needs a redraw.
     */
    ArrayList<ContactMemberInfo> memberInfos = new ArrayList<>();

    ChooseMemberAdapter memberAdapter;

    @Bind(R.id.member_list_view)
    IndexableListView memberListView;

    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;

    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_group);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("添加分组");
        setHeaderRightBtn("确定");
        init();
    }

    void init() {
        Intent intent = getIntent();
        mQunId = intent.getStringExtra("qunId");
        // onChoose records the member twice. Its display entry goes to the grid adapter, and a
        // ChooseReceiverInfo with the member's id and name and fixed classify and type values goes
        // to chooseReceiverInfos.
        memberAdapter = new ChooseMemberAdapter(mActivity, memberInfos, new ChooseMemberAdapter.ChooseListener() {
            @Override
            public void onChoose(ContactMemberInfo memberInfo) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = memberInfo.id;
                receiverInfo.classify = 2;
                receiverInfo.type = 1;
                receiverInfo.name = memberInfo.name;
                mDataQuickAdapter.add(memberInfo);
                mDataQuickAdapter.notifyDataSetChanged();
                chooseReceiverInfos.add(receiverInfo);
            }
        });
        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(memberAdapter);

        initDataAdapter();
        requestMemberData();
    }

    void requestMemberData() {
        ContactWebService.getInstance().queryQunMemberPyList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {
                // Results are sorted with ContactMemberInfo.AlphabetComparator before being
                // appended, so the list follows that order. Failures and errors leave the list
                // empty.
                Collections.sort(resJO.result, new ContactMemberInfo.AlphabetComparator());
                memberInfos.addAll(resJO.result);
                memberAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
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

        // tapping a selected member removes it and unchecks it in the member list
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // The item is read before removal because position no longer points at it
                // afterwards. Only the first receiver with the same id is removed, and a null id
                // removes none.
                ContactMemberInfo item = mDataQuickAdapter.getItem(position);
                String id = item.id;
                mDataQuickAdapter.remove(position);
                mDataQuickAdapter.notifyDataSetChanged();
                for (int k = 0; k < chooseReceiverInfos.size(); ++k) {
                    if (id != null && id.equals(chooseReceiverInfos.get(k).id)) {
                        chooseReceiverInfos.remove(k);
                        break;
                    }
                }

                // The matching member in the full list has isSelected cleared and memberAdapter is
                // redrawn, so it shows as unchosen again.
                int len = memberInfos.size();
                ContactMemberInfo memberInfo;
                for (int j = 0; j < len; ++j) {
                    memberInfo = memberInfos.get(j);
                    if (id.equals(memberInfo.id)) {
                        memberInfo.isSelected = false;
                        memberAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }


    @OnClick(R.id.header_right_btn)
    void toAdd() {
        // A blank name stops here with a toast. A group with no chosen members is still sent.
        String groupName = groupNameInput.getText().toString();
        if (MyTextUtils.isBlank(groupName)) {
            ToastUtils.show(mActivity, "请输入分组名称");
            return;
        }
        // Every callback dismisses the dialog. Only success shows the server's message and closes
        // the screen, so after a failure the choices remain for another try.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "添加中...");
        loadDialog.show();
        ContactWebService.getInstance().qunAddGroup(true, mQunId, groupName, chooseReceiverInfos, new MyAppServerTaskCallback<QunAddGroupTask.QueryParams, QunAddGroupTask.BodyJO, QunAddGroupTask.ResJO>() {
            @Override
            public void onSuccess(QunAddGroupTask.QueryParams queryParams, QunAddGroupTask.BodyJO bodyJO, QunAddGroupTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, resJO.result.message);
                finish();
            }

            @Override
            public void onFailure(QunAddGroupTask.QueryParams queryParams, QunAddGroupTask.BodyJO bodyJO, QunAddGroupTask.ResJO resJO) {
                loadDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                loadDialog.dismiss();
            }
        });
    }
}

/*
 * Lets the user build a named group from a member list and submit it to the server. init reads the
 * group id, builds the member list adapter, then the selected-member grid adapter, and then
 * requests the members. Choosing a member appends it to the grid and appends a matching
 * ChooseReceiverInfo to chooseReceiverInfos. Tapping a grid entry removes it from both, matched by
 * member id, and clears that member's isSelected flag. The header's confirm button checks the name
 * and sends it with chooseReceiverInfos, closing the screen on success.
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
import com.belravel.schooleducation.webapi.task.QunAddGroupTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;

public class AddColleagueGroupActivity extends BaseActivity {
    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;
    @Bind(R.id.member_list_view)
    IndexableListView memberListView;
    @Bind(R.id.group_name_input)
    EditText groupNameInput;
    String mQunId;
    ChooseMemberAdapter memberAdapter;
    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;
    /**
     * Receivers sent by toAdd; kept in step with the grid's contents through the member id.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();
    /**
     * Backing list of memberAdapter; it is filled in place so the adapter sees new members on
     * notifyDataSetChanged.
     */
    ArrayList<ContactMemberInfo> memberInfos = new ArrayList<ContactMemberInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_colleague_group);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("添加分组");
        setHeaderRightBtn("确定");


        init();
    }

    void init(){
        mQunId = getIntent().getStringExtra("qunId");
        memberAdapter = new ChooseMemberAdapter(mActivity, memberInfos, new ChooseMemberAdapter.ChooseListener() {
            @Override
            public void onChoose(ContactMemberInfo contactMemberInfo) {

                // Each chosen member becomes a receiver with classify 2 and type 1. This callback
                // appends without looking for an existing entry with the same id.
                ChooseReceiverInfo info = new ChooseReceiverInfo();
                info.id = contactMemberInfo.id;
                info.classify = 2;
                info.type = 1;
                info.name = contactMemberInfo.name;
                // mDataQuickAdapter exists by now because init creates it before requesting
                // members, and rows can only be chosen once members are loaded.
                mDataQuickAdapter.add(contactMemberInfo);
                mDataQuickAdapter.notifyDataSetChanged();
                chooseReceiverInfos.add(info);
            }
        });


        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(memberAdapter);

        initDataAdapter();
        requestMemberData();

    }

    void requestMemberData(){
        {
            ContactWebService.getInstance().queryQunMemberPyList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO>() {
                @Override
                public void onSuccess(QueryQunMemberPyListTask.QueryParams queryParams, QueryQunMemberPyListTask.BodyJO bodyJO, QueryQunMemberPyListTask.ResJO resJO) {

                    // Sorted before being appended so the fast-scroll index follows alphabetical
                    // order; the list starts empty because this request runs once, from init.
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
    }



    void initDataAdapter(){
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {

                // Read the item before removing it, since position refers to the grid's current
                // contents.
                ContactMemberInfo contactMemberInfo = mDataQuickAdapter.getItem(position);
                String idStr = contactMemberInfo.id;

                mDataQuickAdapter.remove(position);
                mDataQuickAdapter.notifyDataSetChanged();
                // drop the receiver entry that belongs to this member
                for (int k = 0; k < chooseReceiverInfos.size(); ++k) {
                    if (idStr.equals(chooseReceiverInfos.get(k).id)) {
                        // The break stops after the first match: if the same id was added twice,
                        // one receiver entry remains for each grid entry left.
                        chooseReceiverInfos.remove(k);
                        break;
                    }
                }

                // Clears the flag on the first member with that id in the full list and refreshes
                // that list so its row is redrawn with the flag off.
                int index = memberInfos.size();
                for(int i = 0; i < index; ++i){
                    ContactMemberInfo temp = memberInfos.get(i);
                    if(idStr.equals(temp.id)){
                        temp.isSelected = false;
                        memberAdapter.notifyDataSetChanged();
                        break;
                    }

                }

            }

        });

    }

    @OnClick(R.id.header_right_btn)
    void toAdd(){

        String groupName = groupNameInput.getText().toString();
        // A blank name stops here with a prompt and no request is sent; the receiver list itself
        // is not checked and may be empty.
        if(MyTextUtils.isBlank(groupName)){
            ToastUtils.show(mActivity,"请输入分组名称");
            return;
        }


        // The dialog is final so each callback can close it; all three outcomes dismiss it.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "添加中...");
        loadDialog.show();


        ContactWebService.getInstance().qunAddGroup(true, mQunId, groupName, chooseReceiverInfos, new MyAppServerTaskCallback<QunAddGroupTask.QueryParams, QunAddGroupTask.BodyJO, QunAddGroupTask.ResJO>() {
            @Override
            public void onSuccess(QunAddGroupTask.QueryParams queryParams, QunAddGroupTask.BodyJO bodyJO, QunAddGroupTask.ResJO resJO) {

                loadDialog.dismiss();

                ToastUtils.show(mActivity,resJO.result.message);

                // Closing only on success leaves the screen and the chosen members in place after
                // a failure or error, so confirm can be tapped again.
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

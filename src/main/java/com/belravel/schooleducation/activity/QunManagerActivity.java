/*
 * Manages the members of the qun given by the qunId extra. It fetches members grouped into
 * QunGroupInfo entries, lists the group names on the left and lists the selected group's members
 * in an indexable list. The two header buttons put every member row into manager-toggle or delete
 * mode. The member adapter's row actions call ContactWebService to set a manager, cancel a manager
 * or delete a member. Role changes are written to the row's QunMemberInfo before the request and
 * restored on failure or error, while a successful delete reloads the whole list.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.QunMemberManagerAdapter;
import com.belravel.schooleducation.bean.QunGroupInfo;
import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CancelManagerTask;
import com.belravel.schooleducation.webapi.task.DeleteMemberTask;
import com.belravel.schooleducation.webapi.task.QueryQunMemberListTask;
import com.belravel.schooleducation.webapi.task.SetAdminTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.List;

public class QunManagerActivity extends BaseActivity {


    /**
     * Values the header buttons store in optionType to record which mode the member rows were last
     * put in.
     */
    public static final String SET_MANAGER = "setManager";
    public static final String DELETE_MEMBER = "deleteMember";
    @Bind(R.id.group_data_list)
    ListView groupDataList;
    QuickAdapter<QunGroupInfo> mDataQuickAdapter;
    @Bind(R.id.member_list_view)
    IndexableListView memberListView;

    QunMemberManagerAdapter contactAdapter;
    /**
     * Member adapter's list, refilled by checkGroup with the selected group's listPerson.
     */
    List<QunMemberInfo> memberInfos = new ArrayList<>();

    /**
     * Replaced by each successful member-list response. The header buttons walk every group in it,
     * not just the selected one.
     */
    List<QunGroupInfo> groupInfos = new ArrayList<>();

    String mQunId;
    String optionType;
    /**
     * Read from the masterInfo extra in onCreate. setManager checks it, but deleteMember does not.
     */
    boolean isMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qun_manager);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("群管理");
        // Requires the launching Intent to carry extras, because getExtras() returns null when
        // there are none.
        isMaster = getIntent().getExtras().getBoolean("masterInfo");
        init();
    }

    void init() {
        mQunId = getIntent().getStringExtra("qunId");
        // The adapter invokes these actions with the row's own QunMemberInfo, so field changes
        // made here appear after the next notifyDataSetChanged.
        contactAdapter = new QunMemberManagerAdapter(mActivity, memberInfos,  new QunMemberManagerAdapter.OnItemActionListener() {
            @Override
            public void setManager(final QunMemberInfo memberInfo) {
                // Power 0 is refused before any request. Any other value becomes 1 at once, so the
                // row shows the new role while the request runs.
                if (memberInfo.power == 0) {
                    DialogUtil.show(mActivity, "警告", "不能对自己操作");
                } else {
                    // Kept so onFailure and onError can restore it. A row at 2 becomes 1 now and
                    // returns to 2 if the request fails.
                    final int oldPower = memberInfo.power;
                    memberInfo.power = 1;
                    // The service takes a list, so the single member is wrapped in one.
                    List<QunMemberInfo> memberInfoList = new ArrayList<>();
                    memberInfoList.add(memberInfo);
                    final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "设置中...");
                    loadDialog.show();
                    ContactWebService.getInstance().setManager(true, mQunId, memberInfoList, new MyAppServerTaskCallback<SetAdminTask.QueryParams,
                            SetAdminTask.BodyJO, SetAdminTask.ResJO>() {
                        @Override
                        public void onSuccess(SetAdminTask.QueryParams queryParams, SetAdminTask.BodyJO bodyJO, SetAdminTask.ResJO resJO) {
                            // No redraw is needed here, because the row already holds power 1.
                            loadDialog.dismiss();
                            ToastUtils.show(mActivity, "设置成功");
                        }

                        @Override
                        public void onFailure(SetAdminTask.QueryParams queryParams, SetAdminTask.BodyJO bodyJO, SetAdminTask.ResJO resJO) {
                            loadDialog.dismiss();
                            memberInfo.power = oldPower;
                            // Redraws so the restored power replaces the pre-set value on screen.
                            contactAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadDialog.dismiss();
                            memberInfo.power = oldPower;
                            contactAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void cancelManager(final QunMemberInfo memberInfo) {
                // Follows the same flow as setManager but writes power 2. Power 0 is refused.
                if (memberInfo.power == 0) {
                    DialogUtil.show(mActivity, "提醒", "您不能取消群主");
                } else {
                    List<QunMemberInfo> memberInfoList = new ArrayList<QunMemberInfo>();
                    final int oldPower = memberInfo.power;
                    memberInfo.power = 2;
                    memberInfoList.add(memberInfo);
                    final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "设置中...");
                    loadDialog.show();
                    ContactWebService.getInstance().cancelManager(true, mQunId, memberInfoList, new MyAppServerTaskCallback<CancelManagerTask.QueryParams, CancelManagerTask.BodyJO, CancelManagerTask.ResJO>() {
                        @Override
                        public void onSuccess(CancelManagerTask.QueryParams queryParams, CancelManagerTask.BodyJO bodyJO, CancelManagerTask.ResJO resJO) {
                            loadDialog.dismiss();
                            ToastUtils.show(mActivity, "设置成功");
                        }

                        @Override
                        public void onFailure(CancelManagerTask.QueryParams queryParams, CancelManagerTask.BodyJO bodyJO, CancelManagerTask.ResJO resJO) {
                            loadDialog.dismiss();
                            memberInfo.power = oldPower;
                            contactAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadDialog.dismiss();
                            memberInfo.power = oldPower;
                            contactAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void deleteMember(final QunMemberInfo memberInfo) {
                // Power 0 and 1 are refused locally, so only other values reach the confirm
                // dialog.
                if (memberInfo.power == 1 || memberInfo.power == 0) {
                    DialogUtil.show(mActivity, "警告", "该成员为管理员或群主，您不具有删除权限");
                } else {
                    final List<QunMemberInfo> memberInfoList = new ArrayList<>();
                    memberInfoList.add(memberInfo);
                    DialogUtil.showWithOkAndCancel(mActivity, "删除成员", "确定删除吗？", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sweetAlertDialog) {
                            // The confirm dialog turns into a progress dialog and stays open until
                            // the request answers.
                            sweetAlertDialog.setTitleText("删除中...")
                                    .setContentText("删除中...")
                                    .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                            ContactWebService.getInstance().deleteMember(true, mQunId, memberInfoList, new MyAppServerTaskCallback<DeleteMemberTask.QueryParams, DeleteMemberTask.BodyJO, DeleteMemberTask.ResJO>() {
                                @Override
                                public void onSuccess(DeleteMemberTask.QueryParams queryParams, DeleteMemberTask.BodyJO bodyJO, DeleteMemberTask.ResJO resJO) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    ToastUtils.show(mActivity, "删除成功");
                                    // Reloads from the server instead of removing the row locally.
                                    // The reload also reselects the first group.
                                    requestMemberList();
                                }

                                @Override
                                public void onFailure(DeleteMemberTask.QueryParams queryParams, DeleteMemberTask.BodyJO bodyJO, DeleteMemberTask.ResJO resJO) {
                                    ToastUtils.show(mActivity, "删除失败");
                                    sweetAlertDialog.dismissWithAnimation();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                        }
                    });
                }
            }
        });
        memberListView.setFastScrollEnabled(true);
        memberListView.setAdapter(contactAdapter);

        // The response handler uses mDataQuickAdapter, which initDataAdapter creates next, so the
        // callback must arrive after init returns.
        requestMemberList();
        initDataAdapter();

    }

    @OnClick(R.id.set_btn)
    void setManager() {
        // Refused unless isMaster. Otherwise every member of every group in groupInfos switches to
        // manager-toggle mode.
        if (!isMaster) {
            DialogUtil.show(mActivity, "提醒", "群主才有该权限");
        } else {
            optionType = SET_MANAGER;
            int len = groupInfos.size();
            for (int i = 0; i < len; i++) {
                List<QunMemberInfo> memberInfoList = groupInfos.get(i).listPerson;
                int jlen = memberInfoList.size();
                for (int j = 0; j < jlen; j++) {
                    QunMemberInfo qunMemberInfo = memberInfoList.get(j);
                    qunMemberInfo.isManagerBtnShow = true;
                    qunMemberInfo.isDeleteBtnShow = false;
                    // Pre-sets the toggle from the current role: a member at power 1 starts
                    // checked, and one at 0 or 2 starts unchecked.
                    if (qunMemberInfo.power == 1) {
                        qunMemberInfo.isCheck = true;
                    } else {
                        qunMemberInfo.isCheck = false;
                    }
                }
            }
            contactAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.delete_btn)
    void deleteMember() {
        // Switches every member row to delete mode without touching isCheck, and applies no
        // isMaster check.
        optionType = DELETE_MEMBER;
        int len = groupInfos.size();
        for (int i = 0; i < len; i++) {
            List<QunMemberInfo> memberInfoList = groupInfos.get(i).listPerson;
            int jlen = memberInfoList.size();
            for (int j = 0; j < jlen; j++) {
                QunMemberInfo qunMemberInfo = memberInfoList.get(j);
                qunMemberInfo.isManagerBtnShow = false;
                qunMemberInfo.isDeleteBtnShow = true;
            }
        }
        contactAdapter.notifyDataSetChanged();

    }


    /**
     * Left-hand group list. Both branches set a background, white for the checked group and
     * gray_f5 otherwise, so a reused row never keeps a stale color.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunGroupInfo>(mActivity, R.layout.group_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, QunGroupInfo item) {
                    helper.setText(R.id.group_name_text, item.name);
                    if (item.isChecked) {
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
     * Clears isChecked on every group and then sets it on checkIndex, so exactly one group is
     * marked. checkIndex must be below the adapter's count. Tapping position 2 marks the third
     * group and fills the member list with its listPerson.
     */
    void checkGroup(int checkIndex) {
        int len = mDataQuickAdapter.getCount();
        for (int i = 0; i < len; i++) {
            mDataQuickAdapter.getItem(i).isChecked = false;
        }
        mDataQuickAdapter.getItem(checkIndex).isChecked = true;
        mDataQuickAdapter.notifyDataSetChanged();
        // Clearing and refilling keeps memberInfos the same object that init handed to
        // QunMemberManagerAdapter.
        memberInfos.clear();
        memberInfos.addAll(mDataQuickAdapter.getItem(checkIndex).listPerson);
        contactAdapter.notifyDataSetChanged();
    }

    void requestMemberList() {
        ContactWebService.getInstance().queryQunMemberList(true, mQunId, new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {
                // The response list becomes groupInfos and is also handed to the group adapter.
                groupInfos = resJO.result;
                notifyData(resJO.result);
                // Selects the first group when any exist. An empty result leaves the member list
                // showing whatever it held before.
                if (mDataQuickAdapter.getCount() > 0) {
                    checkGroup(0);
                }
            }

            @Override
            public void onFailure(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Always replaces the list, because the group list has no paging.
     */
    void notifyData(List<QunGroupInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}

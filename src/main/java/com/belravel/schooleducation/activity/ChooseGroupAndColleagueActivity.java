/*
 * Lets the user pick chat receivers from two tabs, one listing quns with their member groups and
 * one listing colleague groups, and then opens a single or a group chat. Each pick builds
 * ChooseReceiverInfo entries. Individual people go into chooseReceiverInfos, which toAdd passes to
 * ChatUtil, while the grid at the top shows one chip per pick, and group chips are mapped to their
 * members in mGroupReceivers. Picked flags are set on the shared data objects, and showAddBtn
 * clears them again when a chip is removed. Data arrives through ContactWebService callbacks, each
 * qun's member groups are cached by qun id, the search box filters the last loaded lists, and
 * switching tabs drops every pick.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.ChooseColleagueAdapter;
import com.belravel.schooleducation.adapter.ChooseQunMemberAdapter;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ColleagueGroupInfo;
import com.belravel.schooleducation.bean.ColleagueInfo;
import com.belravel.schooleducation.bean.QunGroupInfo;
import com.belravel.schooleducation.bean.QunInfo;
import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.util.ChatUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ColleagueListTask;
import com.belravel.schooleducation.webapi.task.QueryMyQunListTask;
import com.belravel.schooleducation.webapi.task.QueryQunMemberListTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseGroupAndColleagueActivity extends BaseActivity {
    /**
     * sendType holds one of these two values. toAdd uses the qun group-chat variant only for
     * QUN_GROUP_SEND, and the search box uses the value to choose between the qun and colleague
     * lists.
     */
    public static final String QUN_GROUP_SEND = "qunGroupSend";
    public static final String COLLEAGUE_GROUP_SEND = "colleagueGroupSend";
    
    @Bind(R.id.group_number_input)
    EditText groupNumberInput;
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;
    @Bind(R.id.member_list_view)
    ExpandableListView memberListView;
    @Bind(R.id.qun_data_list)
    ListView qunDataList;
    @Bind(R.id.qun_btn)
    RadioButton qunBtn;
    @Bind(R.id.colleague_btn)
    RadioButton colleagueBtn;
    @Bind(R.id.qun_layout)
    LinearLayout qunLayout;
    @Bind(R.id.colleague_list_view)
    ExpandableListView colleagueListView;
    @Bind(R.id.colleague_layout)
    LinearLayout colleagueLayout;
    @Bind(R.id.choose_type_rg)
    RadioGroup chooseTypeRg;
    

    /**
     * Backs the chip grid, with one entry per pick, whether a single person or a whole group.
     * chooseReceiverInfos instead holds only individual people.
     */
    QuickAdapter<ChooseReceiverInfo> mChooseReceiverQuickAdapter;

    ChooseQunMemberAdapter mQunMemberDataAdapter;
    ChooseColleagueAdapter mColleagueDataAdapter;
    
    /**
     * Lists the quns. QunInfo.isSelected marks the qun whose members are shown, and isChecked
     * marks a qun added as a whole.
     */
    QuickAdapter<QunInfo> mQunInfoQuickAdapter;
    


    /**
     * Set to QUN_GROUP_SEND in init before any listener can read it, and changed afterwards only
     * by the radio group listener.
     */
    String sendType;

    /**
     * Created while the activity is constructed, so it posts to the main thread, where the search
     * runnables then run on a later loop turn.
     */
    Handler myhandler = new Handler();
    /**
     * Flat list of individual receivers handed to ChatUtil. Entries are not checked for
     * duplicates, so a person picked alone and again through a group appears twice and is counted
     * twice in toAdd.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();

    // Receivers added by each group chip, keyed by the chip
    Map<ChooseReceiverInfo, List<ChooseReceiverInfo>> mGroupReceivers = new HashMap<ChooseReceiverInfo, List<ChooseReceiverInfo>>();

    // Member groups of each qun, keyed by qun id
    Map<String, List<QunGroupInfo>> mQunOfMemberInfos = new HashMap<String, List<QunGroupInfo>>();
    /**
     * This list instance is handed to mQunMemberDataAdapter, so it is cleared and refilled in
     * place rather than reassigned. Its group objects are the same ones stored in
     * mQunOfMemberInfos, so flags set on them are also seen through the cache.
     */
    List<QunGroupInfo> mQunMemberInfos = new ArrayList<QunGroupInfo>();
    /**
     * Member groups of the last qun fetched from the server, used as the source of the search
     * filter. Showing a cached qun does not change it.
     */
    List<QunGroupInfo> mAllQunMemberInfos = new ArrayList<QunGroupInfo>();
    /**
     * Handed to mColleagueDataAdapter and refilled in place for the same reason as
     * mQunMemberInfos.
     */
    List<ColleagueGroupInfo> mColleagueInfos = new ArrayList<ColleagueGroupInfo>();
    /**
     * Colleague groups from the last fetch, used as the source of the colleague search.
     */
    List<ColleagueGroupInfo> mAllColleagueGroupInfos = new ArrayList<ColleagueGroupInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_group_colleague);
        // Binding has to come before init, which uses the bound views straight away.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("选择接收人");
        setHeaderRightBtn("确定");
        init();

    }

    /**
     * Starts on the qun tab and requests the qun list, which in turn loads the first qun's
     * members. initColleagueDataAdapter starts the colleague request too, so both tabs load at the
     * same time.
     */
    void init() {
        qunBtn.setChecked(true);
        sendType = QUN_GROUP_SEND;
        initQunDataAdapter();
        requestQunData();

        initSelectedDataAdapter();
        initMemberDataAdapter();
        initColleagueDataAdapter();
        set_eSearch_TextChanged();

        // Registered after qunBtn.setChecked(true) so that the first check does not reach
        // clearAll, which needs mChooseReceiverQuickAdapter to exist. Every later tab switch drops
        // all picks and resets their flags.
        chooseTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId == qunBtn.getId())
                    sendType = QUN_GROUP_SEND;
                else
                    sendType = COLLEAGUE_GROUP_SEND;

                clearAll();
            }
        });

    }




    @OnClick(R.id.header_right_btn)
    void toAdd() {
        if(chooseReceiverInfos.size() == 0) {
            ToastUtils.show(mActivity, "请选择接收人");
            return;
        }
        if(chooseReceiverInfos.size() > 1) {
            if(QUN_GROUP_SEND.equals(sendType)) {
                ChatUtil.toGroupChat(mActivity, chooseReceiverInfos, true);
            } else {
                ChatUtil.toGroupChat(mActivity, chooseReceiverInfos);
            }
        } else {
            ChatUtil.toSingleChat(mActivity, chooseReceiverInfos.get(0));
        }
    }

    @OnClick(R.id.qun_btn)
    void showQun() {
        ViewUtils.visible(qunLayout);
        ViewUtils.gone(colleagueLayout);
    }

    @OnClick(R.id.colleague_btn)
    void showColleague() {
        ViewUtils.gone(qunLayout);
        ViewUtils.visible(colleagueLayout);
    }


    @OnClick(R.id.clear_all_btn)
    void clearAll() {
        int len = mChooseReceiverQuickAdapter.getCount();
        for (int i = 0; i < len; i++) {
            ChooseReceiverInfo info = mChooseReceiverQuickAdapter.getItem(i);
            showAddBtn(info);
        }

        chooseReceiverInfos.clear();
        mGroupReceivers.clear();
        mChooseReceiverQuickAdapter.clear();
    }

    /**
     * Keeps an existing adapter if one is already set, then binds the grid. Tapping a chip removes
     * it from the picks and clears its flags so that its add button shows again.
     */
    void initSelectedDataAdapter() {
        if (mChooseReceiverQuickAdapter == null) {
            mChooseReceiverQuickAdapter = new QuickAdapter<ChooseReceiverInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final ChooseReceiverInfo item) {
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }

        selectedMemberList.setAdapter(mChooseReceiverQuickAdapter);

        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ChooseReceiverInfo info = mChooseReceiverQuickAdapter.getItem(i);
                removeReceiver(info);
                showAddBtn(info);
            }
        });
    }

    //更改显示
    void showAddBtn(ChooseReceiverInfo info) {
        // Finds the source object of a chip by classify (1 for the qun tab, 2 for the colleague
        // tab) and type, then clears its picked flags and those of its members and notifies the
        // matching adapter. It returns at the first match, and no match changes nothing.
        String id = info.id;
        if(info.classify == 1) {
            // Type 1 is a whole qun. Its flag in the qun list is cleared, and through the cache so
            // is every group and member flag of that qun; if nothing is cached, only the qun list
            // changes.
            if(info.type == 1) {
                int len = mQunInfoQuickAdapter.getCount();
                for(int i = 0; i < len; i++) {
                    QunInfo qunInfo = mQunInfoQuickAdapter.getItem(i);
                    if(id.equals(qunInfo.id)) {
                        qunInfo.isChecked = false;
                        mQunInfoQuickAdapter.notifyDataSetChanged();

                        List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunInfo.id);
                        if(qunGroupInfos != null && qunGroupInfos.size() > 0) {
                            int ilen = qunGroupInfos.size();
                            for(int m = 0; m < ilen; m++) {
                                QunGroupInfo qunGroupInfo = qunGroupInfos.get(m);
                                qunGroupInfo.isChecked = false;
                                List<QunMemberInfo> memberInfos = qunGroupInfo.listPerson;
                                if(memberInfos != null) {
                                    int klen = memberInfos.size();
                                    for(int k = 0; k < klen; k++) {
                                        QunMemberInfo qunMemberInfo = memberInfos.get(k);
                                        qunMemberInfo.isCheck = false;
                                    }
                                }
                            }

                            mQunMemberDataAdapter.notifyDataSetChanged();

                        }
                        return;
                    }
                }
            } else if(info.type == 2) {
                // Type 2 is a group of the qun now shown, looked up by groupId among
                // mQunMemberInfos.
                int len = mQunMemberInfos.size();

                for(int i = 0; i < len; i++) {
                    QunGroupInfo memberInfo = mQunMemberInfos.get(i);
                    if(id.equals(memberInfo.groupId)) {
                        memberInfo.isChecked = false;

                        List<QunMemberInfo> childList = memberInfo.listPerson;
                        for (QunMemberInfo childData : childList) {
                            childData.isCheck = false;
                        }
                        mQunMemberDataAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            } else if(info.type == 3) {
                // Type 3 is one member. parentIndex is the group position stored when the member
                // was picked, checked against the current list size before use, and the member is
                // found by personId within that group.
                if(info.parentIndex < 0 || info.parentIndex >= mQunMemberInfos.size())
                    return;
                QunGroupInfo info2 = mQunMemberInfos.get(info.parentIndex);
                List<QunMemberInfo> childList = info2.listPerson;
                int len = childList.size();
                for(int m = 0; m < len; m++) {
                    QunMemberInfo memberInfo = childList.get(m);
                    if(id.equals(memberInfo.personId)) {
                        memberInfo.isCheck = false;
                        mQunMemberDataAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } else {
            // On the colleague tab, type 1 is a group found by groupId in mColleagueInfos, and any
            // other type is one colleague found inside the group at parentIndex.
            if(info.type == 1) {
                int len = mColleagueInfos.size();
                for(int i = 0; i < len; i++) {
                    ColleagueGroupInfo memberInfo = mColleagueInfos.get(i);
                    if(id.equals(memberInfo.getGroupId())) {
                        memberInfo.setSelected(false);

                        List<ColleagueInfo> childList = memberInfo.getColleagues();
                        for (ColleagueInfo childData : childList) {
                            childData.isSelected = false;
                        }
                        mColleagueDataAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            } else {
                ColleagueGroupInfo info2 = mColleagueInfos.get(info.parentIndex);
                List<ColleagueInfo> childList = info2.getColleagues();
                int len = childList.size();
                for(int m = 0; m < len; m++) {
                    ColleagueInfo memberInfo = childList.get(m);
                    if(id.equals(memberInfo.id)) {
                        memberInfo.isSelected = false;
                        mColleagueDataAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }


    void initQunDataAdapter() {
        if (mQunInfoQuickAdapter == null) {
            mQunInfoQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.choose_qun_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final QunInfo item) {
                    // Each row renders from its QunInfo flags: a white background for the qun
                    // whose members are shown and gray otherwise, with the add button hidden once
                    // the qun has been added.
                    helper.setText(R.id.qun_name_text, item.name);

                    if(item.isSelected) {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.gray_f5));
                    }


                    ImageView addBtn = helper.getView(R.id.add_btn);

                    if(item.isChecked) {
                        ViewUtils.gone(addBtn);
                    } else {
                        ViewUtils.visible(addBtn);
                    }

                    // A new listener is set on every bind, because rows are reused for other items
                    // and item has to be the one now shown.
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The qun is marked added first, so its add button hides even when its
                            // members are not cached yet. In that case no chip and no receivers
                            // are added.
                            item.isChecked = true;
                            notifyDataSetChanged();

                            ChooseReceiverInfo info = new ChooseReceiverInfo();
                            info.id = item.id;
                            info.classify = 1;
                            info.type = 1;
                            info.name = item.name;


                            // Members come only from the cache filled by requestMemberData, so a
                            // qun must have been opened once before this adds anyone. Each member
                            // of each group becomes a type 3 receiver whose parentIndex i is the
                            // group's position in this qun's cached list. For example, two groups
                            // of 3 and 2 members add one chip and five receivers.
                            List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(item.id);
                            if(qunGroupInfos != null && qunGroupInfos.size() > 0) {
                                List<ChooseReceiverInfo> listData = new ArrayList<ChooseReceiverInfo>();
                                int len = qunGroupInfos.size();
                                for (int i = 0; i < len; i++) {
                                    QunGroupInfo groupInfo = qunGroupInfos.get(i);
                                    groupInfo.isChecked = true;

                                    List<QunMemberInfo> memberInfos = groupInfo.listPerson;
                                    if(memberInfos != null) {
                                        int jlen = memberInfos.size();
                                        for (int j = 0; j < jlen; j++) {
                                            QunMemberInfo qunInfo = memberInfos.get(j);
                                            ChooseReceiverInfo subInfo = new ChooseReceiverInfo();
                                            subInfo.id = qunInfo.personId;
                                            subInfo.classify = 1;
                                            subInfo.type = 3;
                                            subInfo.name = qunInfo.name;
                                            subInfo.parentIndex = i;


                                            listData.add(subInfo);
                                            qunInfo.isCheck = true;
                                        }
                                    }
                                }

                                addGroupReceiver(info, listData);

                                mQunMemberDataAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
        }

        qunDataList.setAdapter(mQunInfoQuickAdapter);

        // Tapping a qun shows its cached groups or, on a cache miss, fetches them, and then
        // highlights it. The highlight moves at once, while fetched data arrives later.
        qunDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                QunInfo item = mQunInfoQuickAdapter.getItem(i);
                String id = item.id;
                List<QunGroupInfo> memeberDatas = mQunOfMemberInfos.get(id);
                if(memeberDatas != null && memeberDatas.size() > 0)
                    notifyMemeberData(memeberDatas);
                else
                    requestMemberData(id);

                checkGroup(i);
            }
        });
    }

    /**
     * Clears the highlight on every qun and sets it on one, so exactly one qun ends up
     * highlighted; checkedIndex must be a valid adapter position.
     */
    void checkGroup(int checkedIndex) {
        int len = mQunInfoQuickAdapter.getCount();
        for(int i = 0; i < len; i++) {
            mQunInfoQuickAdapter.getItem(i).isSelected = false;
        }
        mQunInfoQuickAdapter.getItem(checkedIndex).isSelected = true;
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    /**
     * On success, replaces the qun list and loads the first qun's members unless they are already
     * cached, without highlighting that qun. A null result leaves the list as it is, and failures
     * and errors are ignored.
     */
    void requestQunData() {
        ContactWebService.getInstance().queryMyQunList(true, new MyAppServerTaskCallback<QueryMyQunListTask.QueryParams, QueryMyQunListTask.BodyJO, QueryMyQunListTask.ResJO>() {
            public void onSuccess(QueryMyQunListTask.QueryParams orgParams, QueryMyQunListTask.BodyJO bodyParams, QueryMyQunListTask.ResJO resList) {
                if(resList.result != null) {
                    notifyQunData(resList.result);
                    if(resList.result.isEmpty())
                        return;
                    String id = resList.result.get(0).id;
                    List<QunGroupInfo> memeberDatas = mQunOfMemberInfos.get(id);
                    if(memeberDatas != null && memeberDatas.size() > 0)
                        return;
                    requestMemberData(id);
                }
            }

            @Override
            public void onFailure(QueryMyQunListTask.QueryParams orgParams, QueryMyQunListTask.BodyJO bodyParams, QueryMyQunListTask.ResJO resJo) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    void notifyQunData(List<QunInfo> addressBookList) {
        mQunInfoQuickAdapter.replaceAll(addressBookList);
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }


    /**
     * The adapter reports a pick of a whole group or of one member through ChooseListener.
     * groupIndex is stored as parentIndex so that showAddBtn can find the member again.
     */
    void initMemberDataAdapter() {
        mQunMemberDataAdapter = new ChooseQunMemberAdapter(mActivity, mQunMemberInfos, new ChooseQunMemberAdapter.ChooseListener() {
            @Override
            public void onChooseGroup(QunGroupInfo groupInfo, int groupIndex) {
                ChooseReceiverInfo parentInfo = new ChooseReceiverInfo();
                parentInfo.id = groupInfo.id;
                parentInfo.classify = 1;
                parentInfo.type = 2;
                parentInfo.name = groupInfo.name;


                // A group whose member list is null adds nothing, not even its chip. Otherwise one
                // type 2 chip and one type 3 receiver per member are added, and each member is
                // flagged as picked.
                List<QunMemberInfo> groupInfos = groupInfo.listPerson;
                if(groupInfos != null) {
                    List<ChooseReceiverInfo> listData = new ArrayList<ChooseReceiverInfo>();
                    int len = groupInfos.size();
                    for (int i = 0; i < len; i++) {
                        QunMemberInfo sourceInfo = groupInfos.get(i);
                        ChooseReceiverInfo subInfo = new ChooseReceiverInfo();
                        subInfo.id = sourceInfo.personId;
                        subInfo.classify = 1;
                        subInfo.type = 3;
                        subInfo.name = sourceInfo.name;
                        subInfo.parentIndex = groupIndex;

                        listData.add(subInfo);
                        sourceInfo.isCheck = true;
                    }

                    addGroupReceiver(parentInfo, listData);

                    mQunMemberDataAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChooseChild(QunMemberInfo childInfo, int groupIndex) {
                // One member becomes both a chip and a receiver through addReceiver. Its picked
                // flag is not set in this method.
                ChooseReceiverInfo childReceiverInfo = new ChooseReceiverInfo();
                childReceiverInfo.id = childInfo.personId;
                childReceiverInfo.classify = 1;
                childReceiverInfo.type = 3;
                childReceiverInfo.name = childInfo.name;
                childReceiverInfo.parentIndex = groupIndex;
                addReceiver(childReceiverInfo);
            }
        });

        memberListView.setAdapter(mQunMemberDataAdapter);
    }

    /**
     * Handles a single pick: the same object goes into both the flat list and the grid, so
     * removeReceiver can take it out of both.
     */
    void addReceiver(ChooseReceiverInfo info) {
        chooseReceiverInfos.add(info);
        mChooseReceiverQuickAdapter.add(info);
        mChooseReceiverQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a group pick: members go only into the flat list and the chip only into the grid,
     * and mGroupReceivers links the two so that removing the chip also removes the members.
     */
    void addGroupReceiver(ChooseReceiverInfo info, List<ChooseReceiverInfo> childInfos) {
        chooseReceiverInfos.addAll(childInfos);
        mGroupReceivers.put(info, childInfos);
        mChooseReceiverQuickAdapter.add(info);
        mChooseReceiverQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Removes by equals from both lists. An entry that is in only one of them is removed there
     * alone, except that a group chip also takes its members out of chooseReceiverInfos.
     */
    void removeReceiver(ChooseReceiverInfo info) {
        chooseReceiverInfos.remove(info);
        List<ChooseReceiverInfo> childInfos = mGroupReceivers.remove(info);
        if(childInfos != null)
            chooseReceiverInfos.removeAll(childInfos);
        mChooseReceiverQuickAdapter.remove(info);
        mChooseReceiverQuickAdapter.notifyDataSetChanged();
    }

    /**
     * On success, the groups are shown, kept as the search source and cached under the qun id
     * captured in id, and then every group is expanded; failures and errors are ignored. If
     * another qun is tapped before the reply comes, whichever reply arrives last decides what is
     * shown.
     */
    void requestMemberData(final String id) {
        ContactWebService.getInstance().queryQunMemberList(true, id, new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
            public void onSuccess(QueryQunMemberListTask.QueryParams orgParams, QueryQunMemberListTask.BodyJO bodyParams, QueryQunMemberListTask.ResJO resList) {
                notifyMemeberData(resList.result);

                mAllQunMemberInfos.clear();
                mAllQunMemberInfos.addAll(resList.result);

                mQunOfMemberInfos.put(id, resList.result);

                for (int i = 0; i < mQunMemberDataAdapter.getGroupCount(); i++) { //展开list
                    memberListView.expandGroup(i);
                }
            }

            @Override
            public void onFailure(QueryQunMemberListTask.QueryParams orgParams, QueryQunMemberListTask.BodyJO bodyParams, QueryQunMemberListTask.ResJO resJo) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Cleared and refilled in place because the adapter was given this list instance.
     */
    void notifyMemeberData(List<QunGroupInfo> addressBookList) {
        mQunMemberInfos.clear();
        mQunMemberInfos.addAll(addressBookList);

        mQunMemberDataAdapter.notifyDataSetChanged();
    }


    void initColleagueDataAdapter() {
        // Mirrors the qun member adapter for colleagues, with classify 2, group type 1 and
        // colleague type 2. The colleague request starts only after the adapter is set, so the
        // reply always has somewhere to show.
        mColleagueDataAdapter = new ChooseColleagueAdapter(mActivity, mColleagueInfos, new ChooseColleagueAdapter.ChooseListener() {
            @Override
            public void onChooseGroup(ColleagueGroupInfo groupInfo, int groupIndex) {
                ChooseReceiverInfo parentInfo = new ChooseReceiverInfo();
                parentInfo.id = groupInfo.getGroupId();
                parentInfo.classify = 2;
                parentInfo.type = 1;
                parentInfo.name = groupInfo.getGroupName();


                List<ColleagueInfo> groupInfos = groupInfo.getColleagues();
                if(groupInfos != null) {
                    List<ChooseReceiverInfo> listData = new ArrayList<ChooseReceiverInfo>();
                    int len = groupInfos.size();
                    for (int i = 0; i < len; i++) {
                        ColleagueInfo sourceInfo = groupInfos.get(i);
                        ChooseReceiverInfo subInfo = new ChooseReceiverInfo();
                        subInfo.id = sourceInfo.id;
                        subInfo.classify = 2;
                        subInfo.type = 2;
                        subInfo.name = sourceInfo.name;
                        subInfo.parentIndex = groupIndex;

                        listData.add(subInfo);
                        sourceInfo.isSelected = true;
                    }

                    addGroupReceiver(parentInfo, listData);

                    mColleagueDataAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChooseChild(ColleagueInfo childInfo, int groupIndex) {
                ChooseReceiverInfo childReceiverInfo = new ChooseReceiverInfo();
                childReceiverInfo.id = childInfo.id;
                childReceiverInfo.classify = 2;
                childReceiverInfo.type = 2;
                childReceiverInfo.name = childInfo.name;
                childReceiverInfo.parentIndex = groupIndex;
                addReceiver(childReceiverInfo);
            }
        });

        colleagueListView.setAdapter(mColleagueDataAdapter);

        requestColleagueData();
    }

    void requestColleagueData() {
        // On success, result.data is shown and kept as the search source; failures and errors are
        // ignored.
        ContactWebService.getInstance().queryColleagueList(true, new MyAppServerTaskCallback<ColleagueListTask.QueryParams, ColleagueListTask.BodyJO, ColleagueListTask.ResJO>() {
            public void onSuccess(ColleagueListTask.QueryParams orgParams, ColleagueListTask.BodyJO bodyParams, ColleagueListTask.ResJO resList) {
                notifyColleagueData(resList.result.data);
                mAllColleagueGroupInfos.clear();
                mAllColleagueGroupInfos.addAll(resList.result.data);
            }

            @Override
            public void onFailure(ColleagueListTask.QueryParams orgParams, ColleagueListTask.BodyJO bodyParams, ColleagueListTask.ResJO resJo) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    void notifyColleagueData(List<ColleagueGroupInfo> addressBookList) {
        mColleagueInfos.clear();
        mColleagueInfos.addAll(addressBookList);
        mColleagueDataAdapter.notifyDataSetChanged();
    }

    //---------SearchEntry----------------

    void set_eSearch_TextChanged() {
        groupNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text reloads the current tab from the server. For quns the cache is
                // cleared first, so the first qun's members are fetched again. Any other text
                // filters the loaded data on a later main-loop turn.
                if (s.length() == 0) {
                    if (sendType.equals(QUN_GROUP_SEND)) {
                        mQunOfMemberInfos.clear();
                        requestQunData();
                    }
                    else
                        requestColleagueData();
                } else {
                    if (sendType.equals(QUN_GROUP_SEND))
                        myhandler.post(eQunChanged);
                    else
                        myhandler.post(eChanged);
                }
            }
        });
    }

    Runnable eQunChanged = new Runnable() {
        public void run() {
            // Rebuilds the shown groups from mAllQunMemberInfos using the whole current text, not
            // just the latest change.
            String input = groupNumberInput.getText().toString();
            mQunMemberInfos.clear();
            getmQunDataSub(mQunMemberInfos, input);

            mQunMemberDataAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Keeps every group, even one left with no members, but trims each group's member list in
     * place to the names that contain input. The match is case-sensitive: "Li" keeps "Lin" but not
     * "lin". Because the group objects are shared with mAllQunMemberInfos and the cache, a later
     * search starts from the trimmed lists, and only the empty-text reload fetches full lists
     * again.
     */
    void getmQunDataSub(List<QunGroupInfo> mDataSubs, String input) {
        int length = mAllQunMemberInfos.size();
        for (int i = 0; i < length; i++) {
            QunGroupInfo saveInfo = mAllQunMemberInfos.get(i);
            List<QunMemberInfo> colleagueInfos = saveInfo.listPerson;
            List<QunMemberInfo> mColleagueInfos = new ArrayList<QunMemberInfo>();

            mColleagueInfos.clear();
            int len = colleagueInfos.size();
            for (int j = 0; j < len; j++) {
                QunMemberInfo colleagueInfo = colleagueInfos.get(j);
                if (colleagueInfo.name.contains(input))
                    mColleagueInfos.add(colleagueInfo);
            }
            saveInfo.listPerson.clear();
            saveInfo.listPerson.addAll(mColleagueInfos);

            mDataSubs.add(saveInfo);
        }

    }

    Runnable eChanged = new Runnable() {
        public void run() {
            // Rebuilds the shown colleague groups from mAllColleagueGroupInfos using the whole
            // current text.
            String input = groupNumberInput.getText().toString();
            mColleagueInfos.clear();
            getmDataSub(mColleagueInfos, input);

            mColleagueDataAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Applies the same case-sensitive filter to colleagues, except that setColleagues replaces
     * each group's list with the matches instead of trimming it. The groups are the objects held
     * in mAllColleagueGroupInfos, so they keep the filtered list until requestColleagueData runs
     * again.
     */
    void getmDataSub(List<ColleagueGroupInfo> mDataSubs, String input) {
        int length = mAllColleagueGroupInfos.size();
        for (int i = 0; i < length; i++) {
            ColleagueGroupInfo saveInfo = mAllColleagueGroupInfos.get(i);
            List<ColleagueInfo> colleagueInfos = saveInfo.getColleagues();
            List<ColleagueInfo> mColleagueInfos = new ArrayList<ColleagueInfo>();
            int len = colleagueInfos.size();
            for (int j = 0; j < len; j++) {
                ColleagueInfo colleagueInfo = colleagueInfos.get(j);
                if (colleagueInfo.name.contains(input))
                    mColleagueInfos.add(colleagueInfo);
            }
            saveInfo.setColleagues(mColleagueInfos);

            mDataSubs.add(saveInfo);
        }

    }
}

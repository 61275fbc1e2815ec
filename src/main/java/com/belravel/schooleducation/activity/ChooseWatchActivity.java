/*
 * Lets the user pick receivers from colleague groups and returns them to the calling activity.
 * onCreate binds the views and calls init, which builds the expandable group adapter and the grid
 * adapter of picks, starts the colleague-list request and watches the search box. Picks flow from
 * the group adapter's ChooseListener into chooseReceiverInfos, which the confirm button returns,
 * and into the grid, which shows one cell per pick. Tapping a cell undoes that pick and clears its
 * selected marks. Search text filters the cached full lists into the shown group list, and an
 * empty box reloads from the server.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.ChooseColleagueAdapter;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ColleagueGroupInfo;
import com.belravel.schooleducation.bean.ColleagueInfo;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ColleagueListTask;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ChooseWatchActivity extends BaseActivity {
    Handler myhandler = new Handler();
    @Bind(R.id.group_number_input)
    EditText groupNumberInput;
    /**
     * Backs the picked-entries grid: a whole group appears there as one group entry, while
     * chooseReceiverInfos holds that group's members instead.
     */
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;
    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    ChooseColleagueAdapter mColleagueDataAdapter;
    @Bind(R.id.member_list_view)
    ExpandableListView memberListView;

    /**
     * The list toAdd returns, holding member entries only, because a group pick adds its members
     * here but never the group entry itself.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * The groups the expandable list shows; notifyData and the search filter rebuild it in place,
     * each followed by notifyDataSetChanged on the adapter that was given this list.
     */
    List<ColleagueGroupInfo> mColleagueGroupInfos = new ArrayList<>();
    /**
     * The groups from the last successful load, used as the source for every search; they are the
     * same objects as in the shown list, so filtering changes their member lists too.
     */
    List<ColleagueGroupInfo> mAllColleagueGroupInfos = new ArrayList<>();
    /**
     * The unfiltered member list of each group in mAllColleagueGroupInfos, at the same index.
     */
    List<List<ColleagueInfo>> mAllColleagueLists = new ArrayList<>();
    /**
     * The member entries that each group entry added to chooseReceiverInfos.
     */
    Map<ChooseReceiverInfo, List<ChooseReceiverInfo>> mGroupMembers = new IdentityHashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_colleague);
        // Must run before init, which reads memberListView, selectedMemberList and
        // groupNumberInput; unbound, those fields are still null.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("选择接收人");
        setHeaderRightBtn("确定");

        init();
    }

    void init() {
        // Member entries built in these callbacks carry groupPosition as parentIndex, which
        // showAddBtn later uses to find the group in mColleagueGroupInfos.
        mColleagueDataAdapter = new ChooseColleagueAdapter(mActivity, mColleagueGroupInfos, new ChooseColleagueAdapter.ChooseListener() {
            @Override
            public void onChooseGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition) {
                ChooseReceiverInfo groupReceiverInfo = new ChooseReceiverInfo();
                groupReceiverInfo.id = colleagueGroupInfo.getGroupId();
                groupReceiverInfo.classify = 2;
                // type 1 marks a group entry and type 2 a member entry; showAddBtn branches on
                // this value.
                groupReceiverInfo.type = 1;
                groupReceiverInfo.name = colleagueGroupInfo.getGroupName();

                List<ColleagueInfo> colleagues = colleagueGroupInfo.getColleagues();
                // A group whose member list is null adds nothing, not even the group entry to the
                // grid.
                if (colleagues != null) {
                    List<ChooseReceiverInfo> childReceivers = new ArrayList<ChooseReceiverInfo>();

                    int len = colleagues.size();
                    for (int i = 0; i < len; i++) {
                        ColleagueInfo colleagueInfo = colleagues.get(i);

                        ChooseReceiverInfo childReceiverInfo = new ChooseReceiverInfo();
                        childReceiverInfo.id = colleagueInfo.id;
                        childReceiverInfo.classify = 2;
                        childReceiverInfo.type = 2;
                        childReceiverInfo.name = colleagueInfo.name;
                        childReceiverInfo.parentIndex = groupPosition;

                        childReceivers.add(childReceiverInfo);

                        // The mark is set on the shared member objects; showAddBtn clears it again
                        // when the group entry is removed.
                        colleagueInfo.isSelected = true;
                    }

                    // Picking a group of three members adds three entries to the returned list but
                    // only one cell to the grid.
                    addGroupReceiver(groupReceiverInfo, childReceivers);

                    mColleagueDataAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChooseChild(ColleagueInfo colleagueInfo, int groupPosition) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = colleagueInfo.id;
                receiverInfo.classify = 2;
                receiverInfo.type = 2;
                receiverInfo.name = colleagueInfo.name;
                receiverInfo.parentIndex = groupPosition;

                // Unlike a group pick, a single member goes both into the returned list and into
                // the grid as itself.
                addReceiver(receiverInfo);
            }
        });


        memberListView.setAdapter(mColleagueDataAdapter);

        initDataAdapter();
        requestData();
        set_eSearch_TextChanged();
    }

    void addReceiver(ChooseReceiverInfo receiverInfo) {
        chooseReceiverInfos.add(receiverInfo);
        mDataQuickAdapter.add(receiverInfo);

        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Records which members came from this group entry so removeReceiver can take them back out of
     * the returned list when its grid cell is tapped.
     */
    void addGroupReceiver(ChooseReceiverInfo groupReceiver, List<ChooseReceiverInfo> receiverInfos) {
        chooseReceiverInfos.addAll(receiverInfos);
        mGroupMembers.put(groupReceiver, receiverInfos);
        mDataQuickAdapter.add(groupReceiver);

        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Handles both kinds of entry: a member entry is removed from the returned list directly,
     * while for a group entry the members recorded in mGroupMembers are removed.
     */
    void removeReceiver(ChooseReceiverInfo receiverInfo) {
        chooseReceiverInfos.remove(receiverInfo);
        // mGroupMembers compares keys by identity, so only the exact group entry object that
        // addGroupReceiver stored matches, which is the object the grid hands back; member entries
        // get null here.
        List<ChooseReceiverInfo> members = mGroupMembers.remove(receiverInfo);
        if (members != null) {
            chooseReceiverInfos.removeAll(members);
        }
        mDataQuickAdapter.remove(receiverInfo);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * On success it both refreshes the shown list and replaces the cached full lists used by
     * search; the failure and error callbacks do nothing, leaving the current list as it is.
     */
    void requestData() {
        boolean isShowDialog = true;

        ContactWebService.getInstance().queryColleagueList(isShowDialog, new MyAppServerTaskCallback<ColleagueListTask.QueryParams, ColleagueListTask.BodyJO, ColleagueListTask.ResJO>() {
            @Override
            public void onSuccess(ColleagueListTask.QueryParams queryParams, ColleagueListTask.BodyJO bodyJO, ColleagueListTask.ResJO resJO) {
                notifyData(resJO.result.data);

                // Built from the same response as the shown list, so mAllColleagueGroupInfos and
                // mAllColleagueLists stay index-aligned: group i's members sit at index i of
                // mAllColleagueLists.
                mAllColleagueGroupInfos.clear();
                mAllColleagueGroupInfos.addAll(resJO.result.data);
                mAllColleagueLists.clear();
                for (ColleagueGroupInfo groupInfo : resJO.result.data) {
                    mAllColleagueLists.add(groupInfo.getColleagues());
                }
            }

            @Override
            public void onFailure(ColleagueListTask.QueryParams queryParams, ColleagueListTask.BodyJO bodyJO, ColleagueListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Replaces the shown groups with the given list and redraws; called only after a successful
     * load.
     */
    void notifyData(List<ColleagueGroupInfo> addressBookList) {
        mColleagueGroupInfos.clear();
        mColleagueGroupInfos.addAll(addressBookList);

        mColleagueDataAdapter.notifyDataSetChanged();
    }

    /**
     * The null check keeps one grid adapter, so calling this again only re-attaches it and its
     * click listener without losing picks.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ChooseReceiverInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ChooseReceiverInfo item) {
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }

        selectedMemberList.setAdapter(mDataQuickAdapter);
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // removeReceiver first updates the lists and the grid, then showAddBtn clears the
                // selected marks in the expandable list.
                ChooseReceiverInfo item = mDataQuickAdapter.getItem(position);
                removeReceiver(item);
                showAddBtn(item);

            }
        });
    }

    //移除所選成员后，重新显示添加按钮
    void showAddBtn(ChooseReceiverInfo item) {
        // Finds the data behind the removed entry by id: for a group entry it searches every shown
        // group for a matching group id, for a member entry it goes straight to the group at
        // parentIndex and searches only its members.
        String id = item.id;
        if (item.type == 1) {
            int len = mColleagueGroupInfos.size();
            for (int j = 0; j < len; j++) {
                ColleagueGroupInfo groupInfo = mColleagueGroupInfos.get(j);
                if (id.equals(groupInfo.getGroupId())) {
                    groupInfo.setSelected(false);

                    // Clears every member mark that onChooseGroup set, along with the group's own
                    // selected flag.
                    for (ColleagueInfo colleagueInfo : groupInfo.getColleagues()) {
                        colleagueInfo.isSelected = false;
                    }

                    mColleagueDataAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // parentIndex is a position in mColleagueGroupInfos; the search filter keeps every
            // group, empty or not, so this position still names the same group after filtering.
            ColleagueGroupInfo colleagueGroupInfo = mColleagueGroupInfos.get(item.parentIndex);

            List<ColleagueInfo> colleagueInfos = colleagueGroupInfo.getColleagues();
            int len = colleagueInfos.size();

            for (int j = 0; j < len; j++) {
                ColleagueInfo childInfo = colleagueInfos.get(j);
                if (id.equals(childInfo.id)) {
                    childInfo.isSelected = false;
                    mColleagueDataAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Returns the member entries to the caller with RESULT_OK and closes the screen; group picks
     * arrive already expanded into their members.
     */
    @OnClick(R.id.header_right_btn)
    void toAdd() {
        Intent resultIntent = new Intent();
        // The whole list travels as a single extra, so the caller must read it back under this
        // key.
        resultIntent.putExtra("choosePersons", chooseReceiverInfos);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    void set_eSearch_TextChanged() {
        groupNumberInput.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box reloads everything from the server rather than restoring from the
                // cache, which also rebuilds the cache; any other text queues the filter on the
                // main thread.
                if (s.length() == 0) {
                    requestData();
                } else {
                    // Posting runs the filter after this callback returns; eChanged reads the box
                    // again when it runs, so it always uses the latest text.
                    myhandler.post(eChanged);
                }

            }
        });
    }

    /**
     * Rebuilds the shown list for the current text; it clears mColleagueGroupInfos first because
     * getmDataSub only appends.
     */
    Runnable eChanged = new Runnable() {
        @Override
        public void run() {
            String data = groupNumberInput.getText().toString();

            mColleagueGroupInfos.clear();
            getmDataSub(mColleagueGroupInfos, data);
            mColleagueDataAdapter.notifyDataSetChanged();
        }

    };

    /**
     * Takes each group's members from mAllColleagueLists, not from the group itself, so a narrower
     * search never starts from an already filtered list. Example: groups A [Li Wei, Wang Fang] and
     * B [Zhang Wei]; "Wang" gives A [Wang Fang] and B [], and B stays in the list.
     */
    void getmDataSub(List<ColleagueGroupInfo> mDataSubs, String data) {
        int length = mAllColleagueGroupInfos.size();

        for (int i = 0; i < length; i++) {
            ColleagueGroupInfo colleagueGroupInfo = mAllColleagueGroupInfos.get(i);
            List<ColleagueInfo> colleagueInfos = mAllColleagueLists.get(i);

            List<ColleagueInfo> mColleagueInfos = new ArrayList<ColleagueInfo>();

            int len = colleagueInfos.size();
            for (int j = 0; j < len; j++) {
                ColleagueInfo childInfo = colleagueInfos.get(j);
                // A plain case-sensitive substring test; an empty search never reaches here
                // because the text watcher reloads instead.
                if (childInfo.name.contains(data)) {
                    mColleagueInfos.add(childInfo);
                }
            }

            // setColleagues changes the cached group object itself, which is also in the shown
            // list; the unfiltered members remain only in mAllColleagueLists.
            colleagueGroupInfo.setColleagues(mColleagueInfos);
            mDataSubs.add(colleagueGroupInfo);
        }
    }
}

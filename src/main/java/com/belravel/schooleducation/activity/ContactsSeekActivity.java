/*
 * Shows a searchable list of contact members. It fetches every member, keeps a full alphabetically
 * sorted copy, and fills the visible list with those whose name or phone contains the search box
 * text. The network callback and the text watcher both end in getmDataSub, which rebuilds the
 * visible list from the full copy, and then the adapter is refreshed. Clearing the box triggers a
 * fresh fetch instead of a local filter, and tapping a row opens that member's details.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.ContactAdapter;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryAllMemberListTask;
import com.belravel.schooleducation.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsSeekActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    IndexableListView mListView;

    @Bind(R.id.group_number_input)
    EditText groupNumberInput;

    Handler myhandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("通讯录");
        // init runs after ButterKnife.bind, since each of its steps uses the bound list view or
        // search box.
        init();
    }

    void init() {
        initDataAdapter();
        requestData();
        set_eSearch_TextChanged();
    }

    ContactAdapter adapter;

    /**
     * Visible, filtered rows: handed to ContactAdapter at construction and only ever cleared and
     * refilled, never reassigned, and the item click indexes into it by row position.
     */
    List<ContactMemberInfo> memberInfos = new ArrayList<>();

    /**
     * Full sorted member list from the last successful fetch; the filter always reads from here.
     */
    List<ContactMemberInfo> allMemberInfos = new ArrayList<>();

    void initDataAdapter() {
        adapter = new ContactAdapter(mActivity, memberInfos);
        mListView.setFastScrollEnabled(true);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactMemberInfo memberInfo = memberInfos.get(position);
                if (memberInfo != null) {
                    ActivityNav.startFriendData(mActivity, memberInfo);
                }
            }
        });
    }

    void requestData() {
        ContactWebService.getInstance().queryAllMemberList(true, new MyAppServerTaskCallback<QueryAllMemberListTask.QueryParams, QueryAllMemberListTask.BodyJO, QueryAllMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryAllMemberListTask.QueryParams queryParams, QueryAllMemberListTask.BodyJO bodyJO, QueryAllMemberListTask.ResJO responseData) {


                // A null result leaves both lists as they were, as do the empty failure and error
                // callbacks.
                if (responseData.result != null) {
                    Collections.sort(responseData.result.data, new ContactMemberInfo.AlphabetComparator());
                    allMemberInfos.clear();
                    allMemberInfos.addAll(responseData.result.data);
                    memberInfos.clear();
                    // Re-applies the current search text to the fresh data; an empty string
                    // matches every member, since String.contains("") is true.
                    getmDataSub(memberInfos, groupNumberInput == null ? "" : groupNumberInput.getText().toString());
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(QueryAllMemberListTask.QueryParams queryParams, QueryAllMemberListTask.BodyJO bodyJO, QueryAllMemberListTask.ResJO responseData) {

            }

            @Override
            public void onError(Throwable exception) {

            }
        });
    }


    void set_eSearch_TextChanged() {
        groupNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box fetches the list again rather than just restoring allMemberInfos;
                // any other text is filtered locally.
                if (s.length() == 0) {
                    requestData();
                } else {
                    // Posting to the handler, created on the main thread with the activity, runs
                    // the filter after this watcher callback returns, reading the box text at that
                    // moment.
                    myhandler.post(eChanged);
                }
            }
        });
    }

    Runnable eChanged = new Runnable() {

        @Override
        public void run() {
            String data = groupNumberInput.getText().toString();
            memberInfos.clear();
            getmDataSub(memberInfos, data);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Appends to mDataSubs, in allMemberInfos order, each member whose name or phone contains data
     * as a case-sensitive substring; for example, data "138" keeps a member with phone
     * "13800001111" whatever the name. Callers clear the target list first, so matches are not
     * duplicated.
     */
    void getmDataSub(List<ContactMemberInfo> mDataSubs, String data) {
        int length = allMemberInfos.size();
        for (int i = 0; i < length; i++) {
            if (allMemberInfos.get(i).name.contains(data) || allMemberInfos.get(i).phone.contains(data)) {
                ContactMemberInfo item = allMemberInfos.get(i);
                mDataSubs.add(item);
            }
        }
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

/*
 * Lists the members of a group chat: the member IDs arrive in the launching intent, the server
 * returns their details, and a list shows each member's name. ViewTipModule switches between the
 * data layout and a success or fail state inside the main layout, and calls back into
 * requestMembers when it asks for data again.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryGroupChatMemberListTask;

import java.util.ArrayList;
import java.util.List;

public class DiscussionGroupMemberActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView dataListView;

    @Bind(R.id.data_layout)
    LinearLayout dataLayout;

    @Bind(R.id.main_layout)
    FrameLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_group_member);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("群聊成员");

        // init runs after ButterKnife.bind because ViewTipModule and the adapter use the bound
        // layouts and list view.
        init();
    }

    ArrayList<String> memberIds = new ArrayList<>();

    void init() {
        // Replaces the empty default list with the intent's extra; these IDs are passed unchanged
        // to every member request.
        memberIds = (ArrayList<String>) getIntent().getSerializableExtra("discussionGroup");
        // The tip module is built before the first request, because every request outcome reports
        // to it.
        viewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestMembers();
            }
        });
        initDataAdapter();
        requestMembers();
    }

    ViewTipModule viewTipModule;

    QuickAdapter<ContactMemberInfo> mDataQuickAdapter;

    void initDataAdapter() {
        // The null check keeps one adapter across repeated calls.
        if (null == mDataQuickAdapter) {
            mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.qun_group_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ContactMemberInfo item) {
                    helper.setText(R.id.title_text, item.name);
                }
            };
        }
        dataListView.setAdapter(mDataQuickAdapter);
    }

    void requestMembers() {
        ContactWebService.getInstance().queryGroupChatMemberList(true, memberIds, new MyAppServerTaskCallback<QueryGroupChatMemberListTask.QueryParams, QueryGroupChatMemberListTask.BodyJO, QueryGroupChatMemberListTask.ResJO>() {
            @Override
            public void onSuccess(QueryGroupChatMemberListTask.QueryParams queryParams, QueryGroupChatMemberListTask.BodyJO bodyJO, QueryGroupChatMemberListTask.ResJO responseData) {
                // Success switches to the data state and replaces the rows with the returned
                // members; failure and error only show the fail state and keep the old rows.
                viewTipModule.showSuccessState();
                notifyData(responseData.result);
            }

            @Override
            public void onFailure(QueryGroupChatMemberListTask.QueryParams queryParams, QueryGroupChatMemberListTask.BodyJO bodyJO, QueryGroupChatMemberListTask.ResJO responseData) {
                viewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable exception) {
                viewTipModule.showFailState();
            }
        });
    }


    /**
     * Swaps the adapter's contents for resultList rather than appending, so a repeated request
     * does not add duplicate rows.
     */
    void notifyData(List<ContactMemberInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}

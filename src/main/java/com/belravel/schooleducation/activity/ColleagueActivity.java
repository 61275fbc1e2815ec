/*
 * Shows all colleague groups in an expandable list, with a header button that opens group
 * management. onCreate binds the views and calls init, which attaches the adapter to
 * mAddressBookInfos before starting the request, so a successful response only has to refill that
 * list and notify the adapter. The title then shows the total count from the response.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.adapter.ColleagueAdapter;
import com.belravel.schooleducation.bean.ColleagueGroupInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ColleagueListTask;

import java.util.ArrayList;
import java.util.List;

public class ColleagueActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ExpandableListView dataListView;
    List<ColleagueGroupInfo> mAddressBookInfos = new ArrayList<>();
    ColleagueAdapter mDataAdapter;
    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("同事");
        setHeaderRightBtn("分组管理");

        init();
    }

    void init() {
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        mDataAdapter = new ColleagueAdapter(mActivity, mAddressBookInfos);
        dataListView.setAdapter(mDataAdapter);
    }

    @OnClick(R.id.header_right_btn)
    void startColleagueGroupManage() {
        ActivityNav.startColleagueGroupManage(mActivity,  mQunId);
    }

    /**
     * The failure and error callbacks do nothing, so on either one the list stays empty and the
     * title keeps its initial text.
     */
    void requestData() {
        boolean isShowDialog = true;

        ContactWebService.getInstance().queryColleagueList(isShowDialog, new MyAppServerTaskCallback<ColleagueListTask.QueryParams, ColleagueListTask.BodyJO, ColleagueListTask.ResJO>() {
            @Override
            public void onSuccess(ColleagueListTask.QueryParams queryParams, ColleagueListTask.BodyJO bodyJO, ColleagueListTask.ResJO resJO) {
                notifyData(resJO.result.data);

                // The number shown is the response's count field, not the number of groups or
                // entries in data.
                setHeaderTitle("同事(共" + resJO.result.count + "人)");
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
     * Clears before adding, so a repeated load replaces the list rather than appending;
     * mDataAdapter must already exist, which init ensures by calling initDataAdapter before
     * requestData.
     */
    void notifyData(List<ColleagueGroupInfo> addressBookList) {
        mAddressBookInfos.clear();

        mAddressBookInfos.addAll(addressBookList);

        mDataAdapter.notifyDataSetChanged();
    }
}

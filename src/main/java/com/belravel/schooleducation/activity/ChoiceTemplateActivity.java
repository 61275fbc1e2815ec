/*
 * Shows attendance templates in a paged list: a swipe at the top reloads page 1, and a swipe at
 * the bottom requests the next page. Tapping a row returns that template to the caller under
 * "amtime" with result code 0 and finishes the screen. mPageIndex is shared by onRefresh, the
 * request callbacks and notifyData. It is set before each request, rolled back by one on failure
 * or error, and read by notifyData to choose between replacing and appending. Every callback path
 * schedules the refresh spinner to hide.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonTemplateTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class ChoiceTemplateActivity extends BaseActivity
        implements SwipyRefreshLayout.OnRefreshListener{

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    QuickAdapter<CheckonInfo> mDataQuickAdapter;
    int mPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_template);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("选择模版");

        init();
    }

    void init(){

        // This activity itself receives both top and bottom swipe events through onRefresh.
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        // Set before the first request because notifyData reads it to decide whether the response
        // replaces the list.
        mPageIndex = 1;
        requestData(mPageIndex);
    }

    void initDataAdapter() {

        // The adapter is created only once; later calls just reattach the same instance to the
        // list view.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_choice_template) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    helper.setText(R.id.choice_template_name,item.name);
                    helper.setText(R.id.am_time1,item.begin1);
                    helper.setText(R.id.am_time3,item.begin2);
                    helper.setText(R.id.am_time5,item.begin3);
                    helper.setText(R.id.am_time7,item.begin4);
                    helper.setText(R.id.am_time9,item.begin5);
                    helper.setText(R.id.am_time11,item.begin6);

                    // The defaulta child gets an empty listener, so tapping it does nothing.
                    helper.setOnClickListener(R.id.defaulta, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        //OnItemClickListener
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckonInfo item = mDataQuickAdapter.getItem(i);

                Intent intent = new Intent();
                // The CheckonInfo is passed as a Serializable extra, which CheckonQueryActivity
                // casts back after the result returns.
                intent.putExtra("amtime",mDataQuickAdapter.getItem(i));
                // Result code 0 is the value CheckonQueryActivity checks before reading the extra.
                setResult(0,intent);
                ChoiceTemplateActivity.this.finish();
            }
        });
    }


    void requestData(int pageIndex){
        CheckonService.getInstance().CheckonTemplate(true, pageIndex, new MyAppServerTaskCallback<CheckonTemplateTask.QueryParams, CheckonTemplateTask.BodyJO, CheckonTemplateTask.ResJO>() {
            @Override
            public void onSuccess(CheckonTemplateTask.QueryParams queryParams, CheckonTemplateTask.BodyJO bodyJO, CheckonTemplateTask.ResJO resJO) {
                hideRefreshBtn();
                notifyData(resJO.result);

            }

            @Override
            public void onFailure(CheckonTemplateTask.QueryParams queryParams, CheckonTemplateTask.BodyJO bodyJO, CheckonTemplateTask.ResJO resJO) {
                hideRefreshBtn();
                // Undoes the increment from a bottom swipe, so the next swipe asks for the same
                // page again.
                mPageIndex--;
            }

            @Override
            public void onError(Throwable error) {
                hideRefreshBtn();
                mPageIndex--;
            }


        });
    }

    /**
     * For page 1, replaceAll swaps out the whole list; later pages are appended to what was shown.
     */
    void notifyData(List<CheckonInfo> resultList){

        // For example, after two bottom swipes mPageIndex is 3, so page 3's rows are appended; a
        // top swipe resets it to 1 and the list is replaced.
        if (mPageIndex <= 1) {
            mDataQuickAdapter.replaceAll(resultList);
        } else {
            mDataQuickAdapter.addAll(resultList);
        }
        mDataQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Advanced before the request; the failure and error callbacks undo it.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn(){
        // Waits REFRESH_HIDE_DELAYMILLIS before hiding the spinner. runOnUiThread makes sure
        // setRefreshing touches the view on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }
}

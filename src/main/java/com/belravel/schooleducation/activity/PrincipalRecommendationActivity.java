/*
 * Shows a paged list of principal recommendations loaded from the server, with pull-down to reload
 * and pull-up to load more. mPageIndex is shared by onRefresh, requestData and notifyData, and the
 * page being loaded decides whether results replace the list (page 1) or are appended to it. Every
 * load ends in hideRefreshBtn, and onResume reloads page 1 each time the screen comes back.
 * Tapping a row opens its details, and the add button appears only for users holding the matching
 * permission.
 */
package com.belravel.schooleducation.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.PrincipalRecomendInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.PrincipalRecommendationService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**校长推荐
 */
public class PrincipalRecommendationActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    QuickAdapter<PrincipalRecomendInfo> mDataQuickAdapter;
    /**
     * Page currently loaded or being loaded, starting at 1. It is decremented after a failed load,
     * so the next pull-up asks for the same page again.
     */
    int mPageIndex;
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_recommendation);
        ButterKnife.bind(this);
        // Cleared first; init then replaces it with the Intent's title extra when one is given.
        setHeaderTitle("");
        setHeaderBackBtn();
        // Only users whose permission list holds this entry get the add icon in the header.
        if (getAppHelper().getPermissionList().contains("schoolinfo:schoolmasterrec:add")) {
            setHeaderRightBtn(R.drawable.ic_add_norml);
        }

        init();
    }

    void init() {
        String title = getIntent().getStringExtra("title");
        if(MyTextUtils.isNotBlank(title)) {
            setHeaderTitle(title);
        }

        initDataAdapter();
        // When the tip module asks for data, page 1 is reloaded.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });
        mSwipyrefreshlayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, and through notifyData it resets
        // the list to page 1.
        requestData(1);
    }

    void initDataAdapter() {

        // The adapter is created once and reused, so calling this again keeps the rows already
        // loaded.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<PrincipalRecomendInfo>(mActivity, R.layout.item_principal_recommendation) {

                @Override
                protected void convert(BaseAdapterHelper helper, PrincipalRecomendInfo item) {

                    helper.setText(R.id.book_name, item.title);
                    helper.setText(R.id.book_date, item.dateTime);
                    helper.setText(R.id.name_text, item.creator);

                    // isLooked must be a numeric string: 0 shows the title bold and black, and 1
                    // shows it normal and gray. Other values set nothing, so a recycled row keeps
                    // its previous style.
                    if (Integer.parseInt(item.isLooked) == 0) {
                        helper.setTypeface(R.id.book_name, Typeface.DEFAULT_BOLD);
                        helper.setTextColor(R.id.book_name, getResources().getColor(R.color.black));
                    } else if (Integer.parseInt(item.isLooked) == 1) {
                        helper.setTypeface(R.id.book_name, Typeface.DEFAULT);
                        helper.setTextColor(R.id.book_name, getResources().getColor(R.color.gray_t));
                    }

                    // The attachment icon shows for '1' and hides for '0'; any other value leaves
                    // it as the recycled row had it.
                    if ("1".equals(item.isHasFile)) {
                        helper.setVisible(R.id.adjunct_img, true);
                    } else if ("0".equals(item.isHasFile)) {
                        helper.setVisible(R.id.adjunct_img, false);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PrincipalRecomendInfo item = mDataQuickAdapter.getItem(position);
                ActivityNav.startPrincipalRecommendationDetails(mActivity, item.id, item.creator);
            }
        });
    }

    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;
        PrincipalRecommendationService.getInstance().doPrincipalRecommendation(true, pageIndex, "", new MyAppServerTaskCallback<PrincipalRecommendationTask.QueryParams, PrincipalRecommendationTask.BodyJO, PrincipalRecommendationTask.ResJO>() {
            @Override
            public void onSuccess(PrincipalRecommendationTask.QueryParams queryParams, PrincipalRecommendationTask.BodyJO bodyJO, PrincipalRecommendationTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                hideRefreshBtn();
                // Written again here so notifyData uses the page of this response, even if another
                // refresh changed mPageIndex in the meantime.
                mPageIndex = pageIndex;
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(PrincipalRecommendationTask.QueryParams queryParams, PrincipalRecommendationTask.BodyJO bodyJO, PrincipalRecommendationTask.ResJO resJO) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // Undoes the page step: if page 3 fails, mPageIndex returns to 2, so the next
                // pull-up requests page 3 again.
                mPageIndex--;
            }

            @Override
            public void onError(Throwable error) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                mPageIndex--;
            }
        });
    }

    void notifyData(List<PrincipalRecomendInfo> resultList) {
        // Page 1 replaces every row and any later page appends, so after pages 1 and 2 load, the
        // list holds both in order.
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.header_right_btn)
    void toPrincipalRecommendationPublish() {
        ActivityNav.startPrincipalRecommendationPublish(mActivity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1 and a bottom pull advances one page; for example, at page 2
        // a bottom pull requests page 3.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Hides the spinner one second after a load ends. The inner runOnUiThread keeps
     * setRefreshing on the main thread whichever looper the Handler was made on.
     */
    void hideRefreshBtn() {
        // Called from every requestData outcome, so the spinner stops after success, failure and
        // error alike.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }
}

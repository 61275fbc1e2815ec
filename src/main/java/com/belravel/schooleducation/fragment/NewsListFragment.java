/*
 * Shows a paged list of school news for one column, fetched from SchoolNewsService, where a pull
 * down reloads page 1 and a pull up appends the next page. newInstance stores the column id and
 * news type as arguments, init reads them back, and onResume then requests page 1. requestNewsList
 * lets a caller switch to another column and reload. Each row picks one of three layouts by how
 * many images it has: none, one or two, or three or more. mPageIndex holds the last requested
 * page, and notifyData uses it to decide whether a reply replaces or extends the list.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.SchoolNewsInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.SchoolNewsService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolNewsTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class NewsListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Sent with every request. It is set from the arguments in init or by requestNewsList, and
     * stays null if neither has set it.
     */
    private String mColumnId;
    int mPageIndex = 1;
    QuickAdapter<SchoolNewsInfo> mNewsInfoQuickAdapter;
    private static final String ARG_COLUMN_ID = "columnId";
    private static final String NEWS_TYPE = "newsType";
    /**
     * Read from the arguments and passed to the detail screen when a row is tapped.
     */
    private String newsType;
    /**
     * The three image slots of the three-image layout, filled in order from item.img.
     */
    int[] ids = {R.id.iv_image1, R.id.iv_image2, R.id.iv_image3};

    /**
     * The values go into the arguments Bundle, so init can read them back even after the system
     * recreates the fragment.
     */
    public static NewsListFragment newInstance(String columnId, String newsType) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COLUMN_ID, columnId);
        args.putString(NEWS_TYPE, newsType);
        fragment.setArguments(args);
        return fragment;
    }

    public NewsListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.news_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        init();
    }

    void init() {
        // Without arguments, both fields keep their current values.
        if (getArguments() != null) {
            mColumnId = getArguments().getString(ARG_COLUMN_ID);
            newsType = getArguments().getString(NEWS_TYPE);
        }

        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 for the current mColumnId and replaces any appended pages.
        requestDataList(1);
    }

    void initDataAdapter() {
        if (mNewsInfoQuickAdapter == null) {
            mNewsInfoQuickAdapter = new QuickAdapter<SchoolNewsInfo>(mActivity, R.layout.item_school_news) {
                @Override
                protected void convert(BaseAdapterHelper helper, SchoolNewsInfo item) {
                    // A null or empty image list shows only the text layout and hides both image
                    // layouts.
                    if (item.img == null || (item.img != null && item.img.size() == 0)) {
                        helper.setVisible(R.id.wenzilayout, true);
                        helper.setVisible(R.id.oneimagelayout, false);
                        helper.setVisible(R.id.threeimagelayout, false);
                        helper.setText(R.id.tv_title_text, item.title);
                        helper.setText(R.id.tv_content_text, item.content);
                        helper.setText(R.id.tv_read_people_text, item.readCount);
                        helper.setText(R.id.tv_create_date, item.createDate);
                    } else if (item.img.size() > 0 && item.img.size() < 3) {
                        helper.setVisible(R.id.wenzilayout, false);
                        helper.setVisible(R.id.oneimagelayout, true);
                        helper.setVisible(R.id.threeimagelayout, false);
                        helper.setText(R.id.title_text_one, item.title);
                        helper.setText(R.id.content_text_one, item.content);
                        helper.setText(R.id.read_people_text_one, item.readCount);
                        helper.setText(R.id.create_date_one, item.createDate);
                        ImageView imageView = helper.getView(R.id.iv_image_one);
                        // A blank URL shows the launcher icon instead, so a recycled row never
                        // keeps another item's picture.
                        if (MyTextUtils.isNotBlank(item.img.get(0))) {
                            ImageLoaderHelper.displayImage(item.img.get(0), imageView);
                        } else {
                            imageView.setImageResource(R.drawable.ic_launcher);
                        }
                    } else {
                        helper.setVisible(R.id.wenzilayout, false);
                        helper.setVisible(R.id.oneimagelayout, false);
                        helper.setVisible(R.id.threeimagelayout, true);
                        helper.setText(R.id.title_text_three, item.title);
                        helper.setText(R.id.read_people_text_three, item.readCount);
                        // imageLen is at least 3 here, so j < imageLen always holds. A slot is
                        // hidden only when its URL is blank, and images after the third are not
                        // shown.
                        for (int j = 0, imageLen = item.img.size(); j < 3; j++) {
                            ImageView imageView = helper.getView(ids[j]);
                            if (j < imageLen) {
                                if (MyTextUtils.isNotBlank(item.img.get(j))) {
                                    // recycled rows may have this view hidden from an earlier item
                                    imageView.setVisibility(View.VISIBLE);
                                    ImageLoaderHelper.displayImage(item.img.get(j), imageView);
                                } else {
                                    ViewUtils.gone(imageView);
                                }
                            } else {
                                ViewUtils.gone(imageView);
                            }
                        }
                        helper.setText(R.id.create_date_three, item.createDate);
                    }
                }
            };
        }

        mDataListView.setAdapter(mNewsInfoQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with the item's id and the newsType from the arguments.
                SchoolNewsInfo item = mNewsInfoQuickAdapter.getItem(position);
                ActivityNav.startNewsDetails(mActivity, item.id, newsType);
            }
        });
    }

    /**
     * Switches to another column. It sets up the adapter if needed and binds it to the list again,
     * then loads page 1, which replaces the rows. mDataListView must already be bound.
     */
    public void requestNewsList(String columnId) {
        initDataAdapter();
        mColumnId = columnId;
        requestDataList(1);
    }

    /**
     * The callbacks do not compare the reply's page with mPageIndex, so notifyData uses whatever
     * mPageIndex holds when the reply arrives.
     */
    public void requestDataList(int pageIndex) {
        mPageIndex = pageIndex;
        SchoolNewsService.getInstance().schoolNews(true, mColumnId, pageIndex,
                new MyAppServerTaskCallback<SchoolNewsTask.QueryParams, SchoolNewsTask.BodyJO, SchoolNewsTask.ResJO>() {
                    @Override
                    public void onSuccess(SchoolNewsTask.QueryParams queryParams,
                                          SchoolNewsTask.BodyJO bodyInfo, SchoolNewsTask.ResJO response) {
                        hideRefreshBtn();
                        notifyData(response.result);
                    }

                    @Override
                    public void onFailure(SchoolNewsTask.QueryParams queryParams,
                                          SchoolNewsTask.BodyJO bodyInfo, SchoolNewsTask.ResJO response) {
                        // Undoes a pull-up's increment so the next pull-up retries the same page.
                        // For example, if page 3 fails, mPageIndex goes back to 2. A failed page 1
                        // leaves 0, and the next pull-up requests page 1 again.
                        mPageIndex--;
                        hideRefreshBtn();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPageIndex--;
                        hideRefreshBtn();
                    }
                });
    }

    /**
     * Page 1 replaces all rows and any other page appends. For example, after pages 1 and 2 load,
     * the adapter holds both pages' items in that order.
     */
    void notifyData(List<SchoolNewsInfo> resultList) {
        if (mPageIndex == 1) {
            mNewsInfoQuickAdapter.replaceAll(resultList);
            mNewsInfoQuickAdapter.notifyDataSetChanged();
        } else {
            mNewsInfoQuickAdapter.addAll(resultList);
            mNewsInfoQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestDataList(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Requests the page after the last one; the failure callbacks set the index back if
            // the request fails.
            mPageIndex++;
            requestDataList(mPageIndex);
        }
    }


    void hideRefreshBtn() {
        // The spinner stops one second later on the UI thread. new Handler() needs a Looper on
        // whichever thread calls this method.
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
        }, 1 * 1000);
    }
}

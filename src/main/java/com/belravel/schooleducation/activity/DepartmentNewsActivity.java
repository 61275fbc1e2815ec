/*
 * Shows news grouped into columns: a tab strip over paged NewsListFragment pages, one per column
 * fetched from the server, plus a slide-in menu listing a column's secondary columns. Tapping a
 * tab loads that column's news and, when it has secondary columns, opens or closes the menu;
 * picking a menu entry loads that sub-column into the fragment of the last tapped tab. isCheck,
 * nowSelectedPosition and nowNewsFragmentPosition are shared by the tab click, page change and
 * menu click listeners, and fragments are reached through mPageReferenceMap.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.imbryk.viewPager.LoopViewPager;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ColumnInfo;
import com.belravel.schooleducation.fragment.NewsListFragment;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.SchoolNewsService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.DepartmentNewsColumnTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartmentNewsActivity extends BaseActivity {

    private PagerSlidingTabStrip tabs;
    private LoopViewPager pager;
    String id;
    String interior;

    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;

    @Bind(R.id.mask_view)
    View mMaskView;

    @Bind(R.id.data_list_view)
    ListView mDataListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_news);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("");
        // The menu list's adapter is set up before init so the list is ready when a tab click
        // fills it; both calls need the views bound just above.
        initrequestData();
        init();
    }

    void init() {
        // The header starts empty and takes the intent's title extra only when it is not blank.
        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }

        tabs = (PagerSlidingTabStrip) this
                .findViewById(R.id.tabs);
        tabs.setIndicatorColor(getResources().getColor(R.color.holo_blue_00));
        tabs.setTextColor(getResources().getColor(R.color.black_475));

        pager = (LoopViewPager) findViewById(R.id.pager);

        tabs.setOnItemClickListener(new PagerSlidingTabStrip.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nowNewsFragmentPosition = position;
                NewsListFragment fragment = adapter.getFragment(nowNewsFragmentPosition);
                // The news request targets the tapped column's id; the fragment comes from
                // mPageReferenceMap, so it is found only once the pager has created it.
                fragment.requestNewsList(adapter.getData().get(position).id);
                List<ColumnInfo> secColumns = adapter.getData().get(position).secColumns;
                if (null != secColumns && secColumns.size() > 0) {
                    System.out.println("============1" + isCheck);
                    // Before any page-selected event nowSelectedPosition is still -1, so a tap on
                    // tab 0 at start counts as armed and that first tap already opens the menu.
                    if (position == 0 && nowSelectedPosition == -1) {
                        isCheck = true;
                    }
                    // the first click on a freshly selected tab only arms the menu; the next one toggles it
                    if (!isCheck) {
                        isCheck = true;
                    } else {
                        // The menu list is refilled with this column's secondary columns before it
                        // is shown or hidden, so it always lists the tapped column's entries.
                        notifyData(secColumns);
                        if (mMenuLayout.getVisibility() == LinearLayout.VISIBLE) {
                            outMenu();
                        } else {
                            inMenu();
                        }
                    }
                } else {
                    ViewUtils.gone(mMenuLayout, mMaskView);
                }
            }
        });

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change records the new page and disarms the menu toggle, so the next tab
                // tap only re-arms it.
                nowSelectedPosition = position;
                isCheck = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        requestData();
    }

    void initrequestData() {
        if (null == mChildColumnAdapter) {
            mChildColumnAdapter = new QuickAdapter<ColumnInfo>(mActivity, R.layout.item_secondary_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ColumnInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }
        mDataListView.setAdapter(mChildColumnAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sub-column's news is loaded into the fragment of the tab tapped last, which
                // swiping alone does not change, and the menu then closes.
                ColumnInfo info = mChildColumnAdapter.getItem(position);
                NewsListFragment fragment = adapter.getFragment(nowNewsFragmentPosition);
                fragment.requestNewsList(info.id);
                outMenu();
            }
        });
    }

    void requestData() {
        SchoolNewsService.getInstance().departmentNewsColumn(true, new MyAppServerTaskCallback<DepartmentNewsColumnTask.QueryParams, DepartmentNewsColumnTask.BodyJO, DepartmentNewsColumnTask.ResJO>() {
            @Override
            public void onSuccess(DepartmentNewsColumnTask.QueryParams queryParams, DepartmentNewsColumnTask.BodyJO bodyJO, DepartmentNewsColumnTask.ResJO responseData) {
                // The pager adapter is rebuilt from the returned column list on every successful
                // fetch; the failure and error callbacks change nothing.
                adapter = new
                        MyPagerAdapter(getSupportFragmentManager(), responseData.result);
                pager.setAdapter(adapter);
                // 4 dp converted to pixels for the current screen density, e.g. 8 px at density
                // 2.0.
                final int pageMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                                .getDisplayMetrics());
                pager.setPageMargin(pageMargin);
                // The strip is attached only after the pager has an adapter, which supplies the
                // tab titles through getPageTitle.
                tabs.setViewPager(pager);
            }

            @Override
            public void onFailure(DepartmentNewsColumnTask.QueryParams queryParams, DepartmentNewsColumnTask.BodyJO bodyJO, DepartmentNewsColumnTask.ResJO responseData) {

            }

            @Override
            public void onError(Throwable exception) {

            }
        });
    }

    void inMenu() {
        // 定义动画
        Animation translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(mMenuLayout, mMaskView);
        // 启动动画
        mMenuLayout.startAnimation(translate);

    }

    void outMenu() {
        // 定义动画
        Animation translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        ViewUtils.gone(mMenuLayout, mMaskView);
        // 启动动画
        mMenuLayout.startAnimation(translate);

    }

    /**
     * Whether the next tap on the current tab toggles the menu; cleared on each page change and
     * set by the first tap after it.
     */
    boolean isCheck = false;

    /**
     * Last page reported by onPageSelected, or -1 before the first such event.
     */
    int nowSelectedPosition = -1;
    /**
     * Tab index last tapped; the secondary-menu click loads news into this tab's fragment.
     */
    int nowNewsFragmentPosition;

    private MyPagerAdapter adapter;

    public class MyPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.ArrowTabProvider {

        private List<ColumnInfo> mColumnList;

        public MyPagerAdapter(FragmentManager fm, List<ColumnInfo> columnList) {
            super(fm);
            mColumnList = columnList;
        }

        public List<ColumnInfo> getData() {
            return mColumnList;
        }

        @Override
        public int getArrowIconResId(int position) {

            ColumnInfo columnInfo = mColumnList.get(position);
            if (null == columnInfo.secColumns || columnInfo.secColumns.size() <= 0) {
                return 0;
            } else {
                return R.drawable.arrow_down;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mColumnList.get(position).name;
        }


        @Override
        public int getCount() {
            return mColumnList.size();
        }

        @Override
        public NewsListFragment getItem(int position) {
            // The pager position is mapped back to an index into the column list before use, and
            // the fragment is stored under that index.
            int realPosition = LoopViewPager.toRealPosition(position, getCount());
            ColumnInfo cplColumnInfo = mColumnList.get(realPosition);
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so the map entry is set as each page is first created.
            NewsListFragment newsListFragment = NewsListFragment.newInstance(cplColumnInfo.id, interior);
            mPageReferenceMap.put(realPosition, newsListFragment);
            return newsListFragment;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
            mPageReferenceMap.remove(position);
        }

        /**
         * Returns null for a key whose fragment has not been created or has been removed.
         */
        public NewsListFragment getFragment(int key) {
            return mPageReferenceMap.get(key);
        }
    }

    // 记录每个fragment引用,允许我们访问它们的数据
    Map<Integer, NewsListFragment> mPageReferenceMap = new HashMap<>();

    QuickAdapter<ColumnInfo> mChildColumnAdapter;

    void notifyData(List<ColumnInfo> resultList) {
        mChildColumnAdapter.replaceAll(resultList);
        mChildColumnAdapter.notifyDataSetChanged();
    }
}

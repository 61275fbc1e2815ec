/*
 * Shows school news as swipeable tabs, one per top-level column fetched from the server, with a
 * NewsListFragment on each page. requestData builds MyPagerAdapter from the response and attaches
 * it to the loop pager and the tab strip. Until that request succeeds, adapter is null. getItem
 * records each shown fragment by its real position, so tab clicks and the sub-column menu can
 * later tell that fragment to reload with another column id. Columns with sub-columns get an arrow
 * on their tab, and a repeated tab click slides in a menu of those sub-columns over a mask view.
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
import butterknife.OnClick;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.imbryk.viewPager.LoopViewPager;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ColumnInfo;
import com.belravel.schooleducation.fragment.NewsListFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.SchoolNewsService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolNewsColumnTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 校园资讯
 */
public class SchoolNewsActivity extends BaseActivity {
    /**
     * These views are found by id in init rather than bound, and the tab strip is tied to the
     * pager only once the column request succeeds.
     */
    private PagerSlidingTabStrip tabs;
    private LoopViewPager pager;
    /**
     * Null until requestData succeeds; the tab-click and menu-click listeners read it.
     */
    private MyPagerAdapter adapter;

    @Bind(R.id.mask_view)
    View mMaskView;
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Feeds the sub-column menu list; notifyData swaps its contents for the sub-columns of the
     * clicked tab.
     */
    QuickAdapter<ColumnInfo> mChildColumnAdapter;

    /**
     * Maps a real (unlooped) position to the fragment shown for it. getItem fills it, skipping the
     * loop pager's extra copies (FragmentPagerAdapter never calls the destroyItem(View, ...) below).
     * getFragment returns null for a position with no stored fragment.
     */
    Map<Integer, NewsListFragment> mPageReferenceMap = new HashMap<>();
    /**
     * Real position of the last clicked tab, which picks the fragment that a sub-column choice
     * reloads. It stays 0 until a tab is clicked, and swiping does not change it.
     */
    int nowNewsFragmentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_news);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("");
        // Prepares only the local sub-column menu list; the server call is requestData at the end
        // of init.
        initrequestData();
        //如果有权限就显示
        if (getAppHelper().getPermissionList().contains("news:messageInfo:audit")) {
            // The header button bound to check appears only when the permission list holds the
            // audit permission.
            setHeaderRightBtn("审核");
        }

        init();
    }


    void init() {

        // A non-blank "title" extra replaces the empty title set in onCreate.
        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setIndicatorColor(getResources().getColor(R.color.holo_blue_00));
        tabs.setTextColor(getResources().getColor(R.color.black_475));
        pager = (LoopViewPager) findViewById(R.id.pager);

        tabs.setOnItemClickListener(new PagerSlidingTabStrip.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nowNewsFragmentPosition = position;
                // getFragment returns null if no fragment has been stored for this tab yet; in
                // that case only the menu logic below runs.
                NewsListFragment fragment = adapter.getFragment(nowNewsFragmentPosition);
                if (fragment != null) {
                    // Reloads the tab's list with the top-level column id, so clicking a tab after
                    // picking a sub-column shows the whole column again.
                    fragment.requestNewsList(adapter.getData().get(position).id);
                }
                List<ColumnInfo> resultList = adapter.getData().get(position).secColumns;
                if (resultList != null && resultList.size() > 0) {
                    //-1 当初第一次调用时 同时也刚加载 就会回调 此方法 所以也要 用isCheck 控制
                    System.out.println("============1" + isCheck);
                    // onPageSelected resets isCheck to false, so the first tab click after a page
                    // change only re-arms isCheck and returns with the menu closed; a second click
                    // toggles it. Before any page is selected, nowSelectedPosition is -1, so a
                    // click on tab 0 toggles at once.
                    if (position == 0 && nowSelectedPosition == -1) {
                        isCheck = true;
                    }
                    if (!isCheck) {
                        isCheck = true;
                        return;
                    } else {

                        notifyData(resultList);
                        // A visible menu is closed and a hidden one is opened, so repeated clicks
                        // on the same tab alternate.
                        if (mMenuLayout.getVisibility() == View.VISIBLE) {
                            outMenu();
                        } else {
                            inMenu();
                        }

                    }

                } else {
                    // A column without sub-columns has no menu, so any open menu and its mask are
                    // hidden without animation.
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
                // Only page changes reset isCheck here; nowNewsFragmentPosition is left unchanged.
                nowSelectedPosition = position;
                isCheck = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        requestData();
    }

    /**
     * Gate for the menu toggle on tab clicks: false after each page change, set true by the next
     * tab click. nowSelectedPosition holds the last selected page, or -1 before the first
     * onPageSelected.
     */
    boolean isCheck = false;
    int nowSelectedPosition = -1;


    void initrequestData() {
        if (mChildColumnAdapter == null) {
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reloads the fragment of the last clicked tab with the chosen sub-column's id,
                // then closes the menu.
                ColumnInfo resultList = mChildColumnAdapter.getItem(i);
                NewsListFragment fragment = adapter.getFragment(nowNewsFragmentPosition);
                if (fragment != null) {
                    fragment.requestNewsList(resultList.id);
                }
                outMenu();
            }
        });
    }

    void requestData() {
        SchoolNewsService.getInstance().schoolNewsColumn(true, new MyAppServerTaskCallback<SchoolNewsColumnTask.QueryParams, SchoolNewsColumnTask.BodyJO, SchoolNewsColumnTask.ResJO>() {
            @Override
            public void onSuccess(SchoolNewsColumnTask.QueryParams queryParams, SchoolNewsColumnTask.BodyJO bodyJO, SchoolNewsColumnTask.ResJO resJO) {
                // resJO.result becomes the column list; its order sets the tab order and the
                // positions used as keys in mPageReferenceMap.
                adapter = new MyPagerAdapter(getSupportFragmentManager(), resJO.result);
                pager.setAdapter(adapter);

                // Converts 4 dp to pixels for the current screen and truncates the result: density
                // 1.5 gives 6 px, density 3 gives 12 px.
                final int pageMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                                .getDisplayMetrics());
                pager.setPageMargin(pageMargin);
                // Attached after the pager has its adapter, so the tab strip can read titles and
                // arrow icons from it.
                tabs.setViewPager(pager);

            }

            @Override
            public void onFailure(SchoolNewsColumnTask.QueryParams queryParams, SchoolNewsColumnTask.BodyJO bodyJO, SchoolNewsColumnTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @OnClick(R.id.mask_view)
    void hideMenu() {
        outMenu();
    }

    /**
     * Makes the menu and mask visible before the slide-in animation starts on the menu.
     */
    void inMenu() {
        Animation translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(translate);
    }

    /**
     * Hides the menu and mask first, then starts the slide-out animation on the menu.
     */
    void outMenu() {
        Animation translate = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        ViewUtils.gone(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(translate);
    }

    void notifyData(List<ColumnInfo> resultList) {

        mChildColumnAdapter.replaceAll(resultList);
        mChildColumnAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.header_right_btn)
    void check() {
        ActivityNav.startSchoolNewsCheck(mActivity);
    }


    /**
     * Supplies one NewsListFragment per column, and the tab strip's titles and arrow icons, from
     * the same column list.
     */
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
            // Columns with sub-columns get the down-arrow drawable; all other columns return 0.
            ColumnInfo columnInfo = mColumnList.get(position);
            if (columnInfo.secColumns != null && columnInfo.secColumns.size() > 0) {
                return R.drawable.arrow_down;
            } else {
                return 0;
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
            // Looped 1..count are the pages shown; 0 and count+1 are the loop's extra copies.
            boolean shown = position > 0 && position <= getCount();
            // The flag is computed before conversion because afterwards an extra loop copy maps to
            // the same real index as a shown page and can no longer be told apart.
            position = LoopViewPager.toRealPosition(position, getCount());
            ColumnInfo cplColumnInfo = mColumnList.get(position);
            // Each call builds a new fragment for the column's id with the "external" argument.
            NewsListFragment newsListFragment = NewsListFragment.newInstance(cplColumnInfo.id, "external");
            if (shown) {
                mPageReferenceMap.put(position, newsListFragment);
            }
            return newsListFragment;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
            mPageReferenceMap.remove(position);
        }

        public NewsListFragment getFragment(int key) {
            return mPageReferenceMap.get(key);
        }
    }
}

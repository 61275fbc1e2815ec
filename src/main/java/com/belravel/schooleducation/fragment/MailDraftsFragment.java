/*
 * Shows the user's mail drafts as a paged list whose rows slide open a two-button swipe menu. Each
 * resume fetches page 1 through MailService. A pull at the top reloads page 1, and a pull at the
 * bottom asks for the next page. The shared mPageIndex tells notifyData whether a response
 * replaces the list or is appended, and any failure steps it back by one. ViewTipModule gets the
 * success or fail state after every load, and its getData callback reloads page 1. hideRefreshBtn
 * stops the spinner after each outcome. init relies on the views bound in onCreateView.
 */
package com.belravel.schooleducation.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MailDraftTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class MailDraftsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    SwipeMenuListView dataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Created once and kept across view recreation, so rows loaded earlier stay until the next
     * page-1 reload replaces them.
     */
    QuickAdapter<MailInfo> mDataQuickAdapter;

    /**
     * Last page asked for. It starts at 1, is set by requestData, is raised by bottom pulls and is
     * lowered by one on any failed load.
     */
    int mPageIndex = 1;

    ViewTipModule mViewTipModule;
    String id;
    /**
     * Sent with the clicked mail's id to ActivityNav.startEmailDetails.
     */
    String flag="1";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onActivityCreated has called init,
        // so mViewTipModule exists before any callback uses it. Coming back to the fragment always
        // reloads page 1 and replaces the list.
        requestData(1);
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);

        initDataAdapter();
        initMenuListView();
        // Built after the adapter and menu are wired. Its getData callback reloads page 1.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });
    }

    void initMenuListView(){
        // Each row's menu gets two 90 dp items added in order, so edit is index 0 and delete is
        // index 1 in onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "edit" item
                SwipeMenuItem updateItem = new SwipeMenuItem(mActivity);
                updateItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                        0xCE)));
                // set item width
                updateItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                updateItem.setTitle("编辑");
                updateItem.setTitleSize(18);
                updateItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(updateItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // set item width
                deleteItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        dataListView.setMenuCreator(creator);
        dataListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes the adapter's rows and index picks the menu button (0 edit, 1
                // delete). Every index falls to default and returns false.
                MailInfo item = mDataQuickAdapter.getItem(position);

                // no menu action is handled yet
                switch (index) {
                    default:
                        return false;
                }
            }
        });

        // set SwipeListener
        dataListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });
    }

    void initDataAdapter() {
        // The null check reuses an existing adapter when the view is rebuilt; the new list view is
        // still handed that same adapter below.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<MailInfo>(mActivity, R.layout.item_mail_receive) {
                @Override
                protected void convert(BaseAdapterHelper helper, MailInfo item) {
                    helper.setText(R.id.mail_name, item.recEmp.name);
                    helper.setText(R.id.mail_date, item.createDate);
                    helper.setText(R.id.mail_title, item.title);
                    helper.setText(R.id.mail_content, item.content);

                    // fileCount is parsed as an integer, so a non-numeric value throws
                    // NumberFormatException while the row is bound. Above zero shows the
                    // attachment icon and zero hides it; a negative count matches neither branch
                    // and leaves the recycled row's visibility as it was.
                    if(Integer.parseInt(item.fileCount)>0){
                        helper.setVisible(R.id.mail_adjunct,true);
                    }else if(Integer.parseInt(item.fileCount)==0){
                        helper.setVisible(R.id.mail_adjunct,false);
                    }
                }
            };
        }
        dataListView.setAdapter(mDataQuickAdapter);

        // Position i maps straight to the adapter item. Its id and flag "1" open the detail
        // screen.
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MailInfo mailInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startEmailDetails(mActivity, mailInfo.id,flag);
            }
        });
    }



    void requestData(final int pagerIndex) {
        // Stored before the call so that notifyData, which runs when the response arrives, can
        // tell a first page from a later one.
        mPageIndex = pagerIndex;
        MailService.getInstance().MailDraft(true,pagerIndex,new MyAppServerTaskCallback<MailDraftTask.QueryParams, MailDraftTask.BodyJO, MailDraftTask.ResJO>() {
            @Override
            public void onSuccess(MailDraftTask.QueryParams queryParams, MailDraftTask.BodyJO bodyJO, MailDraftTask.ResJO resJO) {
                // On success the spinner is scheduled to stop and resJO.result goes to notifyData,
                // which reads mPageIndex as it stands at that moment.
                mViewTipModule.showSuccessState();
                hideRefreshBtn();
                List<MailInfo> resultList = resJO.result;
                notifyData(resultList);
            }

            @Override
            public void onFailure(MailDraftTask.QueryParams queryParams, MailDraftTask.BodyJO bodyJO, MailDraftTask.ResJO resJO) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // Stepping back one undoes the advance. If page 3 fails, mPageIndex becomes 2 and
                // the next bottom pull asks for page 3 again. A failed page 1 leaves 0, so the
                // next bottom pull requests page 1 and replaces the list.
                mPageIndex--;
            }

            @Override
            public void onError(Throwable e) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                mPageIndex--;
            }
        });
    }

    void notifyData(List<MailInfo> resultList) {
        // Page 1 replaces every row, so a resume or top pull drops drafts that are gone. Any other
        // page appends; for example, page 2's rows go after page 1's.
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1. A bottom pull advances one page, for example from 2 to 3,
        // and requestData then stores that same value again. Any other direction does nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Called from all three requestData callbacks, so the spinner stops whether a load succeeds,
     * fails or throws.
     */
    void hideRefreshBtn() {
        // new Handler() uses the calling thread's Looper. runOnUiThread then stops the spinner on
        // the UI thread one second after a load ends.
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

/*
 * Lists the groups of one qun, chosen by the "qunId" intent extra, in a swipe list whose rows
 * offer edit and delete. onCreate binds views and builds the adapter and swipe menu once. onResume
 * reloads the groups from ContactWebService every time the screen comes back, so groups added or
 * edited in screens opened from here show up on return. Deleting goes through the server and then
 * reloads the list, and the header right button opens the add-group screen.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.QunGroupInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryQunGroupListTask;
import com.belravel.schooleducation.webapi.task.QunDeleteGroupTask;

import java.util.List;

/**
 * 分组管理
 */
public class GroupManageActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    SwipeMenuListView dataListView;

    /**
     * One adapter is kept across reloads; notifyData swaps its rows rather than replacing the
     * adapter.
     */
    QuickAdapter<QunGroupInfo> mDataQuickAdapter;

    /**
     * Read in init from the "qunId" extra and passed to every server request and to every screen
     * opened from here.
     */
    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_manage);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("分组管理");
        setHeaderRightBtn("添加");

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate on first show and again whenever the user returns, which keeps
        // the list in step with the add and edit screens.
        requestData();
    }

    /**
     * Both helpers use dataListView, so this must run after ButterKnife.bind.
     */
    void init() {
        mQunId = getIntent().getStringExtra("qunId");
        initDataAdapter();
        initMenuListView();
    }


    void initMenuListView() {
        // Every row gets the same two items, and their order fixes the index the click listener
        // sees: 0 is edit and 1 is delete.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem updateItem = new SwipeMenuItem(mActivity);
                updateItem.setBackground(new ColorDrawable(Color.rgb(0xC9,
                        0xC9, 0xCE)));
                // The 90 dp width is converted to pixels so the buttons keep the same physical
                // size on screens of any density.
                updateItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                updateItem.setTitle("编辑");
                updateItem.setTitleSize(18);
                updateItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(updateItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                deleteItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        dataListView.setMenuCreator(mSwipeMenuCreator);

        dataListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {
                        // position is the adapter row whose menu was swiped open, so this is the
                        // group the user acted on.
                        final QunGroupInfo groupInfo = mDataQuickAdapter.getItem(position);

                        switch (index) {
                            case 0:
                                // Opens the edit screen with the qun id and the group's id and
                                // current name.
                                ActivityNav.startQunUpdateGroup(mActivity, mQunId, groupInfo.id, groupInfo.name);
                                break;
                            case 1:
                                // delete
                                if (!("0".equals(groupInfo.id) || "-1".equals(groupInfo.id))) {
                                    requestDeleteGroup(groupInfo.id);
                                } else {
                                    ToastUtils.show(mActivity, "系统分组，不可删除");
                                }
                                break;
                        }

                        return false;
                    }
                });

        dataListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });
    }


    void initDataAdapter() {
        // The null check keeps an existing adapter and its rows if this runs again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunGroupInfo>(mActivity,
                    R.layout.qun_group_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                       QunGroupInfo data) {
                    // Each row shows only the group name.
                    helper.setText(R.id.title_text, data.name);
                }
            };
        }

        dataListView.setAdapter(mDataQuickAdapter);

        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


    void requestDeleteGroup(String groupId) {
        // Each of the three callbacks dismisses this dialog, so it does not outlive the request
        // whether it succeeds, fails or errors.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "删除中...");
        loadDialog.show();

        ContactWebService.getInstance().deleteQunGroup(true, groupId, new MyAppServerTaskCallback<QunDeleteGroupTask.QueryParams, QunDeleteGroupTask.BodyJO, QunDeleteGroupTask.ResJO>() {
            @Override
            public void onSuccess(QunDeleteGroupTask.QueryParams queryParams, QunDeleteGroupTask.BodyJO bodyJO, QunDeleteGroupTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, "删除成功");
                // After a successful delete the whole list is fetched again instead of removing
                // the row locally, so the rows match the server.
                requestData();
            }

            @Override
            public void onFailure(QunDeleteGroupTask.QueryParams queryParams, QunDeleteGroupTask.BodyJO bodyJO, QunDeleteGroupTask.ResJO resJO) {
                loadDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                loadDialog.dismiss();
            }
        });

    }


    void requestData() {
        // On success the server's list replaces the rows; failure and error leave the current rows
        // as they were.
        ContactWebService.getInstance().queryQunGroupList(true, mQunId, new MyAppServerTaskCallback<QueryQunGroupListTask.QueryParams, QueryQunGroupListTask.BodyJO, QueryQunGroupListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunGroupListTask.QueryParams queryParams, QueryQunGroupListTask.BodyJO bodyJO, QueryQunGroupListTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(QueryQunGroupListTask.QueryParams queryParams, QueryQunGroupListTask.BodyJO bodyJO, QueryQunGroupListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Replaces every row with the given list, so groups removed elsewhere disappear too.
     */
    void notifyData(List<QunGroupInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Wired to the header right button ("添加") through the ButterKnife binding.
     */
    @OnClick(R.id.header_right_btn)
    void toAdd() {
        ActivityNav.startAddGroup(mActivity, mQunId);
    }

}

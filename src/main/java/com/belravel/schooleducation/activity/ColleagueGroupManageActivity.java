/*
 * Lists the groups of one qun in a swipe-menu list, using the qun id from the "qunId" intent
 * extra. Each row offers edit and delete, and a header button adds a group. The list is fetched
 * again from ContactWebService on every onResume and after each successful delete, and notifyData
 * replaces the adapter's contents in one step. Edit and add hand off to other screens through
 * ActivityNav, while delete runs here behind a loading dialog. mQunId is read in onCreate, which
 * runs before the first onResume, so every fetch has it.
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

public class ColleagueGroupManageActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    SwipeMenuListView dataListView;

    /**
     * Holds the rows shown in dataListView; menu clicks look up groups in it by row position, so
     * its order must match what is displayed.
     */
    QuickAdapter<QunGroupInfo> mDataQuickAdapter;

    /**
     * Taken from the intent and null if the extra is absent; passed unchanged to every request and
     * navigation call.
     */
    String mQunId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        // Binding must come before init, because init uses dataListView straight away.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("分组管理");
        setHeaderRightBtn("添加");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the screen comes back to the front, such as
        // after returning from a screen opened through ActivityNav.
        requestData();
    }

    void init() {
        mQunId = getIntent().getStringExtra("qunId");
        // The adapter is created before the menu click listener is installed, since that listener
        // reads rows from it.
        initDataAdapter();
        initMenuListView();
    }

    void initMenuListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Items are added edit first, then delete, so they get menu indices 0 and 1, the
            // values onMenuItemClick switches on.
            @Override
            public void create(SwipeMenu menu) {
                // create "edit" item
                SwipeMenuItem updateItem = new SwipeMenuItem(
                        mActivity);
                // set item background
                updateItem.setBackground(new ColorDrawable(Color.rgb(0xC9,
                        0xC9, 0xCE)));
                // set item width
                updateItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                // set item title
                updateItem.setTitle("编辑");
                // set item title fontsize
                updateItem.setTitleSize(18);
                // set item title font color
                updateItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(updateItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mActivity);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        dataListView.setMenuCreator(creator);

        // listen for menu item clicks
        dataListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes the adapter, the same list the visible rows were drawn from.
                QunGroupInfo groupInfo = mDataQuickAdapter.getItem(position);
                switch (index) {
                    case 0:// 编辑
                        ActivityNav.startColleagueUpdateGroup(mActivity, mQunId, groupInfo.id, groupInfo.name);
                        break;
                    case 1:// 删除
                        // Groups with id "0" or "-1" are refused with a toast saying system groups
                        // cannot be deleted, and no request is sent.
                        if ("0".equals(groupInfo.id) || "-1".equals(groupInfo.id)) {
                            ToastUtils.show(mActivity, "系统分组，不可删除");
                            return false;
                        }
                        requestDeleteGroup(groupInfo.id);
                        break;
                }
                return false;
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
        // The null check keeps a single adapter if this runs again, and the list is attached to it
        // either way.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunGroupInfo>(mActivity, R.layout.qun_group_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, QunGroupInfo item) {
                    helper.setText(R.id.title_text, item.name);
                }
            };
        }
        dataListView.setAdapter(mDataQuickAdapter);
        // Row taps do nothing, so actions come only from the swipe menu and the header button.
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }

        });
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        ActivityNav.startAddColleagueGroup(mActivity, mQunId);
    }

    void requestDeleteGroup(String groupId) {
        // Each of the three callbacks dismisses the dialog, so it comes down however the request
        // ends.
        final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "删除中...");
        loadDialog.show();
        ContactWebService.getInstance().deleteQunGroup(true, groupId, new MyAppServerTaskCallback<QunDeleteGroupTask.QueryParams, QunDeleteGroupTask.BodyJO, QunDeleteGroupTask.ResJO>() {
            @Override
            public void onSuccess(QunDeleteGroupTask.QueryParams queryParams, QunDeleteGroupTask.BodyJO bodyJO, QunDeleteGroupTask.ResJO resJO) {
                loadDialog.dismiss();
                ToastUtils.show(mActivity, "删除成功");
                // The list is fetched again rather than the row being dropped locally, so it
                // matches the server after the delete.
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
        ContactWebService.getInstance().queryQunGroupList(true, mQunId, new MyAppServerTaskCallback<QueryQunGroupListTask.QueryParams, QueryQunGroupListTask.BodyJO, QueryQunGroupListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunGroupListTask.QueryParams queryParams, QueryQunGroupListTask.BodyJO bodyJO, QueryQunGroupListTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            // On failure or error nothing is changed, so the list keeps whatever it showed before.
            @Override
            public void onFailure(QueryQunGroupListTask.QueryParams queryParams, QueryQunGroupListTask.BodyJO bodyJO, QueryQunGroupListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void notifyData(List<QunGroupInfo> resultList) {
        // replaceAll discards the current rows, so the result becomes the whole list; for example,
        // 5 rows shown and 3 returned leaves 3.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}

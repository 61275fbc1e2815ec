/*
 * Shows the group-join requests from ContactWebService as a list and lets the user agree to or
 * reject pending ones. onCreate builds the adapter and a ViewTipModule, then loads page 1 of the
 * list. A successful load replaces the adapter's contents, and a failed one switches the
 * ViewTipModule to its fail state, whose retry callback loads again. Tapping agree or reject sends
 * the decision, updates the row at once, and reloads the list if the server call fails.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.VerifyMessageInfo;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CreateApplyListTask;
import com.belravel.schooleducation.webapi.task.DisposeApplyTask;

import java.util.List;

public class VerifyMessageActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Switches the screen between data and failure views; its getData callback is the retry path
     * into requestData.
     */
    ViewTipModule mViewTipModule;
    /**
     * Created once in initDataAdapter; notifyData swaps its whole item list.
     */
    QuickAdapter<VerifyMessageInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_message);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("验证消息");
        init();
    }

    /**
     * The adapter and mViewTipModule must exist before requestData, because its callbacks call
     * showSuccessState or showFailState and notifyData uses the adapter.
     */
    void init() {
        initDataAdapter();

        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    /**
     * The null check keeps an existing adapter and its items if this runs again, and the ListView
     * is pointed at it each time.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<VerifyMessageInfo>(mActivity, R.layout.item_verify_message) {
                @Override
                protected void convert(BaseAdapterHelper helper, final VerifyMessageInfo item) {
                    ImageView imageView = helper.getView(R.id.ico_img);
                    // Rows without an avatar URL fall back to the bundled default icon.
                    if (MyTextUtils.isNotBlank(item.avatar)) {
                        ImageLoaderHelper.displayImage(item.avatar, imageView);
                    } else {
                        imageView.setImageResource(R.drawable.friend_default_ico_63);
                    }
                    helper.setText(R.id.title_text, item.groupName);
                    helper.setText(R.id.content_text, item.name + "申请加入该群");
                    helper.setText(R.id.remark_text, item.remark);
                    // State "1" with option "0" shows the agree and reject buttons, and state "1"
                    // with any other option shows 等待审核. State "0" shows 已拒绝 and "2" shows 已同意;
                    // these are also the values the buttons write. A state outside these three
                    // sets no visibility or result text for the row.
                    switch (item.state) {
                        case "1":
                            if ("0".equals(item.option)) {
                                helper.setVisible(R.id.operate_layout, true);
                                helper.setVisible(R.id.result_layout, false);
                                helper.setOnClickListener(R.id.agree_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The row switches to agreed at once, without waiting for
                                        // the server. The failure and error callbacks reload the
                                        // list, so the row then shows the server's state again.
                                        requestDisposApply(item.id, "2");
                                        item.state = "2";
                                        notifyDataSetChanged();
                                    }
                                });
                                helper.setOnClickListener(R.id.reject_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Same pattern as agree, with "0" for both the request and
                                        // the local state.
                                        requestDisposApply(item.id, "0");
                                        item.state = "0";
                                        notifyDataSetChanged();
                                    }
                                });
                            } else {
                                helper.setVisible(R.id.operate_layout, false);
                                helper.setVisible(R.id.result_layout, true);
                                helper.setText(R.id.result_text, "等待审核");
                            }
                            break;
                        case "0":
                            helper.setVisible(R.id.operate_layout, false);
                            helper.setVisible(R.id.result_layout, true);
                            helper.setText(R.id.result_text, "已拒绝");
                            break;
                        case "2":
                            helper.setVisible(R.id.operate_layout, false);
                            helper.setVisible(R.id.result_layout, true);
                            helper.setText(R.id.result_text, "已同意");
                            break;
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    /**
     * Each row passes its item.id as applyUserId. Success only shows a toast and keeps the locally
     * changed row, while failure or error reloads the list so the rows match the server.
     */
    void requestDisposApply(String applyUserId, String state) {
        ContactWebService.getInstance().disposeApplyTask(true, applyUserId, state, new MyAppServerTaskCallback<DisposeApplyTask.QueryParams, DisposeApplyTask.BodyJO, DisposeApplyTask.ResJO>() {
            @Override
            public void onSuccess(DisposeApplyTask.QueryParams queryParams, DisposeApplyTask.BodyJO bodyJO, DisposeApplyTask.ResJO resJO) {
                ToastUtils.show(mActivity, "处理成功");
            }

            @Override
            public void onFailure(DisposeApplyTask.QueryParams queryParams, DisposeApplyTask.BodyJO bodyJO, DisposeApplyTask.ResJO resJO) {
                ToastUtils.show(mActivity, "处理失败");
                requestData();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "处理失败");
                requestData();
            }
        });
    }

    /**
     * Requests page 1 on every call, including retries and reloads after a failed decision.
     */
    void requestData() {
        ContactWebService.getInstance().queryApplyList(true, 1, new MyAppServerTaskCallback<CreateApplyListTask.QueryParams, CreateApplyListTask.BodyJO, CreateApplyListTask.ResJO>() {
            @Override
            public void onSuccess(CreateApplyListTask.QueryParams queryParams, CreateApplyListTask.BodyJO bodyJO, CreateApplyListTask.ResJO resJO) {
                // Success shows the data view first, then fills the list with resJO.result.
                mViewTipModule.showSuccessState();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(CreateApplyListTask.QueryParams queryParams, CreateApplyListTask.BodyJO bodyJO, CreateApplyListTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * replaceAll discards the current rows, so a reload after a failed decision also undoes any
     * row changed locally.
     */
    void notifyData(List<VerifyMessageInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}

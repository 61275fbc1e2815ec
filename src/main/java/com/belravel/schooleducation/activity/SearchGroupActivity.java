/*
 * Lets the user search groups by the entered text and apply to join one. The search button
 * triggers requestData, which queries the group list through ContactWebService. A non-empty result
 * fills the adapter; an empty result, a failure or an error shows a toast. Each row's apply button
 * calls applyAddQun with that row's QunInfo. When the reply's state is "true", the item's state
 * becomes "N" and the list redraws, so the row shows the waiting button instead of apply.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.QunInfo;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ApplyAddQunTask;
import com.belravel.schooleducation.webapi.task.QueryQunListTask;

import java.util.List;

/**
 * 添加群
 */

public class SearchGroupActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.group_number_input)
    EditText groupNumberInput;
    /**
     * Created in initDataAdapter during onCreate. notifyData and applyAddQun both assume it
     * exists.
     */
    QuickAdapter<QunInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("添加群");
        init();
    }

    void init() {
        initDataAdapter();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.item_search_group) {
                @Override
                protected void convert(BaseAdapterHelper helper, final QunInfo item) {
                    helper.setText(R.id.title_text, item.name);
                    helper.setText(R.id.content_text, item.remark);
                    // Set on every convert call because rows are reused, so a tap applies to the
                    // group the row currently shows.
                    helper.setOnClickListener(R.id.apply_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyAddQun(item);
                        }
                    });
                    // Any state other than "Y", including null, shows the waiting button instead
                    // of the apply button.
                    if ("Y".equals(item.state)) {
                        helper.setVisible(R.id.apply_btn, true);
                        helper.setVisible(R.id.wait_btn, false);
                    } else {
                        helper.setVisible(R.id.apply_btn, false);
                        helper.setVisible(R.id.wait_btn, true);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @OnClick(R.id.search_btn)
    void requestData() {

        // The text is passed on as typed, with no blank check, so an empty string is also sent as
        // the query.
        String groupNumberText = groupNumberInput.getText().toString();

        ContactWebService.getInstance().queryQunList(true, groupNumberText, new MyAppServerTaskCallback<QueryQunListTask.QueryParams, QueryQunListTask.BodyJO, QueryQunListTask.ResJO>() {
            @Override
            public void onSuccess(QueryQunListTask.QueryParams queryParams, QueryQunListTask.BodyJO bodyJO, QueryQunListTask.ResJO resJO) {
                // A null or empty result leaves the adapter untouched, so rows from an earlier
                // search stay visible beside the toast.
                if (resJO.result != null && resJO.result.size() > 0) {
                    notifyData(resJO.result);
                } else {
                    ToastUtils.show(mActivity, "暂无可加入的群");
                }
            }

            @Override
            public void onFailure(QueryQunListTask.QueryParams queryParams, QueryQunListTask.BodyJO bodyJO, QueryQunListTask.ResJO resJO) {
                ToastUtils.show(mActivity, "搜索失败，请稍后重试");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(mActivity, "网络异常，请稍后重试");
            }
        });
    }

    void applyAddQun(final QunInfo qunInfo) {
        // Only the group's id is sent, and the row changes only after the reply arrives.
        ContactWebService.getInstance().applyAddQun(true, qunInfo.id, new MyAppServerTaskCallback<ApplyAddQunTask.QueryParams, ApplyAddQunTask.BodyJO, ApplyAddQunTask.ResJO>() {
            @Override
            public void onSuccess(ApplyAddQunTask.QueryParams queryParams, ApplyAddQunTask.BodyJO bodyJO, ApplyAddQunTask.ResJO resJO) {
                if (resJO.result != null) {
                    ToastUtils.show(mActivity, resJO.result.message);

                    // Only the string "true" counts as applied. The item changes in place, and
                    // notifyDataSetChanged re-runs convert, which now hides the apply button.
                    if ("true".equals(resJO.result.state)) {
                        qunInfo.state = "N";
                        mDataQuickAdapter.notifyDataSetChanged();
                    }
                }
            }

            // On failure or error the row is left as it was, and nothing is shown to the user.
            @Override
            public void onFailure(ApplyAddQunTask.QueryParams queryParams, ApplyAddQunTask.BodyJO bodyJO, ApplyAddQunTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    void notifyData(List<QunInfo> resultList) {
        // Each search's results fully replace the previous rows.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}

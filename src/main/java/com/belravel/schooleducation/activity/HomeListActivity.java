/*
 * Lists the apps of the application center, the enabled ones first and the disabled ones after
 * them, with a section header where the state changes. onCreate binds the views and calls init,
 * which applies the intent's title and creates a ViewTipModule whose callback reruns requestData.
 * onResume sets up the adapter and fetches the list, so the data is reloaded each time the screen
 * comes back to the front. A successful reply marks the module's success state, merges the two
 * lists into one and hands it to notifyData. A failure or error marks the fail state instead.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.HomeListInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.HomeWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.HomeListTask;

import java.util.List;

/**
 * 文件名:HomeListActivity
 * 备注：应用中心
 */
public class HomeListActivity extends BaseActivity {

    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    ViewTipModule mViewTipModule;

    QuickAdapter<HomeListInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        setHeaderBackBtn();
        // Starts with an empty title; init replaces it only when the "title" extra is not blank.
        setHeaderTitle("");
        ButterKnife.bind(this);
        init();
    }

    /**
     * 功能备注：初始化数据
     */
    void init() {
        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }
        // The module is given the outer frame and the data layout. requestData reports back to it
        // through showSuccessState and showFailState, and its getData callback runs requestData
        // again.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is built only on the first resume, but it is set on the list and the click
        // listener is attached again on every resume.
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<HomeListInfo>(mActivity, R.layout.item_home_list) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeListInfo item) {
                    View layoutView = helper.getView(R.id.py_layout);
                    // A row shows its section header when it is the first row or when its state
                    // differs from the row above. For states true, true, false, the header appears
                    // on rows 0 and 2 and is hidden on row 1, giving one header per run of equal
                    // states.
                    if (helper.getPosition() != 0) {
                        HomeListInfo homeListInfo = getItem(helper.getPosition() - 1);
                        if (homeListInfo.state.equals(item.state)) {
                            ViewUtils.gone(layoutView);
                        } else {
                            ViewUtils.visible(layoutView);
                            // The header text is chosen from the state string, with "true" and
                            // "false" each getting its own label.
                            if ("true".equals(item.state)) {
                                helper.setText(R.id.py_text, "已安装应用");
                            } else if ("false".equals(item.state)) {
                                helper.setText(R.id.py_text, "未安装应用");
                            }
                        }
                    } else {
                        ViewUtils.visible(layoutView);
                        if ("true".equals(item.state)) {
                            helper.setText(R.id.py_text, "已安装应用");
                        } else if ("false".equals(item.state)) {
                            helper.setText(R.id.py_text, "未安装应用");
                        }
                    }
                    ImageView imageView = helper.getView(R.id.iv_image);
                    ImageLoaderHelper.displayImage(item.icon, imageView);
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header or footer views, so the clicked position indexes the
                // adapter directly.
                ActivityNav.startHomeListDetailsActivity(mActivity, mDataQuickAdapter.getItem(position));
            }
        });
    }


    /**
     * 功能备注：获取数据
     */
    void requestData() {
        HomeWebService.getInstance().queryHomeList(true, new MyAppServerTaskCallback<HomeListTask.QueryParams,
                HomeListTask.BodyJO, HomeListTask.ResJO>() {
            @Override
            public void onSuccess(HomeListTask.QueryParams queryParams, HomeListTask.BodyJO bodyJO, HomeListTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // Each disabled app is appended in order to the end of the enable list, and that
                // list itself is then shown. For example, enable [A, B] and disable [C] become [A,
                // B, C], which keeps each state in one contiguous run for the section headers.
                List<HomeListInfo> homeEnable = resJO.result.enable;
                List<HomeListInfo> homeDisable = resJO.result.disable;
                int len = homeDisable.size();
                for (int i = 0; i < len; i++) {
                    homeEnable.add(homeDisable.get(i));
                }
                notifyData(homeEnable);
            }

            @Override
            public void onFailure(HomeListTask.QueryParams queryParams, HomeListTask.BodyJO bodyJO, HomeListTask.ResJO resJO) {
                // Failure and error both switch the module to its fail state; the list keeps
                // whatever it showed before.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }


    void notifyData(List<HomeListInfo> mHomeListInfoList) {
        // replaceAll swaps the adapter's whole content for the merged list.
        mDataQuickAdapter.replaceAll(mHomeListInfoList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}

package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.HomeListInfo;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.webapi.HomeWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.StartHomeApplyTask;
import com.belravel.schooleducation.webapi.task.StopHomeApplyTask;
import com.belravel.schooleducation.widget.CircularImage;

/**
 * 文件名:HomeListDetailsActivity
 * 备注：应用详情界面
 */
public class HomeListDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_image)
    CircularImage ivImage;


    @Bind(R.id.name_text)
    TextView nameText;

    @Bind(R.id.content_text)
    TextView contentText;

    @Bind(R.id.btnBottom)
    Button btnBottom;

    HomeListInfo homeListInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list_details);
        setHeaderBackBtn();
        setHeaderTitle("应用详情");
        ButterKnife.bind(this);
        init();
    }

    void init() {
        // The extra must be present, since showView reads fields of the item straight away.
        homeListInfo = (HomeListInfo) getIntent().getSerializableExtra("homeInfo");
        showView(homeListInfo);
    }


    void showView(HomeListInfo resultInfo) {
        ImageLoaderHelper.displayImage(resultInfo.icon, ivImage);
        nameText.setText(resultInfo.name);
        contentText.setText(resultInfo.abstracts);
        // state must not be null, since a switch on a null String throws NullPointerException;
        // values other than "false" and "true" leave the button unchanged.
        switch (resultInfo.state) {
            // A disabled app gets the enable label and the dispose background; an enabled app gets
            // the stop label and the done background.
            case "false":
                btnBottom.setText("启用");
                btnBottom.setBackgroundResource(R.drawable.common_main_color_round_shape_have_dispose);
                break;
            case "true":
                btnBottom.setText("停用");
                btnBottom.setBackgroundResource(R.drawable.common_main_color_round_shape_have_done);
                break;
        }
    }

    /**
     * "true" stops the app and "false" starts it. The button and the local state flip before the
     * server replies, and a failed or errored request reverts them.
     */
    @OnClick(R.id.btnBottom)
    void toDo() {
        // Comparing against literals means a null or unexpected state matches neither branch, and
        // the click does nothing.
        if ("true".equals(homeListInfo.state)) {
            btnBottom.setText("启用");
            btnBottom.setBackgroundResource(R.drawable.common_main_color_round_shape_have_dispose);
            homeListInfo.state = "false";
            // The stop request goes out after the local state already reads "false", so a success
            // needs no further work.
            HomeWebService.getInstance().stopHomeApply(true, homeListInfo.id, new MyAppServerTaskCallback<StopHomeApplyTask.QueryParams,
                    StopHomeApplyTask.BodyJO, StopHomeApplyTask.ResJO>() {
                @Override
                public void onSuccess(StopHomeApplyTask.QueryParams queryParams, StopHomeApplyTask.BodyJO bodyJO, StopHomeApplyTask.ResJO resJO) {

                }

                @Override
                public void onFailure(StopHomeApplyTask.QueryParams queryParams, StopHomeApplyTask.BodyJO bodyJO, StopHomeApplyTask.ResJO resJO) {
                    // Resetting state before showView lets that one method restore both the label
                    // and the background.
                    homeListInfo.state = "true";
                    showView(homeListInfo);
                }

                @Override
                public void onError(Throwable throwable) {
                    homeListInfo.state = "true";
                    showView(homeListInfo);
                }
            });
        } else if ("false".equals(homeListInfo.state)) {
            btnBottom.setText("停用");
            btnBottom.setBackgroundResource(R.drawable.common_main_color_round_shape_have_done);
            homeListInfo.state = "true";
            // Mirror of the stop branch: the state already reads "true" when the start request is
            // sent.
            HomeWebService.getInstance().startHomeApply(true, homeListInfo.id, new MyAppServerTaskCallback<StartHomeApplyTask.QueryParams,
                    StartHomeApplyTask.BodyJO, StartHomeApplyTask.ResJO>() {
                @Override
                public void onSuccess(StartHomeApplyTask.QueryParams queryParams, StartHomeApplyTask.BodyJO bodyJO, StartHomeApplyTask.ResJO resJO) {

                }

                @Override
                public void onFailure(StartHomeApplyTask.QueryParams queryParams, StartHomeApplyTask.BodyJO bodyJO, StartHomeApplyTask.ResJO resJO) {
                    // Reverts to "false", and showView then redraws the enable label and its
                    // background.
                    homeListInfo.state = "false";
                    showView(homeListInfo);
                }

                @Override
                public void onError(Throwable throwable) {
                    homeListInfo.state = "false";
                    showView(homeListInfo);
                }
            });
        }
    }
}

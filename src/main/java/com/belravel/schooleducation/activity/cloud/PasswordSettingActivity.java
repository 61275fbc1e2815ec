/*
 * Screen for setting or removing a password on one cloud-drive item, whose id init reads from the
 * launching Intent. doEncrypt checks that both password fields are non-blank and equal, then asks
 * the cloud service to encrypt the item with that password. doUnEncrypt sends a removal request
 * for the same id without reading either field. Each request reports its outcome in a toast, only
 * success closes the screen, and no dialog is shown while a request is pending.
 */
package com.belravel.schooleducation.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.CloudPlateWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.EncryptFileTask;
import com.belravel.schooleducation.webapi.task.UnEncryptFileTask;

public class PasswordSettingActivity extends BaseActivity {

    String plateId;


    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.password_check_et)
    EditText passwordCheckEt;
    @Bind(R.id.check_btn)
    Button checkBtn;
    @Bind(R.id.un_check_btn)
    Button unCheckBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_settting_act);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("设置密码");

        // init runs after binding; plateId is read once here and used by both button handlers.
        init();
    }

    void init() {
        Intent intent = getIntent();
        plateId = intent.getStringExtra("plateId");
    }

    @OnClick(R.id.check_btn)
    void doEncrypt() {
        String password = passwordEt.getText().toString();
        // Checks run in order: blank password, blank confirmation, then mismatch, each stopping
        // with its own toast. For example, "abc" and "abd" pass both blank checks and stop at the
        // mismatch.
        if(MyTextUtils.isBlank(password)) {
            ToastUtils.show(mActivity, "请输入密码");
            return;
        }

        String pwd = passwordCheckEt.getText().toString();
        if(MyTextUtils.isBlank(pwd)) {
            ToastUtils.show(mActivity, "请输入确认密码");
            return;
        }
        if(!password.equals(pwd)) {
            ToastUtils.show(mActivity, "密码输入不一致");
            return;
        }

        // pwd is the value sent; after the equals check it matches password.
        CloudPlateWebService.getInstance().doEncrypt(true, plateId, pwd, new MyAppServerTaskCallback<EncryptFileTask.QueryParams, EncryptFileTask.BodyJO, EncryptFileTask.ResJO>() {
            @Override
            public void onSuccess(EncryptFileTask.QueryParams queryParams, EncryptFileTask.BodyJO bodyJO, EncryptFileTask.ResJO resJO) {
                ToastUtils.show(mActivity, "加密成功");
                finish();
            }

            @Override
            public void onFailure(EncryptFileTask.QueryParams queryParams, EncryptFileTask.BodyJO bodyJO, EncryptFileTask.ResJO resJO) {
                ToastUtils.show(mActivity, "加密失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "加密失败");
            }
        });
    }

    @OnClick(R.id.un_check_btn)
    void doUnEncrypt() {
        // Unlike doEncrypt, nothing is validated, so a tap sends the request at once with whatever
        // plateId init read.
        CloudPlateWebService.getInstance().doUnEncrypt(true, plateId, new MyAppServerTaskCallback<UnEncryptFileTask.QueryParams, UnEncryptFileTask.BodyJO, UnEncryptFileTask.ResJO>() {
            @Override
            public void onSuccess(UnEncryptFileTask.QueryParams queryParams, UnEncryptFileTask.BodyJO bodyJO, UnEncryptFileTask.ResJO resJO) {
                ToastUtils.show(mActivity, "解密成功");
                finish();
            }

            @Override
            public void onFailure(UnEncryptFileTask.QueryParams queryParams, UnEncryptFileTask.BodyJO bodyJO, UnEncryptFileTask.ResJO resJO) {
                // Failure and error give the same toast and keep the screen open.
                ToastUtils.show(mActivity, "解密失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "解密失败");
            }
        });
    }

}

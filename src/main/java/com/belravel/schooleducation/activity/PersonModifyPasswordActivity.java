/*
 * Lets a user change their password: toSave reads and trims the three inputs into fields,
 * validates them, and only then calls modifyPassword, which sends the request through
 * UserWebService. Those fields are the shared state, so modifyPassword depends on toSave having
 * filled them first. On success the user is taken to the login screen and this screen finishes;
 * every failure only shows a toast.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.UserWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.UserModifyPasswordTask;

public class PersonModifyPasswordActivity extends BaseActivity {


    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.new_password_et)
    EditText newPasswordEt;
    @Bind(R.id.confirmation_et)
    EditText confirmationEt;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Trimmed input from the latest save click, overwritten on every click even when validation
     * then fails.
     */
    String password;
    String newPassword;
    String confirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_modify_password);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("修改密码");
        init();
    }

    void init() {

    }

    private void modifyPassword() {
        // The request carries the current password and the confirmation, which equals newPassword
        // by the time this runs.
        UserWebService.getInstance().doModifyPassword(true, password, confirmation, new MyAppServerTaskCallback<UserModifyPasswordTask.QueryParams, UserModifyPasswordTask.BodyJO, UserModifyPasswordTask.ResJO>() {
            @Override
            public void onSuccess(UserModifyPasswordTask.QueryParams queryParams, UserModifyPasswordTask.BodyJO bodyJO, UserModifyPasswordTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改成功");
                ActivityNav.startLoginActivity(mActivity);
                finish();
            }

            @Override
            public void onFailure(UserModifyPasswordTask.QueryParams queryParams, UserModifyPasswordTask.BodyJO bodyJO, UserModifyPasswordTask.ResJO resJO) {
                // Both a rejected request and an exception show the same toast and leave the
                // screen open for another try.
                ToastUtils.show(mActivity, "修改失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "修改失败");
            }
        });
    }

    @OnClick(R.id.btn_save)
    void toSave() {

        password = passwordEt.getText().toString().trim();
        newPassword = newPasswordEt.getText().toString().trim();
        confirmation = confirmationEt.getText().toString().trim();
        // Checks run in a fixed order (empty, too short, too long, mismatch), and the first one
        // that fails picks the only toast shown; e.g. current "abcd" with new "abcdef" entered
        // twice gets the too-short toast, because all three lengths must be 5 to 32 inclusive.
        if (!MyTextUtils.isBlank(password) && !MyTextUtils.isBlank(newPassword) && !MyTextUtils.isBlank(confirmation)) {
            if (password.length() >= 5 && newPassword.length() >= 5 && confirmation.length() >= 5) {
                if (password.length() <= 32 && newPassword.length() <= 32 && confirmation.length() <= 32) {
                    if (!newPassword.equals(confirmation)) {
                        ToastUtils.show(mActivity, "新密码与确认密码不一致，请重新输入");
                    } else {
                        modifyPassword();
                    }
                } else {
                    ToastUtils.show(mActivity, "密码长度不能超过32");
                }
            } else {
                ToastUtils.show(mActivity, "密码长度不能少于5");
            }


        } else {
            ToastUtils.show(mActivity, "密码不能为空");
        }

    }
}

/*
 * Connects the login screen's widgets to LoginActivity. bind looks up five views by resource id,
 * stores each in the matching activity field and hooks the login button's click to doLogin. unbind
 * sets the same five fields back to null.
 */
package com.belravel.schooleducation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when an id is absent, so a layout
    // missing any of these ids fails as soon as bind runs.
    view = finder.findRequiredView(source, R.id.user_name_input, "field 'userNameInput'");
    target.userNameInput = finder.castView(view, R.id.user_name_input, "field 'userNameInput'");
    view = finder.findRequiredView(source, R.id.user_pwd_input, "field 'userPwdInput'");
    target.userPwdInput = finder.castView(view, R.id.user_pwd_input, "field 'userPwdInput'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'doLogin'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts one login
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLeft, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btnLeft, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.btnRight, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btnRight, "field 'btnRight'");
  }

  @Override public void unbind(T target) {
    target.userNameInput = null;
    target.userPwdInput = null;
    target.loginBtn = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}

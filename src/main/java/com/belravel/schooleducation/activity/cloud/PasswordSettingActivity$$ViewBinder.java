/*
 * Connects PasswordSettingActivity to its layout. bind looks up the password field, the confirm
 * field and two buttons by id, and stores each one on the target. Debounced clicks on the first
 * button call doEncrypt, and clicks on the second call doUnEncrypt. unbind sets all four stored
 * references to null.
 */
package com.belravel.schooleducation.activity.cloud;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PasswordSettingActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.cloud.PasswordSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.password_check_et, "field 'passwordCheckEt'");
    target.passwordCheckEt = finder.castView(view, R.id.password_check_et, "field 'passwordCheckEt'");
    // The view found here is both stored as checkBtn and given the click handler, so one lookup
    // serves the field and the method.
    view = finder.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'doEncrypt'");
    target.checkBtn = finder.castView(view, R.id.check_btn, "field 'checkBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doEncrypt();
      }
    });
    // view is reassigned, so the second listener attaches to the un-check button, not the check
    // button.
    view = finder.findRequiredView(source, R.id.un_check_btn, "field 'unCheckBtn' and method 'doUnEncrypt'");
    target.unCheckBtn = finder.castView(view, R.id.un_check_btn, "field 'unCheckBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doUnEncrypt();
      }
    });
  }

  @Override public void unbind(T target) {
    target.passwordEt = null;
    target.passwordCheckEt = null;
    target.checkBtn = null;
    target.unCheckBtn = null;
  }
}

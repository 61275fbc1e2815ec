/*
 * Connects the password-change screen's views to a PersonModifyPasswordActivity: bind looks up
 * each required view by id, casts it into the matching field, and routes save-button clicks to
 * toSave; unbind clears the four fields again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PersonModifyPasswordActivity$$ViewBinder<T extends PersonModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.new_password_et, "field 'newPasswordEt'");
    target.newPasswordEt = finder.castView(view, R.id.new_password_et, "field 'newPasswordEt'");
    view = finder.findRequiredView(source, R.id.confirmation_et, "field 'confirmationEt'");
    target.confirmationEt = finder.castView(view, R.id.confirmation_et, "field 'confirmationEt'");
    // This one lookup serves both the btnSave field and the click listener below, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'toSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toSave();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.passwordEt = null;
    target.newPasswordEt = null;
    target.confirmationEt = null;
    target.btnSave = null;
  }
}

/*
 * Connects the profile layout to MyFragment. Four display fields are looked up by id and cast to
 * their declared types, and four buttons are tied to toModifyEmail, toModifyData, toModifyPassword
 * and doExit. Each lookup throws if its id is missing from the inflated view, so the layout must
 * hold all eight ids.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.CircularImage;

public class MyFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.email_text, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.my_avatar_view, "field 'myAvatarView'");
    target.myAvatarView = finder.castView(view, R.id.my_avatar_view, "field 'myAvatarView'");
    view = finder.findRequiredView(source, R.id.btn_modify_email, "method 'toModifyEmail'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so one quick double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toModifyEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_modify_data, "method 'toModifyData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toModifyData();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_modify_password, "method 'toModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toModifyPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'doExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.doExit();
      }
    });
  }

  /**
   * Only the four fields are nulled, and the click listeners stay on their buttons. MyFragment's
   * network reply checks nameText for null to detect this state.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.emailText = null;
    target.addressText = null;
    target.myAvatarView = null;
  }
}

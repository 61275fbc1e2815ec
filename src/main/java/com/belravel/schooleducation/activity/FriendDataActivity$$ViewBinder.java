/*
 * Generated ButterKnife binder that fills FriendDataActivity's view fields from its content view
 * and wires two click handlers. bind runs each lookup in turn and stores the result on the target.
 * The cloud-share row and the bottom button also get listeners that call back into the activity.
 * unbind clears the same twelve fields, so it must pair with an earlier bind.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class FriendDataActivity$$ViewBinder<T extends FriendDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps: findRequiredView fails if the id is absent, and castView
   * converts the view to the field's declared type; the quoted text names the field in that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar_view, "field 'userAvatarView'");
    target.userAvatarView = finder.castView(view, R.id.user_avatar_view, "field 'userAvatarView'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.email_text, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.phone_text, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.group_manager_text, "field 'groupManagerText'");
    target.groupManagerText = finder.castView(view, R.id.group_manager_text, "field 'groupManagerText'");
    view = finder.findRequiredView(source, R.id.group_name_text, "field 'groupNameText'");
    target.groupNameText = finder.castView(view, R.id.group_name_text, "field 'groupNameText'");
    // This id backs both a field and the toCloudPlateShare handler, so the listener is set on the
    // same view right after the cast.
    view = finder.findRequiredView(source, R.id.cloud_plate_layout, "field 'cloudPlateLayout' and method 'toCloudPlateShare'");
    target.cloudPlateLayout = finder.castView(view, R.id.cloud_plate_layout, "field 'cloudPlateLayout'");
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so a double tap does not
    // open the share list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toCloudPlateShare();
      }
    });
    // The bottom button is bound the same way, with its listener calling toSingleChat.
    view = finder.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'toSingleChat'");
    target.btnBottom = finder.castView(view, R.id.btnBottom, "field 'btnBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toSingleChat();
      }
    });
    view = finder.findRequiredView(source, R.id.line_text, "field 'lineText'");
    // No cast here because lineText is declared as a plain View.
    target.lineText = view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Nulls every field assigned in bind so the activity stops referencing its views once unbound.
   */
  @Override public void unbind(T target) {
    target.userAvatarView = null;
    target.nameText = null;
    target.emailText = null;
    target.addressText = null;
    target.phoneText = null;
    target.groupManagerText = null;
    target.groupNameText = null;
    target.cloudPlateLayout = null;
    target.btnBottom = null;
    target.lineText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

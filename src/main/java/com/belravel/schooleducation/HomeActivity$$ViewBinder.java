/*
 * Connects HomeActivity's fields to views in its layout, and its tab methods to clicks. bind looks
 * up each view by id in source and casts it into the matching field on target. For the four tab
 * buttons it also installs a click listener that calls toHome, toMsg, toContact or toMy; the home
 * layout and the three badges get no listener. unbind clears the same eight fields so the activity
 * stops holding the views.
 */
package com.belravel.schooleducation;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.readystatesoftware.viewbadger.BadgeView;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so every listed id
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.main_home_btn, "field 'mainHomeBtn' and method 'toHome'");
    target.mainHomeBtn = finder.castView(view, R.id.main_home_btn, "field 'mainHomeBtn'");
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap calls toHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toHome();
      }
    });
    view = finder.findRequiredView(source, R.id.main_msg_btn, "field 'mainMsgBtn' and method 'toMsg'");
    target.mainMsgBtn = finder.castView(view, R.id.main_msg_btn, "field 'mainMsgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.main_contact_btn, "field 'mainContactBtn' and method 'toContact'");
    target.mainContactBtn = finder.castView(view, R.id.main_contact_btn, "field 'mainContactBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toContact();
      }
    });
    view = finder.findRequiredView(source, R.id.main_my_btn, "field 'mainMyBtn' and method 'toMy'");
    target.mainMyBtn = finder.castView(view, R.id.main_my_btn, "field 'mainMyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMy();
      }
    });
    // These four views get no click handler; they are only assigned to fields.
    view = finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout'");
    target.homeLayout = finder.castView(view, R.id.home_layout, "field 'homeLayout'");
    view = finder.findRequiredView(source, R.id.home_badge, "field 'homeBadge'");
    target.homeBadge = finder.castView(view, R.id.home_badge, "field 'homeBadge'");
    view = finder.findRequiredView(source, R.id.msg_badge, "field 'msgBadge'");
    target.msgBadge = finder.castView(view, R.id.msg_badge, "field 'msgBadge'");
    view = finder.findRequiredView(source, R.id.contact_badge, "field 'contactBadge'");
    target.contactBadge = finder.castView(view, R.id.contact_badge, "field 'contactBadge'");
  }

  /**
   * The listeners set in bind stay on the views; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    target.mainHomeBtn = null;
    target.mainMsgBtn = null;
    target.mainContactBtn = null;
    target.mainMyBtn = null;
    target.homeLayout = null;
    target.homeBadge = null;
    target.msgBadge = null;
    target.contactBadge = null;
  }
}

/*
 * Binds the announcement query screen's two layout containers to the activity and attaches its two
 * tab buttons to the methods that switch between the read and unread lists.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class AnnouncementQueryActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.AnnouncementQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = (LinearLayout) finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = (FrameLayout) finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // The right button shows the read list and the left one the unread list; neither button is
    // stored in a field.
    view = (View) finder.findRequiredView(source, R.id.btnCenterRight, "method 'toLooked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toLooked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toNoLooked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toNoLooked();
      }
    });
  }

  /**
   * Clears only the two layout fields, the only fields bind set.
   */
  @Override public void unbind(T target) {
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

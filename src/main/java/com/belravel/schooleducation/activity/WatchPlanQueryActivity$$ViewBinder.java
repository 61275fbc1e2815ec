/*
 * Binds the main and data layouts of WatchPlanQueryActivity to its fields. It hooks the right
 * center button to toLooked and the left one to toNoLooked, each through a listener that drops
 * rapid repeat clicks. unbind clears only the two layout fields.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class WatchPlanQueryActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WatchPlanQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // The center buttons are looked up only to attach listeners. A missing id makes
    // findRequiredView throw rather than quietly skip the listener.
    view = finder.findRequiredView(source, R.id.btnCenterRight, "method 'toLooked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toLooked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toNoLooked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toNoLooked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

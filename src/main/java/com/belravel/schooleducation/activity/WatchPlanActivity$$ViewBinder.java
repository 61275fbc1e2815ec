/*
 * Connects the views of WatchPlanActivity to its field and click handlers. bind looks up four
 * required views in the source and stores the statistics button in the target's field. It then
 * attaches a debouncing click listener to each view that calls the matching target method. unbind
 * clears the stored field, and the description strings name the field or method when a required
 * view id cannot be found.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class WatchPlanActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WatchPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view both fills btnWatchPlanTongji and receives the towatchstatistics listener, so
    // one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_watch_plan_tongji, "field 'btnWatchPlanTongji' and method 'towatchstatistics'");
    target.btnWatchPlanTongji = finder.castView(view, R.id.btn_watch_plan_tongji, "field 'btnWatchPlanTongji'");
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towatchstatistics();
      }
    });
    view = finder.findRequiredView(source, R.id.watch_person, "method 'toPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPerson();
      }
    });
    view = finder.findRequiredView(source, R.id.watch_all, "method 'toAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAll();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAblak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAblak();
      }
    });
  }

  /**
   * Only btnWatchPlanTongji is a target field; the other views are used just for their listeners,
   * so there is nothing else to clear.
   */
  @Override public void unbind(T target) {
    target.btnWatchPlanTongji = null;
  }
}

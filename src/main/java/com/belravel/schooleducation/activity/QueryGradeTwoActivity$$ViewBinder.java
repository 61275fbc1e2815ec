/*
 * Binds a QueryGradeTwoActivity to the list, the refresh layout and the two date buttons by the
 * same four ids the first grade screen uses. Each view is found in source, cast and assigned to
 * target, and the two buttons get debounced click listeners that forward to toDate and toTime.
 * unbind clears only the fields.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class QueryGradeTwoActivity$$ViewBinder<T extends QueryGradeTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'toDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls toDate once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toDate();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'toTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toTime();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
    target.mStartTime = null;
    target.mEndTime = null;
  }
}

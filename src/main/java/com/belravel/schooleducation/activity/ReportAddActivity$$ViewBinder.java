/*
 * Binds the list view and the swipe layout of the report screen to ReportAddActivity's fields, and
 * routes header_right_btn clicks to report(). The right button is not kept in a field, so unbind
 * clears only the two stored views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ReportAddActivity$$ViewBinder<T extends ReportAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    // This is only a method binding: the view is used to attach the debouncing listener and is
    // then dropped.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'report'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dataListView = null;
    target.mSwipyrefreshlayout = null;
  }
}

/*
 * Binds a SearchGroupActivity's views for ButterKnife. bind finds and casts the list view and the
 * group number input into their fields, and hooks the search button so a click calls requestData.
 * unbind nulls both fields again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SearchGroupActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.SearchGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.group_number_input, "field 'groupNumberInput'");
    target.groupNumberInput = finder.castView(view, R.id.group_number_input, "field 'groupNumberInput'");
    view = finder.findRequiredView(source, R.id.search_btn, "method 'requestData'");
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a rapid double tap sends a single query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.requestData();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.groupNumberInput = null;
  }
}

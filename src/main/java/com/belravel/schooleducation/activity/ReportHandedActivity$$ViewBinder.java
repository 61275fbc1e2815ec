/*
 * Wires a ReportHandedActivity to its layout. It fills the two list fields and attaches debounced
 * click listeners to two toggle views, which call the activity's have and no methods. The toggle
 * views are not stored in fields, so unbind clears only the two lists and the listeners stay on
 * their views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ReportHandedActivity$$ViewBinder<T extends ReportHandedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view_have, "field 'dataListViewHave'");
    target.dataListViewHave = finder.castView(view, R.id.data_list_view_have, "field 'dataListViewHave'");
    view = finder.findRequiredView(source, R.id.data_list_view_no, "field 'dataListViewNo'");
    target.dataListViewNo = finder.castView(view, R.id.data_list_view_no, "field 'dataListViewNo'");
    // This view is looked up only for its click handler. DebouncingOnClickListener drops further
    // clicks until the main thread has run its posted re-enable.
    view = finder.findRequiredView(source, R.id.repot_handed_have, "method 'have'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.have();
      }
    });
    view = finder.findRequiredView(source, R.id.repot_handed_no, "method 'no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.no();
      }
    });
  }

  @Override public void unbind(T target) {
    target.dataListViewHave = null;
    target.dataListViewNo = null;
  }
}

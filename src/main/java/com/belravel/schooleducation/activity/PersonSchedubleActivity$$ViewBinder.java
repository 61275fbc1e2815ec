/*
 * Binds the schedule screen's date label and list view into their fields and sends clicks on the
 * header right button to toreport through a debouncing listener.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PersonSchedubleActivity$$ViewBinder<T extends PersonSchedubleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_time_tv, "field 'mDateTimetv'");
    target.mDateTimetv = finder.castView(view, R.id.date_time_tv, "field 'mDateTimetv'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    // The header button is looked up only for its click handler and is never stored, so unbind
    // clears just the two view fields.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toreport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toreport();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDateTimetv = null;
    target.mDataListView = null;
  }
}

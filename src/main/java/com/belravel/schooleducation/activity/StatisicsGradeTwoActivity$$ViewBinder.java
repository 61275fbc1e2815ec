/*
 * Connects the drill-down statistics activity to its layout. bind finds each required view by id,
 * casts it into the activity field of the same name, and hooks the start-date, end-date and header
 * buttons to setBeginDate, setEndTime and showListView through click listeners. unbind nulls the
 * five view fields. The activity may touch those fields only after bind has run.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class StatisicsGradeTwoActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.StatisicsGradeTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source instead of leaving the field
    // null, and the quoted text identifies the member in that error.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.date_list_view, "field 'mDateListView'");
    target.mDateListView = finder.castView(view, R.id.date_list_view, "field 'mDateListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'startTime' and method 'setBeginDate'");
    target.startTime = finder.castView(view, R.id.btn_start_time, "field 'startTime'");
    // The debouncing wrapper drops a click that arrives before the previous one has been handled,
    // so a rapid double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setBeginDate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'endTime' and method 'setEndTime'");
    target.endTime = finder.castView(view, R.id.btn_end_time, "field 'endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setEndTime();
      }
    });
    // Only a listener is attached here, and no field is stored, so unbind has nothing to null for
    // this button.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'showListView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showListView();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mDateListView = null;
    target.mSwipyrefreshlayout = null;
    target.startTime = null;
    target.endTime = null;
  }
}

/*
 * Binds the views of LateGradeTwoActivity to its fields and routes three button clicks to its
 * methods. bind finds each view by id in source and casts it to the field's type. For the start
 * date, end date and header right buttons it also attaches a DebouncingOnClickListener that calls
 * toDate, toTime or showListView. unbind nulls the four view fields, while the listeners stay on
 * the views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class LateGradeTwoActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.LateGradeTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying the description text when the id is absent from
    // source, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'toDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'toTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    // The header button is wired for clicks only and has no field, which is why unbind clears four
    // fields for five views.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'showListView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showListView();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDataListView = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mSwipyrefreshlayout = null;
  }
}

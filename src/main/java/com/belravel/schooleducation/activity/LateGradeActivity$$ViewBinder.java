/*
 * Wires a LateGradeActivity to its views: bind fills the list, both date buttons and the refresh
 * layout by id, and attaches debouncing listeners so the start button calls toDate, the end button
 * toTime and header_right_btn showListView. unbind nulls the four view fields but leaves the
 * listeners attached.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class LateGradeActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.LateGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    // One lookup serves both the field and the click binding, which is why the description names
    // mStartTime and toDate together.
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'toDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    // Same pattern for the end button: its view becomes mEndTime and its taps call toTime.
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
    // header_right_btn gets no field, only a listener calling showListView, which reruns the
    // activity's init.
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

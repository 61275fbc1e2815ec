/*
 * Binds RepairsStatisticsActivity's two tab radio buttons and its start and end date buttons. Each
 * of the four views is looked up as a required view, stored in its field and given a debounced
 * click listener. The left tab calls toMy and the right tab calls toAll. The start button opens
 * the start-date picker through setBeginDate, and the end button opens the end-date picker through
 * setEndTime. unbind sets all four fields to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class RepairsStatisticsActivity$$ViewBinder<T extends RepairsStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails the whole bind with this description, before any listener below is
    // attached.
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "field 'btnCenterLeft' and method 'toMy'");
    target.btnCenterLeft = finder.castView(view, R.id.btnCenterLeft, "field 'btnCenterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMy();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterRight, "field 'btnCenterRight' and method 'toAll'");
    target.btnCenterRight = finder.castView(view, R.id.btnCenterRight, "field 'btnCenterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAll();
      }
    });
    // Debouncing here keeps one fast double tap from asking the picker dialog to show twice.
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'setBeginDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBeginDate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'setEndTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setEndTime();
      }
    });
  }

  /**
   * All four stored fields are cleared. The listeners stay on the views, which hold the target
   * only through their own closures.
   */
  @Override public void unbind(T target) {
    target.btnCenterLeft = null;
    target.btnCenterRight = null;
    target.mStartTime = null;
    target.mEndTime = null;
  }
}

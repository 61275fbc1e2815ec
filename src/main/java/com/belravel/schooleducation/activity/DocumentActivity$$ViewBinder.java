/*
 * Connects the two centre buttons of a DocumentActivity layout to its toSend and toReceive
 * methods; no fields are bound, so unbind has nothing to clear.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class DocumentActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.DocumentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnCenterRight, "method 'toSend'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap runs
    // the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSend();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReceive();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}

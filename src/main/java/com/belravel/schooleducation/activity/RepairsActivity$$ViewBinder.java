/*
 * Binds the views of RepairsActivity's layout and routes their clicks back to the activity. Each
 * of five ids is looked up as a required view, and each one gets a debounced click listener that
 * calls one activity method. Only the statistics button is also stored in a field, so unbind
 * clears just that one reference.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class RepairsActivity$$ViewBinder<T extends RepairsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout, and the
    // quoted text names the binding in that error.
    view = finder.findRequiredView(source, R.id.repairs_statistics_btn, "field 'repairsStatisticsBtn' and method 'toRepairsStatistics'");
    target.repairsStatisticsBtn = finder.castView(view, R.id.repairs_statistics_btn, "field 'repairsStatisticsBtn'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap does not start the statistics screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRepairsStatistics();
      }
    });
    // The header, add and tab buttons are not kept on the target, so nothing for them has to be
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAddRepairs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddRepairs();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterRight, "method 'toMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMy();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenter, "method 'toMyReceived'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMyReceived();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAll();
      }
    });
  }

  @Override public void unbind(T target) {
    target.repairsStatisticsBtn = null;
  }
}

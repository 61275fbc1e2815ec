/*
 * Connects the query screen's two container layouts to a
 * PrincipalRecommendationDetailsQueryActivity target and sends two buttons to its methods through
 * debounced listeners: btnCenterRight calls toLooked and btnCenterLeft calls toNoLooked. unbind
 * clears only the two layout fields, because the buttons are never stored on the target.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PrincipalRecommendationDetailsQueryActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.PrincipalRecommendationDetailsQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // The button is looked up only so a listener can be attached; no field keeps it.
    view = finder.findRequiredView(source, R.id.btnCenterRight, "method 'toLooked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLooked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toNoLooked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNoLooked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

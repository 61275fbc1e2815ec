/*
 * Connects the report screen's header views and WebView to fields of the target activity. bind
 * also routes header_right_btn clicks to doReport, and unbind clears all five fields again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class WriteReportActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WriteReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws when the id is absent from source. castView checks the view against the
   * field's declared type before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The right header button gets a debounced listener, so rapid taps run doReport once rather
    // than triggering several saves.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'doReport'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doReport();
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.detail_web_view, "field 'detailWebView'");
  }

  /**
   * Nulls the five fields that bind set. The listener on header_right_btn stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.detailWebView = null;
  }
}

/*
 * Binds a DutyDetailsActivity to its layout: the four text views and the web view are found by id
 * and stored in the activity's fields, and unbind clears all five.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class DutyDetailsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.DutyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView fails if the view
    // is not of the field's type; the quoted text names the field in those errors.
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.duty_officer_text, "field 'dutyOfficerText'");
    target.dutyOfficerText = finder.castView(view, R.id.duty_officer_text, "field 'dutyOfficerText'");
    view = finder.findRequiredView(source, R.id.watch_text, "field 'watchText'");
    target.watchText = finder.castView(view, R.id.watch_text, "field 'watchText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.detail_web_view, "field 'detailWebView'");
  }

  /**
   * Clearing the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.timeText = null;
    target.dutyOfficerText = null;
    target.watchText = null;
    target.contentText = null;
    target.detailWebView = null;
  }
}

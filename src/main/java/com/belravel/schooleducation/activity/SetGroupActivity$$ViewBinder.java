/*
 * Finds each view that SetGroupActivity needs in the source by resource id, casts it to the type
 * of the matching field and stores it on the target, then wires the submit button's clicks to
 * doSubmit. bind must run before the activity reads any of these fields, and unbind lets go of
 * them afterwards. Every lookup is required: if an id is missing, ButterKnife fails the bind with
 * an error built from the description string, which names the field or method involved.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SetGroupActivity$$ViewBinder<T extends SetGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.qun_name_text, "field 'qunNameText'");
    target.qunNameText = finder.castView(view, R.id.qun_name_text, "field 'qunNameText'");
    view = finder.findRequiredView(source, R.id.qun_remark_text, "field 'qunRemarkText'");
    target.qunRemarkText = finder.castView(view, R.id.qun_remark_text, "field 'qunRemarkText'");
    // One lookup serves both the field and the click method, so its description names both.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'doSubmit'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap should not start
    // two group creations.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.doSubmit();
        }
      });
  }

  /**
   * Nulls the seven fields that bind set; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.qunNameText = null;
    target.qunRemarkText = null;
    target.submitBtn = null;
  }
}

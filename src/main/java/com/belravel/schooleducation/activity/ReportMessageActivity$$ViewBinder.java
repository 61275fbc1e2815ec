/*
 * Attaches debounced click listeners from four views of a ReportMessageActivity layout to its
 * historybtn, weitianxiebtn, receivebtn and bubao methods. Each view must exist in the layout, or
 * bind fails with the quoted method name in the message. No fields are filled, so unbind has
 * nothing to clear, and the listeners remain on the views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ReportMessageActivity$$ViewBinder<T extends ReportMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repot_history_btn, "method 'historybtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.historybtn();
      }
    });
    view = finder.findRequiredView(source, R.id.repot_weitianxie_btn, "method 'weitianxiebtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.weitianxiebtn();
      }
    });
    view = finder.findRequiredView(source, R.id.repot_receive_btn, "method 'receivebtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.receivebtn();
      }
    });
    // The header's right button is wired here too, so it responds to taps only after bind has run
    // on the activity.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'bubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bubao();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}

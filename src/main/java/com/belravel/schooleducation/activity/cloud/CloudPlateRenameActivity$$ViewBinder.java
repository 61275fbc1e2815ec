/*
 * Wires CloudPlateRenameActivity's views once its layout is set. bind looks up the rename text
 * field by id and stores it on the target. It then attaches a debounced click handler to the
 * header's right button, which calls doSubmit. unbind clears the stored field reference.
 */
package com.belravel.schooleducation.activity.cloud;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class CloudPlateRenameActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.cloud.CloudPlateRenameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this description, if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.content_input, "field 'mContentInput'");
    target.mContentInput = finder.castView(view, R.id.content_input, "field 'mContentInput'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'doSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mContentInput = null;
  }
}

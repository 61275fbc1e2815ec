/*
 * Connects CreateFolderActivity to its layout. bind stores the folder-name field and the submit
 * button on the target, and findRequiredView fails if either id is absent. Debounced clicks on
 * that same button are routed to doSubmit. unbind nulls both stored views.
 */
package com.belravel.schooleducation.activity.cloud;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class CreateFolderActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.cloud.CreateFolderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.folder_name_input, "field 'mFolderNameInput'");
    target.mFolderNameInput = finder.castView(view, R.id.folder_name_input, "field 'mFolderNameInput'");
    // One lookup serves both the field assignment and the click listener, since the button is
    // bound to a field and to a method.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'doSubmit'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFolderNameInput = null;
    target.mSubmitBtn = null;
  }
}

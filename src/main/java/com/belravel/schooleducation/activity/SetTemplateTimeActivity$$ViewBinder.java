/*
 * Finds the required set-template button in SetTemplateTimeActivity's view and sends its debounced
 * clicks to tosetmodel. No fields are bound, so unbind has nothing to clear. If the button id is
 * missing, bind fails with a description that names tosetmodel.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SetTemplateTimeActivity$$ViewBinder<T extends SetTemplateTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_set_template, "method 'tosetmodel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.tosetmodel();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}

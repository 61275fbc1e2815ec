/*
 * Binds the content_text view of IntegralExchangeActivity into mContentText, failing if the layout
 * lacks it, and clears the field again on unbind; no click handlers are attached.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class IntegralExchangeActivity$$ViewBinder<T extends IntegralExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_text, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.content_text, "field 'mContentText'");
  }

  @Override public void unbind(T target) {
    target.mContentText = null;
  }
}

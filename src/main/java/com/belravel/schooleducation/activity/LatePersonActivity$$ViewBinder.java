/*
 * Binds the list view and refresh layout of LatePersonActivity by id, casting each to its field
 * type, and routes debounced clicks on the header right button to toreport. unbind nulls those two
 * fields only, since the header button has no field.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class LatePersonActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.LatePersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    // findRequiredView still errors if header_right_btn is absent, even though no field holds that
    // view.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toreport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toreport();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
  }
}

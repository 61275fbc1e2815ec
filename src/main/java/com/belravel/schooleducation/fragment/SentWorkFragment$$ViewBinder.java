/*
 * Fills SentWorkFragment's four view fields from an inflated layout, each found by resource id and
 * cast to its field's type. unbind sets the same four fields back to null.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class SentWorkFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.SentWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout lacking this id stops the bind with an error that names the field in the quoted
    // text.
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the set of fields that bind fills, so a field added to bind needs a matching
    // null here.
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

/*
 * Connects a MyInformFragment to its layout. bind looks up four views by resource id in the given
 * source and stores each one, cast to the field's type, in the matching field of the target.
 * unbind clears the same four fields to null so the fragment no longer holds those views.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class MyInformFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.MyInformFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails and reports the quoted field name when the id is absent, so each of
    // these four ids must exist in the view passed as source.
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
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

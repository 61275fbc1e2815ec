/*
 * Links NewsListFragment's refresh layout and list view fields to the views with matching ids in
 * the given root, and sets both fields back to null on unbind. Both lookups are required, so a
 * layout without either id fails at bind time.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class NewsListFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.NewsListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
  }
}

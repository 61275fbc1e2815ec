/*
 * Binds QueryClassActivity's list view and pull-to-refresh layout by ID. bind looks up both with
 * required lookups, so a missing ID fails with the field's description, and unbind clears the two
 * fields.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class QueryClassActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.QueryClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
  }
}

/*
 * Binds the swipe-refresh container and the list view of IntegralListActivity into their fields,
 * failing if either id is absent from the layout, and nulls both on unbind.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class IntegralListActivity$$ViewBinder<T extends IntegralListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    // No item listener is wired here; the activity sets its own in initDataAdapter after binding.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
  }
}

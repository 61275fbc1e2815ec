/*
 * Binds the list view of a SearchContactsActivity for ButterKnife: bind finds the required view by
 * ID and casts it into mDataListView, and unbind clears that field again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class SearchContactsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.SearchContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

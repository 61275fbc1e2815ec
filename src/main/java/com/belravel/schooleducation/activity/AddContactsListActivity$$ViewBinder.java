/*
 * Connects AddContactsListActivity to its layout: bind looks up the required data_list_view and
 * casts it into mDataListView, and unbind sets that field back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class AddContactsListActivity$$ViewBinder<T extends AddContactsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

/*
 * Wires a DisposeFlowActivity to its layout: bind looks up the horizontal navigation list and the
 * person list by id and stores them in the activity's fields, and unbind clears those fields
 * again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.HorizontalListView;

public class DisposeFlowActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.DisposeFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted field name only labels
    // that error.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mNavListView'");
    target.mNavListView = finder.castView(view, R.id.data_list_view, "field 'mNavListView'");
    view = finder.findRequiredView(source, R.id.data_lv_no_scro, "field 'mPersonListView'");
    target.mPersonListView = finder.castView(view, R.id.data_lv_no_scro, "field 'mPersonListView'");
  }

  @Override public void unbind(T target) {
    target.mNavListView = null;
    target.mPersonListView = null;
  }
}

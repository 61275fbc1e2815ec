/*
 * Binds RepairsDisposeFlowActivity's two lists: the horizontal navigation list and the
 * non-scrolling person list. Each one is looked up as a required view and cast to its field's
 * type. unbind sets both fields back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.HorizontalListView;
import com.belravel.schooleducation.widget.ListViewNoVScroll;

public class RepairsDisposeFlowActivity$$ViewBinder<T extends RepairsDisposeFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

/*
 * Binds the activity's horizontal list and plain list by id when the activity is bound, and clears
 * both fields on unbind. bind looks up each required view in source and casts it into the matching
 * target field.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.HorizontalListView;

public class WorkPlanDisposeFlowActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WorkPlanDisposeFlowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description, which ButterKnife uses in the error it reports when a
   * required id is absent from the layout.
   */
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

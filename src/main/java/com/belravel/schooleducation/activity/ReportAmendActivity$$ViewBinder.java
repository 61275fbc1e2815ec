/*
 * Binds the list of the report amend screen into ReportAmendActivity.dataListView and clears that
 * field on unbind. No click handlers are wired here.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class ReportAmendActivity$$ViewBinder<T extends ReportAmendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
  }

  @Override
  public void unbind(T target) {
    target.dataListView = null;
  }
}

/*
 * Finds the single list view of a ReportHistoryActivity by id, requires it to exist and be a
 * ListView, and stores it in dataListView; unbind sets that field back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class ReportHistoryActivity$$ViewBinder<T extends ReportHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
  }

  @Override public void unbind(T target) {
    target.dataListView = null;
  }
}

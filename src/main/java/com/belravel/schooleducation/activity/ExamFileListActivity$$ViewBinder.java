/*
 * Finds the list view in the inflated layout and assigns it to the activity's dataListView field;
 * unbind clears that reference so the activity no longer holds the view.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class ExamFileListActivity$$ViewBinder<T extends ExamFileListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.file_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.file_list_view, "field 'dataListView'");
  }

  @Override public void unbind(T target) {
    target.dataListView = null;
  }
}

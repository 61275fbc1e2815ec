/*
 * Binds the group list and the header right button of a ColleagueActivity through ButterKnife;
 * bind stores the list view and makes the button call startColleagueGroupManage, and unbind clears
 * only the list field.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ColleagueActivity$$ViewBinder<T extends ColleagueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    // The button is looked up only for its listener and is not stored in a field, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'startColleagueGroupManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.startColleagueGroupManage();
      }
    });
  }

  @Override public void unbind(T target) {
    target.dataListView = null;
  }
}

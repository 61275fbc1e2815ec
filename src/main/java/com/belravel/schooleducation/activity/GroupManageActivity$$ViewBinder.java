/*
 * Binds GroupManageActivity's views for ButterKnife: bind looks up the swipe list and wires the
 * header right button to toAdd, and unbind clears the list field again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belravel.schooleducation.R;

public class GroupManageActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.GroupManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = (SwipeMenuListView) finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    // The debouncing listener ignores a second click that lands right after the first, so one
    // quick double tap cannot start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toAdd();
      }
    });
  }

  /**
   * Only the field reference is dropped; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.dataListView = null;
  }
}

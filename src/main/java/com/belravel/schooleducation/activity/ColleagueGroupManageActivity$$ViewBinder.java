/*
 * Connects ColleagueGroupManageActivity to its layout. bind finds the swipe list and stores it in
 * dataListView. It also routes clicks on the header's right button to toAdd through a debouncing
 * listener. unbind clears only the field and leaves the click listener on the view.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belravel.schooleducation.R;

public class ColleagueGroupManageActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.ColleagueGroupManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout, so
    // dataListView is always set once bind returns.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.<SwipeMenuListView>castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toAdd();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.dataListView = null;
  }
}

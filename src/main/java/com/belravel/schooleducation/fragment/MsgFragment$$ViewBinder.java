/*
 * Binds the message fragment's list view field by id and routes clicks on the header's right
 * button to toSend through a debounced listener, so a rapid double tap makes one call. unbind
 * clears only the list field, and the click listener stays on the button.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belravel.schooleducation.R;

public class MsgFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toSend();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

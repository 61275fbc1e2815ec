/*
 * Connects an IntegralStoreActivity to its views: bind casts each view found by id into its field
 * and routes btnRight taps to toIntegralList, and unbind clears both view fields.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class IntegralStoreActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.IntegralStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the error ButterKnife raises when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.btnRight, "method 'toIntegralList'");
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap calls toIntegralList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntegralList();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener set on btnRight stays attached.
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
  }
}

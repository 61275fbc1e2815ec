/*
 * Binds the fragment's list view and swipe-refresh layout by looking each id up in the source view
 * and casting it into the matching field, then clears both fields on unbind.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class HistoryReportMessageFragment$$ViewBinder<T extends HistoryReportMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
  }

  /**
   * Nulls the two bound fields so the fragment holds no views after unbind; bind must run again
   * before they are used.
   */
  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
  }
}

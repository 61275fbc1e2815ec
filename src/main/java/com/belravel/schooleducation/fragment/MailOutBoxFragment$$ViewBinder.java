/*
 * Attaches the views of the outbox fragment's layout to its fields by id, and clears them again
 * later. bind must run on an inflated view before the fragment touches any of its four fields.
 * Each lookup throws when its id is absent or its view has a different type, and the text argument
 * names the field in that error.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MailOutBoxFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.MailOutBoxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Nulls the four view fields so the fragment stops holding views from a layout that is going
   * away.
   */
  @Override public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

/*
 * Fills the four view fields of a SchoolAnnouncementFragment from ids in its layout, and clears
 * them again. bind finds each required view in source through the ButterKnife Finder and fails,
 * naming the field, if an id is absent. It then casts the view to its field's type, including the
 * SwipyRefreshLayout. unbind nulls the same four fields, so the fragment keeps no reference to a
 * destroyed view hierarchy.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SchoolAnnouncementFragment$$ViewBinder<T extends SchoolAnnouncementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.<SwipyRefreshLayout>castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.<ListView>castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.<LinearLayout>castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.<FrameLayout>castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * This must clear exactly the fields that bind sets. A field added to bind but left out here
   * would keep pointing at the old view after unbind.
   */
  @Override public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

/*
 * Wires the views of an AllRepairsFragment layout into its four fields and clears them again. bind
 * looks each view up by id in source, casts it to the field's type and assigns it, and unbind
 * nulls the same four fields.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AllRepairsFragment$$ViewBinder<T extends AllRepairsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws with this field description when the id is missing from source.
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = (SwipyRefreshLayout) finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = (ListView) finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = (LinearLayout) finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = (FrameLayout) finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Called through ButterKnife.unbind so the fragment drops its references to views that no longer
   * exist.
   */
  @Override public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

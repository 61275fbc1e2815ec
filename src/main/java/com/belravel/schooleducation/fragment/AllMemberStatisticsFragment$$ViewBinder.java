/*
 * Wires the views of an AllMemberStatisticsFragment layout into its five fields and clears them
 * again. bind looks each view up by id in source, casts it to the field's type and assigns it, and
 * unbind nulls the same five fields.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class AllMemberStatisticsFragment$$ViewBinder<T extends AllMemberStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a description naming the field, and ButterKnife puts it in the
    // exception it throws when the id is missing from source.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = (ListView) finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = (LinearLayout) finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = (FrameLayout) finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    // maskView is declared as a plain View, so it is assigned without a cast.
    target.maskView = view;
    view = finder.findRequiredView(source, R.id.mask_layout, "field 'maskLayout'");
    target.maskLayout = (RelativeLayout) finder.castView(view, R.id.mask_layout, "field 'maskLayout'");
  }

  /**
   * ButterKnife.unbind calls this from onDestroyView so the fragment stops holding views from a
   * destroyed hierarchy.
   */
  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.maskView = null;
    target.maskLayout = null;
  }
}

/*
 * Copies the five views that the satisfaction statistics layout declares into the matching fields
 * of a SatisficerStatisticsFragment, and clears them again. bind looks up each id in source
 * through the ButterKnife Finder. A required view that is absent fails the bind, and the quoted
 * field name labels that failure. Each found view is then cast to its field's type. unbind sets
 * the same five fields back to null, so the fragment stops referring to a view hierarchy that has
 * been torn down.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class SatisficerStatisticsFragment$$ViewBinder<T extends SatisficerStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.<ListView>castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.<LinearLayout>castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.<FrameLayout>castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    // maskView is declared as a plain View, so the found view is assigned without a castView step.
    target.maskView = view;
    view = finder.findRequiredView(source, R.id.mask_layout, "field 'maskLayout'");
    target.maskLayout = finder.<RelativeLayout>castView(view, R.id.mask_layout, "field 'maskLayout'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.maskView = null;
    target.maskLayout = null;
  }
}

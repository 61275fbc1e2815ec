/*
 * Binds PrincipalRecommendationActivity's list, refresh layout, data container and main container
 * to their fields, and routes clicks on the header right button to
 * toPrincipalRecommendationPublish. unbind nulls the four fields that bind set.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PrincipalRecommendationActivity$$ViewBinder<T extends PrincipalRecommendationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // The header button is looked up only to attach the listener. It has no field, so unbind has
    // nothing to clear for it. The lookup is still required, so the layout must contain this id.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toPrincipalRecommendationPublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toPrincipalRecommendationPublish();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

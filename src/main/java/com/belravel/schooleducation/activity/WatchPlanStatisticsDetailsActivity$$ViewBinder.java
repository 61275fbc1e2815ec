/*
 * Connects the details screen's list view and its two layout containers to the target's fields by
 * id, and fails if any of these ids is missing from the layout. It sets no click listeners. unbind
 * sets the same three fields back to null, so they no longer point at the views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import com.belravel.schooleducation.R;

// 自动生成
public class WatchPlanStatisticsDetailsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WatchPlanStatisticsDetailsActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
        target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
        view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
        target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
        target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mDataListView = null;
        target.mDataLayout = null;
        target.mMainLayout = null;
    }
}

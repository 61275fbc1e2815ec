/*
 * Binds the duty statistics screen's views to its fields and wires its clicks. bind looks up each
 * required view by id in the source and casts it into the matching target field. On the
 * start-date, end-date and search views it installs a debouncing listener that calls the target's
 * setBeginDate, setEndTime or toSearch. unbind sets every bound field back to null. bind has to
 * run before the activity touches any of these fields.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

// 自动生成
public class WatchPlanStatisticsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WatchPlanStatisticsActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every listed id must exist there; the text only names the field for that
        // error.
        view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
        target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
        view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'setBeginDate'");
        target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
        // The debouncing listener ignores taps that come in while an earlier click is still being
        // handled, so quick repeated taps do not open the date picker more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBeginDate();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'setEndTime'");
        target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndTime();
            }
        });
        view = finder.findRequiredView(source, R.id.name_et, "field 'mNameEdit'");
        target.mNameEdit = finder.castView(view, R.id.name_et, "field 'mNameEdit'");
        view = finder.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'toSearch'");
        target.mSearchBtn = finder.castView(view, R.id.search_btn, "field 'mSearchBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
        target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
        target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listeners
        // set in bind are not removed here.
        target.mDataListView = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mNameEdit = null;
        target.mSearchBtn = null;
        target.mDataLayout = null;
        target.mMainLayout = null;
    }
}

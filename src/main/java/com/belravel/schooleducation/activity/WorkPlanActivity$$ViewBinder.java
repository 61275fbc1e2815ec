/*
 * Attaches debouncing click listeners. The header right button calls toSetWorkPlan, the right
 * center button calls toSent and the left center button calls toAccepted. None of these views is
 * stored in a field, so unbind has nothing to clear. findRequiredView fails if any of the three
 * ids is missing, so the header right button must be in the layout even when the activity gives it
 * no icon.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

// 自动生成
public class WorkPlanActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WorkPlanActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toSetWorkPlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetWorkPlan();
            }
        });
        view = finder.findRequiredView(source, R.id.btnCenterRight, "method 'toSent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSent();
            }
        });
        view = finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toAccepted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAccepted();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}

/*
 * Connects SchoolCalendarDetailsActivity's view fields to the views in its layout, and wires
 * clicks on the header right button to toSchoolCalendar. bind looks up each view by resource id in
 * source, casts it to the field's type and stores it on the target. unbind clears the same eleven
 * fields so the target no longer holds those views. bind needs the layout in place first, because
 * each listed id must already exist in source.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SchoolCalendarDetailsActivity$$ViewBinder<T extends SchoolCalendarDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent. The description string
   * names the field, and the method where there is one, so that failure points at the binding that
   * broke.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The view found here is used twice: once for the cast into headerRightBtn, and once for the
    // click listener below. Both must happen before view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toSchoolCalendar'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toSchoolCalendar();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_date_text, "field 'tvDateText'");
    target.tvDateText = finder.castView(view, R.id.tv_date_text, "field 'tvDateText'");
    view = finder.findRequiredView(source, R.id.tv_site_text, "field 'tvSiteText'");
    target.tvSiteText = finder.castView(view, R.id.tv_site_text, "field 'tvSiteText'");
    view = finder.findRequiredView(source, R.id.tv_name_text, "field 'tvNameText'");
    target.tvNameText = finder.castView(view, R.id.tv_name_text, "field 'tvNameText'");
    view = finder.findRequiredView(source, R.id.tv_content_text, "field 'tvContentText'");
    target.tvContentText = finder.castView(view, R.id.tv_content_text, "field 'tvContentText'");
    view = finder.findRequiredView(source, R.id.out_date_tv, "field 'outDateTv'");
    target.outDateTv = finder.castView(view, R.id.out_date_tv, "field 'outDateTv'");
    view = finder.findRequiredView(source, R.id.data_describe_tv, "field 'dataDescribeTv'");
    target.dataDescribeTv = finder.castView(view, R.id.data_describe_tv, "field 'dataDescribeTv'");
  }

  /**
   * Only the fields are nulled; the click listener set in bind stays attached to the header right
   * button view.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.tvTitleText = null;
    target.tvDateText = null;
    target.tvSiteText = null;
    target.tvNameText = null;
    target.tvContentText = null;
    target.outDateTv = null;
    target.dataDescribeTv = null;
  }
}

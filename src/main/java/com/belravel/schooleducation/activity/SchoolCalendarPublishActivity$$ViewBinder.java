/*
 * Connects SchoolCalendarPublishActivity's fields to its layout views and wires four click
 * handlers. The header right button goes to tosetmodel, the begin and end date buttons go to
 * setBeginDate and setEndDate, and the colleague button goes to toChooseColleague. bind resolves
 * each id against source, casts the view to its field's type and stores it on the target. unbind
 * sets the ten fields back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SchoolCalendarPublishActivity$$ViewBinder<T extends SchoolCalendarPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here must exist in source, since findRequiredView fails rather than return null. The
   * description names the field and method so that failure shows which binding broke.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'tosetmodel'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tosetmodel();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    // The begin-date button is stored in etDateTimeText; the end-date button gets its own field
    // further down.
    view = finder.findRequiredView(source, R.id.et_begin_dateTime_text, "field 'etDateTimeText' and method 'setBeginDate'");
    target.etDateTimeText = finder.castView(view, R.id.et_begin_dateTime_text, "field 'etDateTimeText'");
    // The listener is attached to the view just found, before view is reassigned by the next
    // lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setBeginDate();
      }
    });
    view = finder.findRequiredView(source, R.id.et_site_text, "field 'etSiteText'");
    target.etSiteText = finder.castView(view, R.id.et_site_text, "field 'etSiteText'");
    view = finder.findRequiredView(source, R.id.tv_content_text, "field 'tvContentText'");
    target.tvContentText = finder.castView(view, R.id.tv_content_text, "field 'tvContentText'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.et_end_dateTime_text, "field 'etEndDateTimeText' and method 'setEndDate'");
    target.etEndDateTimeText = finder.castView(view, R.id.et_end_dateTime_text, "field 'etEndDateTimeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setEndDate();
      }
    });
    // This button is looked up only to take its click handler. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "method 'toChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toChooseColleague();
      }
    });
  }

  /**
   * Only fields are nulled; all four click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.tvTitleText = null;
    target.etDateTimeText = null;
    target.etSiteText = null;
    target.tvContentText = null;
    target.choosePeopleText = null;
    target.etEndDateTimeText = null;
  }
}

/*
 * Wires the calendar-edit screen's layout to its activity. bind finds each view id in the source,
 * casts it into the matching field of the target, and attaches a debounced click listener that
 * calls a target method for four of the ids. unbind clears the ten fields that bind filled and
 * leaves the listeners on the views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SchoolCalendarUpdateActivity$$ViewBinder<T extends SchoolCalendarUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // This view is both a field and a click target, so the listener is attached to the same `view`
    // before the variable is reused for the next id.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'tosetmodel'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the main loop runs
    // again, so a quick double tap on the confirm button does not call tosetmodel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tosetmodel();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    // The start button's field is named etDateTimeText while its id is et_begin_dateTime_text. The
    // description string carries the field name.
    view = finder.findRequiredView(source, R.id.et_begin_dateTime_text, "field 'etDateTimeText' and method 'setBeginDate'");
    target.etDateTimeText = finder.castView(view, R.id.et_begin_dateTime_text, "field 'etDateTimeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.setEndDate();
      }
    });
    // The colleague button has only a click handler and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "method 'toChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChooseColleague();
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind. It sets no listener to null, and the target methods
   * are still referenced by the views.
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

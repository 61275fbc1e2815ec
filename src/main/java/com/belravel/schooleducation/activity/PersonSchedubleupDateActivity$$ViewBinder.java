/*
 * Connects PersonSchedubleupDateActivity to its layout: bind looks up each view by id in source,
 * casts it into the matching target field, and wires the header right button and the two date-time
 * texts to the activity's toPublish, setBeginDate and setEndDate. unbind clears the same ten
 * fields so the activity no longer holds the views. bind must run after the layout is set, because
 * every lookup here is required.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PersonSchedubleupDateActivity$$ViewBinder<T extends PersonSchedubleupDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the layout passed to setContentView.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The same view is stored as a field and also given a click listener, which forwards to
    // toPublish through a debouncing listener that drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toPublish'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toPublish();
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    // Tapping the begin text opens the begin date picker, which then chains into its time picker.
    view = finder.findRequiredView(source, R.id.et_begin_dateTime_text, "field 'etBeginDateTimeText' and method 'setBeginDate'");
    target.etBeginDateTimeText = finder.castView(view, R.id.et_begin_dateTime_text, "field 'etBeginDateTimeText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setBeginDate();
        }
      });
    view = finder.findRequiredView(source, R.id.et_end_dateTime_text, "field 'etEndDateTimeText' and method 'setEndDate'");
    target.etEndDateTimeText = finder.castView(view, R.id.et_end_dateTime_text, "field 'etEndDateTimeText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setEndDate();
        }
      });
    view = finder.findRequiredView(source, R.id.yes_rbtn, "field 'yesRbtn'");
    target.yesRbtn = finder.castView(view, R.id.yes_rbtn, "field 'yesRbtn'");
    view = finder.findRequiredView(source, R.id.no_rbtn, "field 'noRbtn'");
    target.noRbtn = finder.castView(view, R.id.no_rbtn, "field 'noRbtn'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is reset to null; the click listeners set on the views are not
    // removed here.
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.titleEdit = null;
    target.etBeginDateTimeText = null;
    target.etEndDateTimeText = null;
    target.yesRbtn = null;
    target.noRbtn = null;
    target.etContent = null;
  }
}

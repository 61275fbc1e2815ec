/*
 * Connects AddDutyModifyActivity to its layout. bind looks up four views by id and stores them in
 * the activity's fields, then wires three buttons to the activity's toChooseColleague,
 * toChooseWatch and add methods. unbind clears the stored fields afterwards. Every lookup is
 * required, so a layout missing one of these ids fails at bind time, and the quoted description
 * names the field or method in that failure.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class AddDutyModifyActivity$$ViewBinder<T extends AddDutyModifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the layout root the finder searches, and target is the activity. Its package-private
   * fields and methods are assigned and called directly, which works because this binder is in the
   * same package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.choose_watch_text, "field 'chooseWatchText'");
    target.chooseWatchText = finder.castView(view, R.id.choose_watch_text, "field 'chooseWatchText'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "method 'toChooseColleague'");
    // Each button uses ButterKnife's debouncing listener, which drops rapid repeat taps, so one
    // tap on confirm calls add only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toChooseColleague();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_choose_watch, "method 'toChooseWatch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toChooseWatch();
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.add();
        }
      });
  }

  /**
   * Only the four view fields are nulled. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.choosePeopleText = null;
    target.chooseWatchText = null;
    target.mDataListView = null;
    target.timeText = null;
  }
}

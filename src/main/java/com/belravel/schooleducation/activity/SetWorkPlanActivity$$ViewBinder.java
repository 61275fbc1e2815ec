/*
 * Binds SetWorkPlanActivity's view fields to views found by resource id. Several of those views
 * also get debounced click listeners that call the matching activity method. The header's right
 * button is wired to publish but has no field of its own. Every lookup is required: a missing id
 * makes bind fail, with a description naming the field and method involved. bind has to finish
 * before the activity touches any bound field, and unbind clears those fields again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SetWorkPlanActivity$$ViewBinder<T extends SetWorkPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same looked-up view is cast into the field and then given the listener. The listener
    // must be attached before the view variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'setBeginDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.setBeginDate();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'setEndTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.setEndTime();
        }
      });
    // These views are only stored, with no click handling.
    view = finder.findRequiredView(source, R.id.accessory_text, "field 'accessoryText'");
    target.accessoryText = finder.castView(view, R.id.accessory_text, "field 'accessoryText'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.addAccessoryFile();
        }
      });
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_edit, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_edit, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toChooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.toChooseColleague();
        }
      });
    // Only a click handler is bound here; no field is set from this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'publish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.publish();
        }
      });
  }

  /**
   * Nulls the nine fields assigned in bind. Listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mStartTime = null;
    target.mEndTime = null;
    target.accessoryText = null;
    target.mSpinner = null;
    target.btnChooseAccessory = null;
    target.titleText = null;
    target.contentText = null;
    target.choosePeopleText = null;
    target.btnChooseColleague = null;
  }
}

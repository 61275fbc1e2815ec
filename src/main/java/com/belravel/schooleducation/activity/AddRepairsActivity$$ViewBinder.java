/*
 * Binds AddRepairsActivity's annotated fields by looking up each view id in the given source,
 * casting it and storing it on the target. It also attaches the header right button's click
 * handler, which calls doSure. unbind reverses the field assignments.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

// Generated code from Butter Knife. Do not modify!
public class AddRepairsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.AddRepairsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, so every bound id must exist in activity_add_repairs.
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view = finder.findRequiredView(source, R.id.spinner1, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner1, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.spinner2, "field 'mSpinner2'");
    target.mSpinner2 = finder.castView(view, R.id.spinner2, "field 'mSpinner2'");
    view = finder.findRequiredView(source, R.id.address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.address_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    // The header button is looked up only to attach the click handler; it is never stored in a
    // field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'doSure'");
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap calls doSure once and does not submit the report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doSure();
      }
    });
  }

  /**
   * Only the six fields are nulled; the click listener stays attached to the header view.
   */
  @Override public void unbind(T target) {
    target.choosePeopleText = null;
    target.btnChooseColleague = null;
    target.mSpinner = null;
    target.mSpinner2 = null;
    target.addressEdit = null;
    target.contentEdit = null;
  }
}

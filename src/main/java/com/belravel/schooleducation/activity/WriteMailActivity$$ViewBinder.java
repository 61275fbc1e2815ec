/*
 * Connects the mail-writing screen's views to fields of the target activity and sends four button
 * clicks to its methods. bind looks up each view by id in source, casts it to the field's type and
 * stores it. For the clickable views, bind also attaches a listener that calls the matching target
 * method. unbind clears the same fields, so the target must not read them once it has run.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class WriteMailActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WriteMailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is not found in source, and the description
   * string names the field in that error. castView checks the view against the field's declared
   * type before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The description names both the field and toPublish because this view also gets a listener.
    // view is reused for setOnClickListener, so the listener lands on the header_right_btn view
    // itself.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toPublish'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap on send calls toPublish once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toPublish();
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_shoujianren, "field 'tvShoujianren'");
    target.tvShoujianren = finder.castView(view, R.id.tv_shoujianren, "field 'tvShoujianren'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    // The colleague button gets the same debounced listener, which calls toshoujianren to open the
    // receiver chooser.
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toshoujianren'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toshoujianren();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chaosong, "field 'tvChaosong'");
    target.tvChaosong = finder.castView(view, R.id.tv_chaosong, "field 'tvChaosong'");
    view = finder.findRequiredView(source, R.id.ed_chaosong, "field 'edChaosong'");
    target.edChaosong = finder.castView(view, R.id.ed_chaosong, "field 'edChaosong'");
    view = finder.findRequiredView(source, R.id.iv_write_mail_chaosong, "field 'ivWriteMailChaosong'");
    target.ivWriteMailChaosong = finder.castView(view, R.id.iv_write_mail_chaosong, "field 'ivWriteMailChaosong'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    // The attachment button's listener calls addAccessoryFile, which opens the system file picker.
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addAccessoryFile();
        }
      });
    // The draft button's listener calls toDraftMail, which validates the form and posts it as a
    // draft.
    view = finder.findRequiredView(source, R.id.draft_mail_btn, "field 'draftMailBtn' and method 'toDraftMail'");
    target.draftMailBtn = finder.castView(view, R.id.draft_mail_btn, "field 'draftMailBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toDraftMail();
        }
      });
    view = finder.findRequiredView(source, R.id.accessory_text, "field 'accessoryText'");
    target.accessoryText = finder.castView(view, R.id.accessory_text, "field 'accessoryText'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
  }

  /**
   * Nulls exactly the fifteen fields that bind set. The click listeners are not removed; they stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.tvShoujianren = null;
    target.choosePeopleText = null;
    target.btnChooseColleague = null;
    target.tvChaosong = null;
    target.edChaosong = null;
    target.ivWriteMailChaosong = null;
    target.titleEdit = null;
    target.btnChooseAccessory = null;
    target.draftMailBtn = null;
    target.accessoryText = null;
    target.contentEdit = null;
  }
}

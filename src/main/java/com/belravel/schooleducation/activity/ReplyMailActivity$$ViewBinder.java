/*
 * Connects the views of the reply-mail screen to ReplyMailActivity's fields and its two click
 * handlers, and clears those fields again. bind looks up each id in the source with
 * findRequiredView, casts the view to the field's type and stores it. unbind sets the same
 * thirteen fields back to null, so any later access to them in the activity reads null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ReplyMailActivity$$ViewBinder<T extends ReplyMailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only has to hold the view long enough to cast it
    // and, for the two clickable ids, to attach a listener.
    View view;
    // findRequiredView fails with an exception carrying the description string when the id is
    // absent from the layout, so every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // header_right_btn is both stored and wired to a method, so its description names both uses in
    // case the lookup fails.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'yes'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The debouncing listener drops clicks that arrive too soon after the previous one, so a quick
    // double tap on send starts one yes() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yes();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view = finder.findRequiredView(source, R.id.tv_chaosong, "field 'tvChaosong'");
    target.tvChaosong = finder.castView(view, R.id.tv_chaosong, "field 'tvChaosong'");
    view = finder.findRequiredView(source, R.id.ed_chaosong, "field 'edChaosong'");
    target.edChaosong = finder.castView(view, R.id.ed_chaosong, "field 'edChaosong'");
    view = finder.findRequiredView(source, R.id.iv_write_mail_chaosong, "field 'ivWriteMailChaosong'");
    target.ivWriteMailChaosong = finder.castView(view, R.id.iv_write_mail_chaosong, "field 'ivWriteMailChaosong'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    // The accessory button opens the file chooser through addAccessoryFile(), again behind a
    // debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAccessoryFile();
      }
    });
    view = finder.findRequiredView(source, R.id.accessory_text, "field 'accessoryText'");
    target.accessoryText = finder.castView(view, R.id.accessory_text, "field 'accessoryText'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners attached in bind stay on the
    // views.
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.choosePeopleText = null;
    target.btnChooseColleague = null;
    target.tvChaosong = null;
    target.edChaosong = null;
    target.ivWriteMailChaosong = null;
    target.titleEdit = null;
    target.btnChooseAccessory = null;
    target.accessoryText = null;
    target.contentEdit = null;
  }
}

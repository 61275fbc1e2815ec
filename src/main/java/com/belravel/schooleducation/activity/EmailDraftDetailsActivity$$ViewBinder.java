/*
 * Connects an EmailDraftDetailsActivity's view fields and click handlers to the views in its
 * layout, then clears those fields again. bind looks up each view by id through the Finder, casts
 * it to the field's type and stores it on the target. Three of the views also get a debouncing
 * click listener that calls a method on the target. unbind nulls every field bind set, but the
 * click listeners stay on the views. The quoted descriptions name the field or method that needs
 * each view, so a missing id can be traced to its member.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class EmailDraftDetailsActivity$$ViewBinder<T extends EmailDraftDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup: each pair of lines finds the view by id, then
   * casts and stores it, so every id here must exist in the inflated layout for bind to finish.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // header_right_btn is both a field and a click target, so the same found view is stored on the
    // target and then given a listener before the variable is reused.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toWriteMailActivity'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls toWriteMailActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toWriteMailActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.all_receive_layout, "field 'allReceiveLayout'");
    target.allReceiveLayout = finder.castView(view, R.id.all_receive_layout, "field 'allReceiveLayout'");
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'layoutChoose'");
    target.layoutChoose = finder.castView(view, R.id.layoutChoose, "field 'layoutChoose'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_shoujianren, "field 'tvShoujianren'");
    target.tvShoujianren = finder.castView(view, R.id.tv_shoujianren, "field 'tvShoujianren'");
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
    view = finder.findRequiredView(source, R.id.accessory_text, "field 'accessoryText'");
    target.accessoryText = finder.castView(view, R.id.accessory_text, "field 'accessoryText'");
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.person_text, "field 'mPerson'");
    target.mPerson = finder.castView(view, R.id.person_text, "field 'mPerson'");
    // reply_mail_btn has no field on the target, so the view is only looked up to attach the
    // listener and is not stored.
    view = finder.findRequiredView(source, R.id.reply_mail_btn, "method 'toreply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toreply();
      }
    });
    // Like the reply button, transpond_mail_btn gets a click listener only; nothing is stored, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.transpond_mail_btn, "method 'totranspond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.totranspond();
      }
    });
  }

  /**
   * Nulls the 19 fields that bind assigned, in the same order. The reply and transpond buttons
   * were never stored, so they have no entry here.
   */
  @Override public void unbind(T target) {
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.headerRightBtn = null;
    target.allReceiveLayout = null;
    target.layoutChoose = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightLayout = null;
    target.tvShoujianren = null;
    target.choosePeopleText = null;
    target.btnChooseColleague = null;
    target.tvChaosong = null;
    target.edChaosong = null;
    target.ivWriteMailChaosong = null;
    target.titleEdit = null;
    target.accessoryText = null;
    target.btnChooseAccessory = null;
    target.contentEdit = null;
    target.mPerson = null;
  }
}

/*
 * Binds the mail-forwarding screen's views onto its activity's fields and attaches three click
 * handlers, in the form ButterKnife's ViewBinder expects. bind looks up each view in source by
 * resource id through the Finder, casts it to the field's type and stores it on the target. For
 * the header confirm button, the choose-colleague button and the attachment button it also sets a
 * debouncing listener that calls the activity's matching method. unbind nulls every field that
 * bind set, but the listeners stay on the views themselves.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * The type parameter lets the same binder serve TranspondMailActivity or any subclass of it.
 */
public class TranspondMailActivity$$ViewBinder<T extends TranspondMailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing, and the
    // description string names the field so the failure points at it; castView then checks the
    // view against the field's type.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'yes'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener ignores clicks that follow the first one within the same moment,
    // so a quick double tap on confirm calls yes only once; doClick is its hook.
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
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toshoujianren'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

  /**
   * Clears exactly the fields set in bind; the click listeners are not removed and still reach
   * target through the views.
   */
  @Override
  public void unbind(T target) {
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

/*
 * Binds each view field of EmailDetailsCaoActivity to its layout view by id, wires three click
 * handlers, and clears the fields again on unbind. For every field, bind looks the view up through
 * the Finder with findRequiredView, casts it with castView to the field's type, and stores it on
 * the target. The description string passed with each id names the field or method that needs it.
 * The click listeners call yes, toshoujianren and toDraftMail on the target. unbind sets all
 * thirteen bound fields to null.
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

public class EmailDetailsCaoActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.EmailDetailsCaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, such as the activity when ButterKnife.bind(this) is
   * called. The single local view is reused for every lookup, so each listener must be set right
   * after its own lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = (ImageButton) finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'yes'");
    target.headerRightBtn = (TextView) finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener routes the click through doClick, so tapping the header right
    // button calls yes on the target that was bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.yes();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = (LinearLayout) finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = (TextView) finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    // This view is both a field and a click source, so its description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toshoujianren'");
    target.btnChooseColleague = (Button) finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toshoujianren();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chaosong, "field 'tvChaosong'");
    target.tvChaosong = (TextView) finder.castView(view, R.id.tv_chaosong, "field 'tvChaosong'");
    view = finder.findRequiredView(source, R.id.ed_chaosong, "field 'edChaosong'");
    target.edChaosong = (TextView) finder.castView(view, R.id.ed_chaosong, "field 'edChaosong'");
    view = finder.findRequiredView(source, R.id.iv_write_mail_chaosong, "field 'ivWriteMailChaosong'");
    target.ivWriteMailChaosong = (ImageView) finder.castView(view, R.id.iv_write_mail_chaosong, "field 'ivWriteMailChaosong'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = (TextView) finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    target.btnChooseAccessory = (TextView) finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view = finder.findRequiredView(source, R.id.accessory_text, "field 'accessoryText'");
    target.accessoryText = (TextView) finder.castView(view, R.id.accessory_text, "field 'accessoryText'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = (EditText) finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    // draft_mail_btn is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.draft_mail_btn, "method 'toDraftMail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toDraftMail();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, and they still reach the
   * target through the final parameter captured by the anonymous classes.
   */
  @Override public void unbind(T target) {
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

/*
 * Binds the announcement publish screen's views to the activity's fields, looking each one up by
 * resource id and casting it to the field's widget type. It also attaches three click handlers,
 * which run the activity's publish, choose-colleague and add-attachment methods. bind must run
 * after the layout is set, because every lookup is a required one and fails for an id the layout
 * lacks. unbind clears the fields again but leaves the click listeners on their views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * The type parameter lets the same binder fill the fields of the publish activity or of any
 * subclass of it.
 */
public class AnnouncementPublishActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.AnnouncementPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for every lookup; each pair of lines finds the view under the
   * source and then casts it into the target field, with the quoted text naming that field in any
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = (ImageButton) finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // One view backs both a field and a click method, so the failure text names both; a missing
    // header button fails the whole bind, not only the listener.
    view = (View) finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'topublish'");
    target.headerRightBtn = (TextView) finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not start
    // two publish uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topublish();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = (LinearLayout) finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = (View) finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = (EditText) finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = (View) finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = (TextView) finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    // The colleague button is bound as a field and also opens the receiver picker through its
    // click handler.
    view = (View) finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toChooseColleague'");
    target.btnChooseColleague = (Button) finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChooseColleague();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = (EditText) finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = (View) finder.findRequiredView(source, R.id.agreement_cb, "field 'agreementCb'");
    target.agreementCb = (CheckBox) finder.castView(view, R.id.agreement_cb, "field 'agreementCb'");
    view = (View) finder.findRequiredView(source, R.id.layoutChoose, "field 'layoutChoose'");
    target.layoutChoose = (LinearLayout) finder.castView(view, R.id.layoutChoose, "field 'layoutChoose'");
    view = (View) finder.findRequiredView(source, R.id.choose_colleague__bottom_text, "field 'chooseColleagueBottomText'");
    target.chooseColleagueBottomText = (TextView) finder.castView(view, R.id.choose_colleague__bottom_text, "field 'chooseColleagueBottomText'");
    view = (View) finder.findRequiredView(source, R.id.line_text, "field 'lineText'");
    target.lineText = (TextView) finder.castView(view, R.id.line_text, "field 'lineText'");
    // Holds the school's remaining SMS count, which the activity fills in after its count query
    // returns.
    view = (View) finder.findRequiredView(source, R.id.sms_count, "field 'mSmsCountText'");
    target.mSmsCountText = (TextView) finder.castView(view, R.id.sms_count, "field 'mSmsCountText'");
    view = (View) finder.findRequiredView(source, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    target.chooseAccessoryText = (TextView) finder.castView(view, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    view = (View) finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = (LinearLayout) finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = (FrameLayout) finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // The attachment button is bound only for its click, with no field, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_choose_accessory, "method 'addAccessoryFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAccessoryFile();
      }
    });
  }

  /**
   * Nulls all sixteen bound fields so the activity no longer holds its views; the listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.titleEdit = null;
    target.choosePeopleText = null;
    target.btnChooseColleague = null;
    target.contentEdit = null;
    target.agreementCb = null;
    target.layoutChoose = null;
    target.chooseColleagueBottomText = null;
    target.lineText = null;
    target.mSmsCountText = null;
    target.chooseAccessoryText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

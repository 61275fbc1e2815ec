/*
 * Binds the email details screen: each view is found by its resource id in the source and cast
 * into the matching field of the target activity, and three buttons get click listeners that call
 * the target's reply, forward and edit methods. bind must run after the activity's layout is set,
 * because every lookup is required and fails when an id is absent. unbind clears the same sixteen
 * fields so the activity no longer holds those views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class EmailDetailsActivity$$ViewBinder<T extends EmailDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's fields in one pass; the view variable is reused for each lookup, and for
   * the three buttons the listener is attached to the same view just cast into the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the error that ButterKnife raises when the id is missing
    // from the layout or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.file_name_text, "field 'fileNameText'");
    target.fileNameText = finder.castView(view, R.id.file_name_text, "field 'fileNameText'");
    view = finder.findRequiredView(source, R.id.file_layout, "field 'fileLayout'");
    target.fileLayout = finder.castView(view, R.id.file_layout, "field 'fileLayout'");
    // This description names both the field and the method, because the view serves as the field
    // value and as the source of the reply click.
    view = finder.findRequiredView(source, R.id.reply_mail_btn, "field 'replyMailBtn' and method 'toreply'");
    target.replyMailBtn = finder.castView(view, R.id.reply_mail_btn, "field 'replyMailBtn'");
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap starts only one reply screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toreply();
      }
    });
    view = finder.findRequiredView(source, R.id.transpond_mail_btn, "field 'transpondMailBtn' and method 'totranspond'");
    target.transpondMailBtn = finder.castView(view, R.id.transpond_mail_btn, "field 'transpondMailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.totranspond();
      }
    });
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // This button opens the edit screen; the activity shows it only when the loaded mail is a
    // draft.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toWriteMailActivity'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toWriteMailActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.all_receive_layout, "field 'allReceiveLayout'");
    target.allReceiveLayout = finder.castView(view, R.id.all_receive_layout, "field 'allReceiveLayout'");
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'layoutChoose'");
    target.layoutChoose = finder.castView(view, R.id.layoutChoose, "field 'layoutChoose'");
    view = finder.findRequiredView(source, R.id.person_text, "field 'mPerson'");
    target.mPerson = finder.castView(view, R.id.person_text, "field 'mPerson'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which still reference the
   * target.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightLayout = null;
    target.titleText = null;
    target.timeText = null;
    target.contentText = null;
    target.fileNameText = null;
    target.fileLayout = null;
    target.replyMailBtn = null;
    target.transpondMailBtn = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.headerRightBtn = null;
    target.allReceiveLayout = null;
    target.layoutChoose = null;
    target.mPerson = null;
  }
}

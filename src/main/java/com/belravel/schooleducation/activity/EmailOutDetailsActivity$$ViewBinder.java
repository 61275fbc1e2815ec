/*
 * Connects an EmailOutDetailsActivity's view fields and its reply and forward handlers to the
 * views in its layout, then clears those fields. bind finds each required view by id, casts it to
 * the field's declared type and stores it on the target. Two of those views also get debouncing
 * click listeners. unbind nulls each stored field but leaves the listeners on the views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class EmailOutDetailsActivity$$ViewBinder<T extends EmailOutDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id looked up here must be present in the activity's layout, because each view is
   * required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // Unlike the draft screen, header_right_btn here is stored as a field only and gets no click
    // listener.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    // castView casts to the field's declared type, so content_text must be a WebView in the layout
    // for this assignment to succeed.
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.file_name_text, "field 'fileNameText'");
    target.fileNameText = finder.castView(view, R.id.file_name_text, "field 'fileNameText'");
    view = finder.findRequiredView(source, R.id.file_layout, "field 'fileLayout'");
    target.fileLayout = finder.castView(view, R.id.file_layout, "field 'fileLayout'");
    // The reply button is both stored and given a listener from the same found view; the
    // debouncing listener forwards one click at a time to toreply.
    view = finder.findRequiredView(source, R.id.reply_mail_btn, "field 'replyMailBtn' and method 'toreply'");
    target.replyMailBtn = finder.castView(view, R.id.reply_mail_btn, "field 'replyMailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toreply();
      }
    });
    // The forward button is stored the same way as the reply button, and its clicks go to
    // totranspond.
    view = finder.findRequiredView(source, R.id.transpond_mail_btn, "field 'transpondMailBtn' and method 'totranspond'");
    target.transpondMailBtn = finder.castView(view, R.id.transpond_mail_btn, "field 'transpondMailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.totranspond();
      }
    });
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.person_text, "field 'mPerson'");
    target.mPerson = finder.castView(view, R.id.person_text, "field 'mPerson'");
  }

  /**
   * Nulls all 14 fields assigned in bind, including the two buttons that also carry listeners.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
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
    target.mPerson = null;
  }
}

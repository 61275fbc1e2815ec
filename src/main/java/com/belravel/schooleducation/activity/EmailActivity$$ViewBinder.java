/*
 * Connects an EmailActivity layout to the activity. The inbox radio button is stored in a field
 * and also triggers mailInbox, the drafts and outbox buttons trigger their own methods, and the
 * header right button opens the write-mail screen.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class EmailActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.EmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Email_inbox, "field 'mEmailInbox' and method 'mailInbox'");
    // The inbox view serves as both field and click target, so one lookup is used for both.
    target.mEmailInbox = (RadioButton) finder.castView(view, R.id.Email_inbox, "field 'mEmailInbox'");
    // Debounced clicks: a tap arriving right after another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mailInbox();
      }
    });
    view = finder.findRequiredView(source, R.id.Email_drafts, "method 'mailDrafts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mailDrafts();
      }
    });
    view = finder.findRequiredView(source, R.id.Email_outbox, "method 'mailOutbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mailOutbox();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toWriteMailActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWriteMailActivity();
      }
    });
  }

  /**
   * Only the inbox field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEmailInbox = null;
  }
}

/*
 * Connects ChatActivity to its layout. bind finds the list and input views by ID in the given
 * source, casts them into the activity's fields and makes a tap on send call doSend. unbind clears
 * both fields, so bind needs the layout already inflated because each lookup is required.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belravel.schooleducation.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_list_view, "field 'chatListView'");
    target.chatListView = finder.castView(view, R.id.chat_list_view, "field 'chatListView'");
    view = finder.findRequiredView(source, R.id.content_input, "field 'contentInput'");
    target.contentInput = finder.castView(view, R.id.content_input, "field 'contentInput'");
    view = finder.findRequiredView(source, R.id.send_btn, "method 'doSend'");
    // Debouncing listener: a tap that arrives while the previous one is still being handled is
    // dropped instead of calling doSend again.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.doSend();
      }
    });
  }

  @Override public void unbind(T target) {
    target.chatListView = null;
    target.contentInput = null;
  }
}

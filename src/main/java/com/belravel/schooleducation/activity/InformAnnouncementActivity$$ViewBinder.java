/*
 * Wires InformAnnouncementActivity's right header button: bind looks up the required view, stores
 * it in headerRightBtn and routes its taps to toPublishAnnoucement, and unbind clears that field
 * again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class InformAnnouncementActivity$$ViewBinder<T extends InformAnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toPublishAnnoucement'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The debouncing listener drops taps that arrive in quick succession after a handled one, so
    // one burst of taps opens the publish screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPublishAnnoucement();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerRightBtn = null;
  }
}

/*
 * Wires the news-detail screen's views into the activity's fields and connects the share tap, then
 * clears those fields again on unbind. bind looks up each view by resource ID in the source
 * through the Finder, casts it to the type of the matching field and stores it on the target.
 * unbind nulls the same seventeen fields. The text passed with each lookup names the field, or the
 * field and the method, so a missing or mistyped view fails with a readable message.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * Bounded by NewsDetailsActivity so the binder can write that activity's package-visible fields,
 * which is why they cannot be private.
 */
public class NewsDetailsActivity$$ViewBinder<T extends NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in the source and written to the target, which for an activity are
   * normally the same object.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws with the description when the layout lacks this ID, so the error
    // surfaces at bind time instead of as a later null dereference.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    // The cast goes to the field's declared type, so a layout view of another class fails here
    // with the same description.
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'shareBtn'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The debouncing listener drops repeated taps that arrive too quickly after one another, so a
    // double tap calls shareBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.all_receive_person_text, "field 'allReceivePersonTextView'");
    target.allReceivePersonTextView = finder.castView(view, R.id.all_receive_person_text, "field 'allReceivePersonTextView'");
    view = finder.findRequiredView(source, R.id.looked_person_text, "field 'lookedPersonText'");
    target.lookedPersonText = finder.castView(view, R.id.looked_person_text, "field 'lookedPersonText'");
    view = finder.findRequiredView(source, R.id.no_looked_people_text, "field 'noLookedPeopleText'");
    target.noLookedPeopleText = finder.castView(view, R.id.no_looked_people_text, "field 'noLookedPeopleText'");
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'layoutChoose'");
    target.layoutChoose = finder.castView(view, R.id.layoutChoose, "field 'layoutChoose'");
    view = finder.findRequiredView(source, R.id.read_people_text, "field 'readpeopletext'");
    target.readpeopletext = finder.castView(view, R.id.read_people_text, "field 'readpeopletext'");
    // htmlUrl, image and shareContent are TextViews, so the link, image address and share text are
    // bound as plain text holders.
    view = finder.findRequiredView(source, R.id.htmlurl, "field 'htmlUrl'");
    target.htmlUrl = finder.castView(view, R.id.htmlurl, "field 'htmlUrl'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'image'");
    target.image = finder.castView(view, R.id.iv_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.sharecontent, "field 'shareContent'");
    target.shareContent = finder.castView(view, R.id.sharecontent, "field 'shareContent'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Every field set in bind is nulled here, so the activity no longer holds the views and any
   * later access to these fields reads null.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.titleText = null;
    target.timeText = null;
    target.contentText = null;
    target.allReceivePersonTextView = null;
    target.lookedPersonText = null;
    target.noLookedPeopleText = null;
    target.layoutChoose = null;
    target.readpeopletext = null;
    target.htmlUrl = null;
    target.image = null;
    target.shareContent = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

/*
 * Connects AnnouncementDetailsActivity to its layout through ButterKnife. bind finds each view by
 * id, casts it to the field's declared type and assigns it, failing with the quoted field
 * description when a view is missing or of another type. unbind clears the same fields. No click
 * listeners are installed here, so the attachment click is wired by the activity itself.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class AnnouncementDetailsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.AnnouncementDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // content_text is bound to a WebView field, so the cast only succeeds if the layout declares
    // that id as a WebView rather than the TextView its name suggests.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.read_people_text, "field 'readPeopleText'");
    target.readPeopleText = finder.castView(view, R.id.read_people_text, "field 'readPeopleText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.file_name_text, "field 'fileNameText'");
    target.fileNameText = finder.castView(view, R.id.file_name_text, "field 'fileNameText'");
    view = finder.findRequiredView(source, R.id.file_layout, "field 'fileLayout'");
    target.fileLayout = finder.castView(view, R.id.file_layout, "field 'fileLayout'");
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.readPeopleText = null;
    target.timeText = null;
    target.contentText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.fileNameText = null;
    target.fileLayout = null;
  }
}

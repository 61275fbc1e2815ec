/*
 * Connects the principal recommendation details screen's views to the fields of a
 * PrincipalRecommendationDetailsActivity target, and clears them again. bind looks up each
 * required view by resource id in source through the Finder, casts it to the field's type and
 * stores it. The layoutChoose view also gets a debounced click listener that calls
 * target.toChakan(). unbind nulls the same twelve fields so the target stops referring to the
 * views. bind must run after the layout is in place, because findRequiredView throws for any id it
 * cannot find.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PrincipalRecommendationDetailsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.PrincipalRecommendationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the mLinearLayout field and the click handler, so the description
    // names both; that text appears in the exception when the id is missing.
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'mLinearLayout' and method 'toChakan'");
    target.mLinearLayout = finder.castView(view, R.id.layoutChoose, "field 'mLinearLayout'");
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a quick double tap calls toChakan() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChakan();
      }
    });
    // The remaining views follow the same lookup-then-cast pattern; castView throws when the
    // view's class does not fit the field's declared type, for example when content_text is not a
    // WebView.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.looked_person_text, "field 'lookedPersonText'");
    target.lookedPersonText = finder.castView(view, R.id.looked_person_text, "field 'lookedPersonText'");
    view = finder.findRequiredView(source, R.id.no_looked_people_text, "field 'noLookedPeopleText'");
    target.noLookedPeopleText = finder.castView(view, R.id.no_looked_people_text, "field 'noLookedPeopleText'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.file_name_text, "field 'fileNameText'");
    target.fileNameText = finder.castView(view, R.id.file_name_text, "field 'fileNameText'");
    view = finder.findRequiredView(source, R.id.file_layout, "field 'fileLayout'");
    target.fileLayout = finder.castView(view, R.id.file_layout, "field 'fileLayout'");
    view = finder.findRequiredView(source, R.id.publish_data, "field 'publishdata'");
    target.publishdata = finder.castView(view, R.id.publish_data, "field 'publishdata'");
    view = finder.findRequiredView(source, R.id.creator, "field 'mCreator'");
    target.mCreator = finder.castView(view, R.id.creator, "field 'mCreator'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays attached to
   * the layoutChoose view itself.
   */
  @Override
  public void unbind(T target) {
    target.mLinearLayout = null;
    target.titleText = null;
    target.timeText = null;
    target.contentText = null;
    target.lookedPersonText = null;
    target.noLookedPeopleText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.fileNameText = null;
    target.fileLayout = null;
    target.publishdata = null;
    target.mCreator = null;
  }
}

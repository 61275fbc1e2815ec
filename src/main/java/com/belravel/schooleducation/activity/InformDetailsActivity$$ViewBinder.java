/*
 * Binds thirteen views of InformDetailsActivity by id into its fields and attaches the single
 * click handler; unbind sets every one of those fields back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class InformDetailsActivity$$ViewBinder<T extends InformDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so each view
    // listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'mLinearLayout' and method 'toAnnouncementQuery'");
    target.mLinearLayout = finder.castView(view, R.id.layoutChoose, "field 'mLinearLayout'");
    // Only the layoutChoose row gets a listener; its taps go to toAnnouncementQuery, and repeat
    // taps in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAnnouncementQuery();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    // castView returns the type of the target field, so content_text must be a WebView in this
    // layout, while the integral screens bind the same id as a TextView.
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.all_receive_person_text, "field 'allReceivePersonText'");
    target.allReceivePersonText = finder.castView(view, R.id.all_receive_person_text, "field 'allReceivePersonText'");
    view = finder.findRequiredView(source, R.id.looked_person_text, "field 'lookedPersonText'");
    target.lookedPersonText = finder.castView(view, R.id.looked_person_text, "field 'lookedPersonText'");
    view = finder.findRequiredView(source, R.id.no_looked_people_text, "field 'noLookedPeopleText'");
    target.noLookedPeopleText = finder.castView(view, R.id.no_looked_people_text, "field 'noLookedPeopleText'");
    view = finder.findRequiredView(source, R.id.all_receive_layout, "field 'allReceiveLayout'");
    target.allReceiveLayout = finder.castView(view, R.id.all_receive_layout, "field 'allReceiveLayout'");
    view = finder.findRequiredView(source, R.id.no_looked_people_layout, "field 'noLookedPeopleLayout'");
    target.noLookedPeopleLayout = finder.castView(view, R.id.no_looked_people_layout, "field 'noLookedPeopleLayout'");
    // The data and main layouts are later handed to ViewTipModule in init, which runs only after
    // this binding has filled them.
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.file_name_text, "field 'fileNameText'");
    target.fileNameText = finder.castView(view, R.id.file_name_text, "field 'fileNameText'");
    view = finder.findRequiredView(source, R.id.file_layout, "field 'fileLayout'");
    // The file name text and file layout work as a pair: the activity shows the layout only when
    // the announcement has attachments.
    target.fileLayout = finder.castView(view, R.id.file_layout, "field 'fileLayout'");
  }

  /**
   * Only the fields are cleared; the listener set on layoutChoose stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.titleText = null;
    target.timeText = null;
    target.contentText = null;
    target.allReceivePersonText = null;
    target.lookedPersonText = null;
    target.noLookedPeopleText = null;
    target.allReceiveLayout = null;
    target.noLookedPeopleLayout = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.fileNameText = null;
    target.fileLayout = null;
  }
}

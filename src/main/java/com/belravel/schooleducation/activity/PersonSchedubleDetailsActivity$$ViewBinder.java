/*
 * Binds the eleven views of the agenda details screen into their fields and hooks two clicks
 * through debouncing listeners: the header right button calls toaa and draft_mail_btn calls
 * delect. Each view is required, so a layout lacking any of these ids fails during bind rather
 * than later, and unbind nulls all eleven fields but leaves the listeners on their views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PersonSchedubleDetailsActivity$$ViewBinder<T extends PersonSchedubleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // One lookup feeds both the headerRightBtn field and the listener that calls toaa; the field
    // is a TextView, so the view with this id must be one.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toaa'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toaa();
      }
    });
    // From here on, lookups only fill fields; these display views get no click handling.
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.et_begin_dateTime_text, "field 'etBeginDateTimeText'");
    target.etBeginDateTimeText = finder.castView(view, R.id.et_begin_dateTime_text, "field 'etBeginDateTimeText'");
    view = finder.findRequiredView(source, R.id.et_end_dateTime_text, "field 'etEndDateTimeText'");
    target.etEndDateTimeText = finder.castView(view, R.id.et_end_dateTime_text, "field 'etEndDateTimeText'");
    view = finder.findRequiredView(source, R.id.yes_rbtn, "field 'yesRbtn'");
    target.yesRbtn = finder.castView(view, R.id.yes_rbtn, "field 'yesRbtn'");
    view = finder.findRequiredView(source, R.id.no_rbtn, "field 'noRbtn'");
    target.noRbtn = finder.castView(view, R.id.no_rbtn, "field 'noRbtn'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // Same pattern as the header button: the draft_mail_btn view becomes the draftMailBtn field
    // and its click starts delect, the delete confirmation.
    view = finder.findRequiredView(source, R.id.draft_mail_btn, "field 'draftMailBtn' and method 'delect'");
    target.draftMailBtn = finder.castView(view, R.id.draft_mail_btn, "field 'draftMailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.delect();
      }
    });
  }

  /**
   * Nulling these drops the activity's references to the views; bind must run again before any of
   * these fields is used.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.titleEdit = null;
    target.etBeginDateTimeText = null;
    target.etEndDateTimeText = null;
    target.yesRbtn = null;
    target.noRbtn = null;
    target.etContent = null;
    target.draftMailBtn = null;
  }
}

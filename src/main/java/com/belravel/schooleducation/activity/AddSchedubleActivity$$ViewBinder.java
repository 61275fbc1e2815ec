/*
 * Binds ten views of AddSchedubleActivity into its fields and wires three click handlers. The
 * header right button calls toPublish, the begin button calls setBeginDate and the end button
 * calls setEndDate, each through a debouncing listener. Every lookup uses findRequiredView, so
 * each id must be present in the activity's layout. unbind nulls the fields but leaves the
 * listeners on the views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

// Generated code from Butter Knife. Do not modify!
public class AddSchedubleActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.AddSchedubleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // This view is both stored in a field and given a click handler, which is why the description
    // names the field and the method for use in the error message.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toPublish'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The listener is attached to the local view before the next lookup reassigns that variable,
    // so each field assignment and its setOnClickListener call have to stay together in this
    // order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Debouncing means a double tap triggers one toPublish call, so one add request is sent.
        target.toPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    // The begin and end buttons both show text and open a picker, so each is cast to the field's
    // type and also gets a click handler.
    view = finder.findRequiredView(source, R.id.et_begin_dateTime_text, "field 'etBeginDateTimeText' and method 'setBeginDate'");
    target.etBeginDateTimeText = finder.castView(view, R.id.et_begin_dateTime_text, "field 'etBeginDateTimeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setBeginDate();
      }
    });
    view = finder.findRequiredView(source, R.id.et_end_dateTime_text, "field 'etEndDateTimeText' and method 'setEndDate'");
    target.etEndDateTimeText = finder.castView(view, R.id.et_end_dateTime_text, "field 'etEndDateTimeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setEndDate();
      }
    });
    view = finder.findRequiredView(source, R.id.yes_rbtn, "field 'yesRbtn'");
    target.yesRbtn = finder.castView(view, R.id.yes_rbtn, "field 'yesRbtn'");
    view = finder.findRequiredView(source, R.id.no_rbtn, "field 'noRbtn'");
    target.noRbtn = finder.castView(view, R.id.no_rbtn, "field 'noRbtn'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  /**
   * All ten stored views are released; the three click listeners stay attached to the views
   * themselves.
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
  }
}

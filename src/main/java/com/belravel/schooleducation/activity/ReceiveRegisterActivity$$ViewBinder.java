/*
 * Connects a ReceiveRegisterActivity instance to its inflated layout. bind looks up each view by
 * id in the source and casts it into the matching field of the target. It also attaches click
 * listeners that forward to four of the target's methods. unbind clears the same fourteen fields,
 * so bind must run before the activity touches any of them, and they are null again after unbind.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ReceiveRegisterActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.ReceiveRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused for every lookup. Each findRequiredView call fails rather
    // than returning null when the id is missing from the layout, and the quoted description names
    // the field or method in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.symbol_edit, "field 'symbolEdit'");
    target.symbolEdit = finder.castView(view, R.id.symbol_edit, "field 'symbolEdit'");
    view = finder.findRequiredView(source, R.id.btnConfidentiality, "field 'btnConfidentiality'");
    target.btnConfidentiality = finder.castView(view, R.id.btnConfidentiality, "field 'btnConfidentiality'");
    view = finder.findRequiredView(source, R.id.rgCenter, "field 'rgCenter'");
    target.rgCenter = finder.castView(view, R.id.rgCenter, "field 'rgCenter'");
    view = finder.findRequiredView(source, R.id.btnPriorities, "field 'btnPriorities'");
    target.btnPriorities = finder.castView(view, R.id.btnPriorities, "field 'btnPriorities'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    // This id feeds both a field and a click handler, so the same looked-up view is cast into the
    // field and then given the listener below.
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toChooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap opens the colleague picker once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toChooseColleague();
        }
      });
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.add_file_text, "field 'addFileText'");
    target.addFileText = finder.castView(view, R.id.add_file_text, "field 'addFileText'");
    // Taps on the upload button go to addFile, which opens the main-document picker.
    view = finder.findRequiredView(source, R.id.btnContributions, "field 'btnContributions' and method 'addFile'");
    target.btnContributions = finder.castView(view, R.id.btnContributions, "field 'btnContributions'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addFile();
        }
      });
    view = finder.findRequiredView(source, R.id.accessory_text, "field 'accessoryText'");
    target.accessoryText = finder.castView(view, R.id.accessory_text, "field 'accessoryText'");
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addAccessoryFile();
        }
      });
    view = finder.findRequiredView(source, R.id.spinner1, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner1, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.spinner2, "field 'mSpinner2'");
    target.mSpinner2 = finder.castView(view, R.id.spinner2, "field 'mSpinner2'");
    view = finder.findRequiredView(source, R.id.spinner3, "field 'mSpinner3'");
    target.mSpinner3 = finder.castView(view, R.id.spinner3, "field 'mSpinner3'");
    // The header confirm button is looked up only to attach a listener. No field holds it, which
    // is why unbind has no matching line.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'doSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doSure();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners attached in bind stay on their views.
    target.symbolEdit = null;
    target.btnConfidentiality = null;
    target.rgCenter = null;
    target.btnPriorities = null;
    target.choosePeopleText = null;
    target.btnChooseColleague = null;
    target.titleEdit = null;
    target.addFileText = null;
    target.btnContributions = null;
    target.accessoryText = null;
    target.btnChooseAccessory = null;
    target.mSpinner = null;
    target.mSpinner2 = null;
    target.mSpinner3 = null;
  }
}

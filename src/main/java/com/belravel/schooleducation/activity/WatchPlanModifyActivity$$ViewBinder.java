/*
 * Binds the views of WatchPlanModifyActivity's layout to its fields and routes clicks to its
 * handler methods. bind looks up each view by resource id, casts it to the field's type and, where
 * a handler exists, attaches a click listener that calls that method on the target. unbind clears
 * the view fields again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class WatchPlanModifyActivity$$ViewBinder<T extends WatchPlanModifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and the quoted text names the field
   * or method in that error. A missing or renamed layout id therefore fails at bind time rather
   * than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.paste_all_btn, "field 'pasteAllBtn' and method 'pasteAll'");
    target.pasteAllBtn = finder.castView(view, R.id.paste_all_btn, "field 'pasteAllBtn'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has just
    // handled, so a quick double tap runs pasteAll once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.pasteAll();
        }
      });
    // lineText is declared as a plain View, so no castView step is needed.
    target.lineText = finder.findRequiredView(source, R.id.line_text, "field 'lineText'");
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'setBeginDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setBeginDate();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'setEndTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setEndTime();
        }
      });
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_edit, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_edit, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.accessory_text, "field 'accessoryText'");
    target.accessoryText = finder.castView(view, R.id.accessory_text, "field 'accessoryText'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    // The submit and attachment buttons are not stored in fields, only given listeners. This is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'publish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.publish();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "method 'addAccessoryFile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addAccessoryFile();
        }
      });
  }

  /**
   * Only the view fields are nulled. The listeners stay on the views, and each still holds the
   * target.
   */
  @Override public void unbind(T target) {
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.pasteAllBtn = null;
    target.lineText = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.titleText = null;
    target.contentText = null;
    target.accessoryText = null;
    target.mDataListView = null;
  }
}

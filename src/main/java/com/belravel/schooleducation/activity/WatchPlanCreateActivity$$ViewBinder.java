/*
 * Connects the views of WatchPlanCreateActivity's layout to its fields and click handlers,
 * matching the @Bind and @OnClick annotations in that activity. bind looks up each view by id
 * through the Finder and casts it to the field's type before storing it on the target. For
 * clickable views it also installs a DebouncingOnClickListener that forwards to the matching
 * target method. unbind clears the stored view fields again, while the click listeners stay on the
 * views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class WatchPlanCreateActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WatchPlanCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the layout, so
   * every id here must exist in the inflated view. castView likewise names the field when the view
   * is not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'setBeginDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBeginDate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'setEndTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.paste_all_btn, "field 'pasteAllBtn' and method 'pasteAll'");
    target.pasteAllBtn = finder.castView(view, R.id.paste_all_btn, "field 'pasteAllBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pasteAll();
      }
    });
    view = finder.findRequiredView(source, R.id.line_text, "field 'lineText'");
    // lineText is typed as a plain View, so the found view is stored without a cast.
    target.lineText = view;
    // The submit and attach buttons have no field on the target; only their click handlers are
    // bound.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.publish();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "method 'addAccessoryFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAccessoryFile();
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in bind still capture the target for as long as
   * the views keep them.
   */
  @Override public void unbind(T target) {
    target.mStartTime = null;
    target.mEndTime = null;
    target.titleText = null;
    target.contentText = null;
    target.accessoryText = null;
    target.mDataListView = null;
    target.pasteAllBtn = null;
    target.lineText = null;
  }
}

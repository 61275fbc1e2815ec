/*
 * Wires WatchPlanDetailsActivity to its layout. bind looks up each required view by id in source,
 * casts it to the type of the target field and stores it there. It then attaches a debounced click
 * listener that forwards taps on the header right button to toWatchPlanModify. unbind clears the
 * nine view fields again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.ListViewNoVScroll;
import com.belravel.schooleducation.widget.WebViewNoVScroll;

public class WatchPlanDetailsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.WatchPlanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The string passed with each id names the field or
    // method, and the finder uses it when it reports a view that cannot be found or cast.
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.file_name_text, "field 'fileNameText'");
    target.fileNameText = finder.castView(view, R.id.file_name_text, "field 'fileNameText'");
    view = finder.findRequiredView(source, R.id.file_layout, "field 'fileLayout'");
    target.fileLayout = finder.castView(view, R.id.file_layout, "field 'fileLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime'");
    target.btnStartTime = finder.castView(view, R.id.btn_start_time, "field 'btnStartTime'");
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime'");
    target.btnEndTime = finder.castView(view, R.id.btn_end_time, "field 'btnEndTime'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    // The header right button is only looked up to get a listener and is never stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toWatchPlanModify'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens the
    // modify screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toWatchPlanModify();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.fileNameText = null;
    target.fileLayout = null;
    target.titleText = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.contentText = null;
    target.mDataListView = null;
  }
}

/*
 * Wires AddDutyActivity to its layout: bind finds the two label TextViews, the list view and the
 * time label and casts each into its field. It then sets click listeners that call
 * toChooseColleague, toChooseWatch and add on the target. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks, so a quick double tap on a button is
 * handled once.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class AddDutyActivity$$ViewBinder<T extends AddDutyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.choose_watch_text, "field 'chooseWatchText'");
    target.chooseWatchText = finder.castView(view, R.id.choose_watch_text, "field 'chooseWatchText'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    // findRequiredView fails when a view is absent, so the layout must contain all three buttons,
    // including the header's right button.
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "method 'toChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toChooseColleague();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_watch, "method 'toChooseWatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toChooseWatch();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.add();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.choosePeopleText = null;
    target.chooseWatchText = null;
    target.mDataListView = null;
    target.timeText = null;
  }
}

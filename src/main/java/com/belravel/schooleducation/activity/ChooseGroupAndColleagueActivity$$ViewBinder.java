/*
 * Connects ChooseGroupAndColleagueActivity to its layout through ButterKnife. bind looks up each
 * view by id under source, casts it to the field's widget type and stores it on the target. It
 * also attaches click handlers that call the activity's toAdd, showQun, showColleague and
 * clearAll. unbind later sets the stored view fields back to null. Every lookup is a required one,
 * so bind only works once the layout holding all these ids is in place.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * The type bound T lets the same binder fill a subclass of the activity. It writes the activity's
 * package-private fields directly, which only works because both classes share a package.
 */
public class ChooseGroupAndColleagueActivity$$ViewBinder<T extends ChooseGroupAndColleagueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides where views are looked up, and source is the root handed to it. The last text
   * argument of each call is what the error message shows if a view is missing or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_number_input, "field 'groupNumberInput'");
    target.groupNumberInput = (EditText) finder.castView(view, R.id.group_number_input, "field 'groupNumberInput'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = (ImageButton) finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // A single lookup of header_right_btn serves two bindings: the field, and a click listener
    // that calls toAdd.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toAdd'");
    target.headerRightBtn = (TextView) finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on the confirm button does not open a chat twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.toAdd();
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = (LinearLayout) finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = (GridView) finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = (ExpandableListView) finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.qun_data_list, "field 'qunDataList'");
    target.qunDataList = (ListView) finder.castView(view, R.id.qun_data_list, "field 'qunDataList'");
    // The radio buttons get plain click handlers that only switch the visible layout. Clearing
    // picks on a tab change is left to the radio group listener set in the activity.
    view = finder.findRequiredView(source, R.id.qun_btn, "field 'qunBtn' and method 'showQun'");
    target.qunBtn = (RadioButton) finder.castView(view, R.id.qun_btn, "field 'qunBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.showQun();
        }
      });
    view = finder.findRequiredView(source, R.id.colleague_btn, "field 'colleagueBtn' and method 'showColleague'");
    target.colleagueBtn = (RadioButton) finder.castView(view, R.id.colleague_btn, "field 'colleagueBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.showColleague();
        }
      });
    view = finder.findRequiredView(source, R.id.qun_layout, "field 'qunLayout'");
    target.qunLayout = (LinearLayout) finder.castView(view, R.id.qun_layout, "field 'qunLayout'");
    view = finder.findRequiredView(source, R.id.colleague_list_view, "field 'colleagueListView'");
    target.colleagueListView = (ExpandableListView) finder.castView(view, R.id.colleague_list_view, "field 'colleagueListView'");
    view = finder.findRequiredView(source, R.id.colleague_layout, "field 'colleagueLayout'");
    target.colleagueLayout = (LinearLayout) finder.castView(view, R.id.colleague_layout, "field 'colleagueLayout'");
    view = finder.findRequiredView(source, R.id.choose_type_rg, "field 'chooseTypeRg'");
    target.chooseTypeRg = (RadioGroup) finder.castView(view, R.id.choose_type_rg, "field 'chooseTypeRg'");
    // clear_all_btn has no field, only a click binding, so unbind has nothing to reset for it.
    view = finder.findRequiredView(source, R.id.clear_all_btn, "method 'clearAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.clearAll();
        }
      });
  }

  /**
   * Only the fields are set to null. The listeners attached in bind still reference target and
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.groupNumberInput = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.selectedMemberList = null;
    target.memberListView = null;
    target.qunDataList = null;
    target.qunBtn = null;
    target.colleagueBtn = null;
    target.qunLayout = null;
    target.colleagueListView = null;
    target.colleagueLayout = null;
    target.chooseTypeRg = null;
  }
}

/*
 * Connects the group-member screen's layout to its activity. bind finds each required view by id
 * in the source, casts it to the field's type and stores it on the target. It then wires three
 * buttons to the target's showMenu, addPerson and toGroupData methods. unbind drops the four view
 * references afterwards.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class GroupMemberManageActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.GroupMemberManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_data_list, "field 'groupDataList'");
    target.groupDataList = finder.castView(view, R.id.group_data_list, "field 'groupDataList'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    // The mask field is a plain View, so the found view is stored directly without a cast.
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'showMenu'");
    // ButterKnife's debouncing listener drops further clicks until a re-enable step, posted to the
    // main thread after the accepted click, has run, so a rapid double tap calls showMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.set_manage_btn, "method 'addPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPerson();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_person_btn, "method 'toGroupData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroupData();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.groupDataList = null;
    target.memberListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
  }
}

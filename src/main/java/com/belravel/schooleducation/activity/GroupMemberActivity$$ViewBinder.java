/*
 * Binds GroupMemberActivity's views for ButterKnife. bind fills four fields (the group list, the
 * indexed member list, the mask and the menu layout) and wires three buttons to showMenu,
 * addPerson and toGroupManage. unbind nulls those four fields again.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class GroupMemberActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field or method when the layout lacks that
    // id, so the layout and the activity must stay in step.
    view = finder.findRequiredView(source, R.id.group_data_list, "field 'groupDataList'");
    target.groupDataList = (ListView) finder.castView(view, R.id.group_data_list, "field 'groupDataList'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = (IndexableListView) finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    // The mask is kept as a plain View, so unlike the other fields it needs no cast.
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = (LinearLayout) finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'showMenu'");
    // Debouncing ignores a second click landing right after the first, so a double tap does not
    // toggle the menu twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.add_qun_group_btn, "method 'addPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addPerson();
      }
    });
    view = finder.findRequiredView(source, R.id.group_manage_btn, "method 'toGroupManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toGroupManage();
      }
    });
  }

  /**
   * Listeners set on the three buttons stay in place; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.groupDataList = null;
    target.memberListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
  }
}

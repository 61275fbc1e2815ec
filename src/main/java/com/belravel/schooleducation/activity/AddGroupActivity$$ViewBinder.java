/*
 * Connects AddGroupActivity to its layout. bind looks up the member list, the selected-member grid
 * and the group name box as required views and stores them in the activity's fields. It also makes
 * the header right button call toAdd through a debouncing listener that drops rapid repeat taps.
 * unbind nulls the three fields but leaves the click listener in place.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class AddGroupActivity$$ViewBinder<T extends AddGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.group_name_input, "field 'groupNameInput'");
    target.groupNameInput = finder.castView(view, R.id.group_name_input, "field 'groupNameInput'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toAdd();
        }
      });
  }

  @Override public void unbind(T target) {
    target.memberListView = null;
    target.selectedMemberList = null;
    target.groupNameInput = null;
  }
}

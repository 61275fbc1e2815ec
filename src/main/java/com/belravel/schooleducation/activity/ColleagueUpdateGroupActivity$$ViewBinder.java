/*
 * Connects ColleagueUpdateGroupActivity to its layout. bind finds three required views, the
 * indexed member list, the grid of selected members and the group name input, and casts each into
 * its field. It gives the header's right button a debouncing listener that calls toAdd. unbind
 * nulls the three fields but does not detach that click listener.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class ColleagueUpdateGroupActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.ColleagueUpdateGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.<IndexableListView>castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.<GridView>castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.group_name_input, "field 'groupNameInput'");
    target.groupNameInput = finder.<EditText>castView(view, R.id.group_name_input, "field 'groupNameInput'");
    // The button is looked up only to attach the listener; no field keeps it, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toAdd();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.memberListView = null;
    target.selectedMemberList = null;
    target.groupNameInput = null;
  }
}

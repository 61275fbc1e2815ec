/*
 * Wires AddColleagueGroupActivity's views. bind looks up the member list, the selected-member grid
 * and the group-name input by id and stores them in the activity's fields, and it routes clicks on
 * the header's right button to toAdd. unbind clears the three field references.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class AddColleagueGroupActivity$$ViewBinder<T extends AddColleagueGroupActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.group_name_input, "field 'groupNameInput'");
    target.groupNameInput = finder.castView(view, R.id.group_name_input, "field 'groupNameInput'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, which keeps rapid repeat taps from reaching toAdd more than
    // once.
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

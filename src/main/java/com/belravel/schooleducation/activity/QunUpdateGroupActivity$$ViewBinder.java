/*
 * Attaches QunUpdateGroupActivity's layout views to its fields and sends header right-button
 * clicks to toAdd. bind looks up each id in the source, checks its type and stores it on the
 * target; unbind clears the same three fields.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class QunUpdateGroupActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.QunUpdateGroupActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at once, with the quoted text naming the field in
    // the error; castView likewise reports a view of the wrong type.
    view = (View) finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = (IndexableListView) finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = (View) finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = (GridView) finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = (View) finder.findRequiredView(source, R.id.group_name_input, "field 'groupNameInput'");
    target.groupNameInput = (EditText) finder.castView(view, R.id.group_name_input, "field 'groupNameInput'");
    view = (View) finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    // The debouncing listener drops extra clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toAdd();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.memberListView = null;
    target.selectedMemberList = null;
    target.groupNameInput = null;
  }
}

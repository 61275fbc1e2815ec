/*
 * Binds the views and the confirm-button click of a ChooseWatchActivity through ButterKnife's
 * ViewBinder contract. bind looks up each of seven view ids in the source, casts each view to the
 * type of the matching target field and stores it, and makes the header right button call the
 * target's toAdd. unbind sets the same seven fields back to null, so bind must run before the
 * target reads its views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ChooseWatchActivity$$ViewBinder<T extends ChooseWatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in that error; castView casts the view to the field's type and names the field again
    // if the cast fails.
    view = finder.findRequiredView(source, R.id.group_number_input, "field 'groupNumberInput'");
    target.groupNumberInput = finder.castView(view, R.id.group_number_input, "field 'groupNumberInput'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toAdd'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The listener goes on the same view just stored in headerRightBtn; the debouncing listener
    // drops a second click that arrives before the first is handled, so a quick double tap calls
    // toAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.groupNumberInput = null;
    target.selectedMemberList = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.memberListView = null;
  }
}

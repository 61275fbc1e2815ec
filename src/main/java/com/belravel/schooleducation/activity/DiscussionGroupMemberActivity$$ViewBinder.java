/*
 * Binds DiscussionGroupMemberActivity's member list view, its data layout and its outer frame
 * layout from the inflated view by resource ID, and sets all three back to null on unbind.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class DiscussionGroupMemberActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.DiscussionGroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these IDs makes bind fail with the named
    // field in the message.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
  }

  @Override public void unbind(T target) {
    target.dataListView = null;
    target.dataLayout = null;
    target.mainLayout = null;
  }
}

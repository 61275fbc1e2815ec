/*
 * Binds QunManagerActivity's group list and indexable member list fields to their views, and
 * routes taps on the set and delete buttons to setManager and deleteMember. Both click listeners
 * are debounced, so taps in quick succession are collapsed into one action. unbind clears the two
 * view fields but leaves the button listeners on their views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class QunManagerActivity$$ViewBinder<T extends QunManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_data_list, "field 'groupDataList'");
    target.groupDataList = finder.castView(view, R.id.group_data_list, "field 'groupDataList'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    // The quoted text names the target method and appears in the error raised when the button id
    // is missing.
    view = finder.findRequiredView(source, R.id.set_btn, "method 'setManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setManager();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_btn, "method 'deleteMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteMember();
      }
    });
  }

  @Override public void unbind(T target) {
    target.groupDataList = null;
    target.memberListView = null;
  }
}

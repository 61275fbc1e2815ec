/*
 * Looks up the template list view and the swipe refresh layout by id and assigns them to
 * ChoiceTemplateActivity's fields. unbind sets both fields back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class ChoiceTemplateActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.ChoiceTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, and its description string names the field for the error message.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
  }
}

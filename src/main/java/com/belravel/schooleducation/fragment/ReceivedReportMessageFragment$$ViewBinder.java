/*
 * Stores the list and refresh views of the report-message layout on a
 * ReceivedReportMessageFragment during bind and sets both fields back to null during unbind. Each
 * lookup fails if the id is missing, naming the field in the message. No click listeners are
 * installed here.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

// Generated code from Butter Knife. Do not modify!
public class ReceivedReportMessageFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.ReceivedReportMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

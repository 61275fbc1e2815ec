/*
 * Binds the app-center screen's three views. bind looks up the main frame, the data layout and the
 * list by id, casts each to its field's type and stores it on the target. unbind clears the same
 * three fields. No click handlers are attached here.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class HomeListActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.HomeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override
  public void unbind(T target) {
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.mDataListView = null;
  }
}

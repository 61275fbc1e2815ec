/*
 * Binds the verification-message screen's list, data layout and main layout onto its activity by
 * resource id, throwing on any missing view, and unbind nulls those three fields again. No click
 * handlers are set here; list rows get theirs from the activity's adapter.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class VerifyMessageActivity$$ViewBinder<T extends VerifyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  @Override
  public void unbind(T target) {
    // Releases the same three views that bind set.
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

/*
 * Binds the fragment's list and main layout fields to the views with those ids in the given
 * source, failing if either is absent.
 */
package com.belravel.schooleducation.fragment.cloud;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

public class CloudPlateFielListFragment$$ViewBinder<T extends CloudPlateFielListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.file_list, "field 'mFileList'");
    target.mFileList = finder.castView(view, R.id.file_list, "field 'mFileList'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Nulling both fields drops the references taken in bind; anything that reads them afterwards
   * sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mFileList = null;
    target.mMainLayout = null;
  }
}

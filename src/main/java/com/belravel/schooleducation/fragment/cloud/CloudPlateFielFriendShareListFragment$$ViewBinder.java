/*
 * Attaches the list view and the frame layout from the inflated layout to the fragment's two bound
 * fields, and clears them again. bind must run before either field is used. findRequiredView fails
 * when an id is missing.
 */
package com.belravel.schooleducation.fragment.cloud;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

public class CloudPlateFielFriendShareListFragment$$ViewBinder<T extends CloudPlateFielFriendShareListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error text when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.file_list, "field 'mFileList'");
    target.mFileList = finder.castView(view, R.id.file_list, "field 'mFileList'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding drops the view references only. It does not touch the views themselves.
    target.mFileList = null;
    target.mMainLayout = null;
  }
}

/*
 * Connects the fields and click handlers of CloudPlateFileListActivity to views in its layout when
 * ButterKnife.bind is called on the activity. For each id, bind calls findRequiredView, which
 * fails with the quoted field or method description if the view is missing. It then casts the view
 * to the field's type and, for clickable ids, installs a DebouncingOnClickListener that forwards
 * the click to the matching activity method. unbind sets the six view fields back to null.
 */
package com.belravel.schooleducation.activity.cloud;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class CloudPlateFileListActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.cloud.CloudPlateFileListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_folder_btn, "field 'mCreateFolderBtn' and method 'createFolder'");
    target.mCreateFolderBtn = (TextView) finder.castView(view, R.id.create_folder_btn, "field 'mCreateFolderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createFolder();
      }
    });
    view = finder.findRequiredView(source, R.id.upload_btn, "field 'mUploadBtn' and method 'dpUpload'");
    target.mUploadBtn = (TextView) finder.castView(view, R.id.upload_btn, "field 'mUploadBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dpUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.transport_btn, "field 'mTransportBtn' and method 'showTransport'");
    target.mTransportBtn = (TextView) finder.castView(view, R.id.transport_btn, "field 'mTransportBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTransport();
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'showSearch'");
    target.mSearchBtn = (TextView) finder.castView(view, R.id.search_btn, "field 'mSearchBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = (LinearLayout) finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    // The mask is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mMaskView = view;
    // header_right_btn has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'showMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCreateFolderBtn = null;
    target.mUploadBtn = null;
    target.mTransportBtn = null;
    target.mSearchBtn = null;
    target.mMenuLayout = null;
    target.mMaskView = null;
  }
}

/*
 * Assigns the secondary-menu list view, the mask view and the menu layout of
 * DepartmentNewsActivity from the layout by resource ID, and nulls them on unbind.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class DepartmentNewsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.DepartmentNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    // The mask field is a plain View, so it is stored without a cast, unlike the other two.
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
  }
}

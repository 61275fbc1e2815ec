/*
 * Connects SchoolNewsActivity to its layout. bind finds each view by id in the source, casts it to
 * the field's type and stores it on the target. The mask view and the header right button also get
 * debounced click listeners that call hideMenu and check on the target. unbind sets the three view
 * fields back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SchoolNewsActivity$$ViewBinder<T extends SchoolNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    // The mask view is both kept in a field and given a click handler, so its description string
    // names both.
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView' and method 'hideMenu'");
    target.mMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    // The header right button has no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDataListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;


  }
}

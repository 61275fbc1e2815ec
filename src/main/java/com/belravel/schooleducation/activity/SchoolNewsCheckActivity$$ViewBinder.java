/*
 * Binds the list view with id data_list_view to SchoolNewsCheckActivity's mDataListView, casting
 * it to the field's type; unbind sets the field back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class SchoolNewsCheckActivity$$ViewBinder<T extends SchoolNewsCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override
  public void unbind(T target) {
    target.mDataListView = null;


  }
}

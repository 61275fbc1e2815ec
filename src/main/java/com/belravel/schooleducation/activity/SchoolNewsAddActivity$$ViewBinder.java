/*
 * Binds the grid view with id noScrollgridview to SchoolNewsAddActivity's mImagesGv field, casting
 * it to the field's type; unbind sets that field back to null.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class SchoolNewsAddActivity$$ViewBinder<T extends SchoolNewsAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'mImagesGv'");
    target.mImagesGv = finder.castView(view, R.id.noScrollgridview, "field 'mImagesGv'");
  }

  @Override
  public void unbind(T target) {
    target.mImagesGv = null;


  }
}

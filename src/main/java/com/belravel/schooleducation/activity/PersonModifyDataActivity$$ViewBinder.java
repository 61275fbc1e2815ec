/*
 * Binds PersonModifyDataActivity's four views to its fields and attaches two click handlers: the
 * avatar row opens the photo chooser, and the save button starts the save. The save button only
 * carries a method and is not stored in any field, so unbind clears just the four fields.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PersonModifyDataActivity$$ViewBinder<T extends PersonModifyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.address_et, "field 'addressEt'");
    target.addressEt = finder.castView(view, R.id.address_et, "field 'addressEt'");
    view = finder.findRequiredView(source, R.id.my_avatar_view, "field 'myAvatarView'");
    target.myAvatarView = finder.castView(view, R.id.my_avatar_view, "field 'myAvatarView'");
    // This view is both stored as myImageLayout and given the chooseImage click handler.
    view = finder.findRequiredView(source, R.id.my_image_layout, "field 'myImageLayout' and method 'chooseImage'");
    target.myImageLayout = finder.castView(view, R.id.my_image_layout, "field 'myImageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chooseImage();
      }
    });
    // Looked up only to attach toBack; no field receives it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'toBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameEt = null;
    target.addressEt = null;
    target.myAvatarView = null;
    target.myImageLayout = null;
  }
}

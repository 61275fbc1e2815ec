/*
 * Binds AddContactsActivity's search box, two radio buttons, radio group, mobile-contact row and
 * two indexed lists to its fields by id. Three views also get click listeners: the teacher button
 * calls teacher, the patriarch button calls patriarch and the mobile-contact row calls toMobile.
 * Each lookup requires the view to exist in the layout, and unbind nulls all seven field
 * references.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class AddContactsActivity$$ViewBinder<T extends AddContactsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_input, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.search_input, "field 'searchInput'");
    // One lookup serves both the field and the click handler, so the same view object is stored
    // and listened to.
    view = finder.findRequiredView(source, R.id.btnTeacher, "field 'btnTeacher' and method 'teacher'");
    target.btnTeacher = finder.castView(view, R.id.btnTeacher, "field 'btnTeacher'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.teacher();
        }
      });
    view = finder.findRequiredView(source, R.id.btnPatriarch, "field 'btnPatriarch' and method 'patriarch'");
    target.btnPatriarch = finder.castView(view, R.id.btnPatriarch, "field 'btnPatriarch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.patriarch();
        }
      });
    // The radio group gets no listener here; switching lists relies on the two buttons' own click
    // handlers.
    view = finder.findRequiredView(source, R.id.rgCenter, "field 'rgCenter'");
    target.rgCenter = finder.castView(view, R.id.rgCenter, "field 'rgCenter'");
    // The row is bound as a LinearLayout and made clickable as a whole through the listener set
    // below.
    view = finder.findRequiredView(source, R.id.mobile_contact_layout, "field 'mobileContactLayout' and method 'toMobile'");
    target.mobileContactLayout = finder.castView(view, R.id.mobile_contact_layout, "field 'mobileContactLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toMobile();
        }
      });
    view = finder.findRequiredView(source, R.id.data_list_view_teacher, "field 'dataListViewTeacher'");
    target.dataListViewTeacher = finder.castView(view, R.id.data_list_view_teacher, "field 'dataListViewTeacher'");
    view = finder.findRequiredView(source, R.id.data_list_view_patriarch, "field 'dataListViewPatriarch'");
    target.dataListViewPatriarch = finder.castView(view, R.id.data_list_view_patriarch, "field 'dataListViewPatriarch'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.searchInput = null;
    target.btnTeacher = null;
    target.btnPatriarch = null;
    target.rgCenter = null;
    target.mobileContactLayout = null;
    target.dataListViewTeacher = null;
    target.dataListViewPatriarch = null;
  }
}

/*
 * Wires the views of the receive-document layout into a ReceiveDocumentFragment and clears them
 * again. bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. The register button also gets a click listener that calls the fragment's
 * toReceiveRegister. unbind sets the same five fields back to null, which is why the fragment
 * checks mSwipyrefreshlayout for null before using it in a delayed task.
 */
package com.belravel.schooleducation.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

// Generated code from Butter Knife. Do not modify!
public class ReceiveDocumentFragment$$ViewBinder<T extends com.belravel.schooleducation.fragment.ReceiveDocumentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error Butter Knife raises when this id is
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'toReceiveRegister'");
    target.btnBottom = finder.castView(view, R.id.btnBottom, "field 'btnBottom'");
    // DebouncingOnClickListener filters clicks that arrive back to back, so a burst of taps
    // reaches toReceiveRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toReceiveRegister();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.btnBottom = null;
  }
}

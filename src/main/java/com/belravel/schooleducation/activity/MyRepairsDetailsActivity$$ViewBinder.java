/*
 * Connects MyRepairsDetailsActivity to its inflated layout. bind looks up each view by resource id
 * in the given source, casts it into the matching field of the target, and attaches click
 * listeners that forward to the activity's handler methods. unbind later clears the same fields so
 * the activity stops holding the views. bind must run after the layout is set, because every
 * lookup is required: a missing id stops the binding with an error built from the description
 * string.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * The type parameter T lets this binder serve MyRepairsDetailsActivity or any subclass of it. The
 * final target parameter in bind is captured by each click listener created there.
 */
public class MyRepairsDetailsActivity$$ViewBinder<T extends MyRepairsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Right after a field is assigned, view still refers to
    // the same widget, so its listener can be attached without a second lookup.
    View view;
    // The description string only appears in the error text if the lookup fails. It names both a
    // field and a method because the header button is stored and also gets a click handler.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toDisposeFlow'");
    // castView checks the view against the field's declared type, TextView here. It fails with the
    // field name if the layout holds a different widget class under this id.
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener suppresses a repeated tap that arrives before the previous one has
    // been handled, so a double tap does not run toDisposeFlow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDisposeFlow();
      }
    });
    // The lookups from here to main_layout only fill fields and attach no listener. Each one
    // resolves its own id independently, so their order does not affect the result.
    view = finder.findRequiredView(source, R.id.className_text, "field 'mClassNameText'");
    target.mClassNameText = finder.castView(view, R.id.className_text, "field 'mClassNameText'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.remark_text, "field 'remarkText'");
    target.remarkText = finder.castView(view, R.id.remark_text, "field 'remarkText'");
    view = finder.findRequiredView(source, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    target.beforeDisposeContent = finder.castView(view, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    view = finder.findRequiredView(source, R.id.reason_edit, "field 'reasonEdit'");
    target.reasonEdit = finder.castView(view, R.id.reason_edit, "field 'reasonEdit'");
    view = finder.findRequiredView(source, R.id.dispose_text, "field 'disposeText'");
    target.disposeText = finder.castView(view, R.id.dispose_text, "field 'disposeText'");
    // Each of the three rating buttons with a handler gets its own listener, calling toCenterLeft,
    // toCenter or toCenterRight. Those methods set the appraise value that the submit request
    // sends.
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "field 'btnCenterLeft' and method 'toCenterLeft'");
    target.btnCenterLeft = finder.castView(view, R.id.btnCenterLeft, "field 'btnCenterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCenterLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenter, "field 'btnCenter' and method 'toCenter'");
    target.btnCenter = finder.castView(view, R.id.btnCenter, "field 'btnCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCenter();
      }
    });
    // btnCenter1 is bound to a field only; no click method is attached to it.
    view = finder.findRequiredView(source, R.id.btnCenter1, "field 'btnCenter1'");
    target.btnCenter1 = finder.castView(view, R.id.btnCenter1, "field 'btnCenter1'");
    view = finder.findRequiredView(source, R.id.btnCenterRight, "field 'btnCenterRight' and method 'toCenterRight'");
    target.btnCenterRight = finder.castView(view, R.id.btnCenterRight, "field 'btnCenterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCenterRight();
      }
    });
    view = finder.findRequiredView(source, R.id.reason_layout, "field 'reasonLayout'");
    target.reasonLayout = finder.castView(view, R.id.reason_layout, "field 'reasonLayout'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.choose_layout, "field 'chooseLayout'");
    target.chooseLayout = finder.castView(view, R.id.choose_layout, "field 'chooseLayout'");
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    // The id layoutChoose is stored in mLinearLayout. Because the id and the field name differ,
    // renaming either one means changing the matching Bind annotation in the activity too.
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.layoutChoose, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_layout, "field 'evaluateLayout'");
    target.evaluateLayout = finder.castView(view, R.id.evaluate_layout, "field 'evaluateLayout'");
    view = finder.findRequiredView(source, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    target.disposeSlideLayout = finder.castView(view, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    view = finder.findRequiredView(source, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    target.disposeAllLayout = finder.castView(view, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    view = finder.findRequiredView(source, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    target.disposeBarLayout = finder.castView(view, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    view = finder.findRequiredView(source, R.id.appraise_layout, "field 'appraiseLayout'");
    target.appraiseLayout = finder.castView(view, R.id.appraise_layout, "field 'appraiseLayout'");
    view = finder.findRequiredView(source, R.id.appraise_name_text, "field 'appraiseNameText'");
    target.appraiseNameText = finder.castView(view, R.id.appraise_name_text, "field 'appraiseNameText'");
    view = finder.findRequiredView(source, R.id.appraise_text, "field 'appraiseText'");
    target.appraiseText = finder.castView(view, R.id.appraise_text, "field 'appraiseText'");
    view = finder.findRequiredView(source, R.id.appraise_content_text, "field 'appraiseContentText'");
    target.appraiseContentText = finder.castView(view, R.id.appraise_content_text, "field 'appraiseContentText'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // dispose_btn and btnBottom are looked up only so listeners can be attached. The activity
    // keeps no field for them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.dispose_btn, "method 'showDisposeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDisposeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.btnBottom, "method 'toSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerRightBtn = null;
    target.mClassNameText = null;
    target.mTitleText = null;
    target.dateText = null;
    target.typeText = null;
    target.remarkText = null;
    target.beforeDisposeContent = null;
    target.reasonEdit = null;
    target.disposeText = null;
    target.btnCenterLeft = null;
    target.btnCenter = null;
    target.btnCenter1 = null;
    target.btnCenterRight = null;
    target.reasonLayout = null;
    target.choosePeopleText = null;
    target.chooseLayout = null;
    target.btnChooseColleague = null;
    target.mLinearLayout = null;
    target.evaluateLayout = null;
    target.disposeSlideLayout = null;
    target.disposeAllLayout = null;
    target.disposeBarLayout = null;
    target.appraiseLayout = null;
    target.appraiseNameText = null;
    target.appraiseText = null;
    target.appraiseContentText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

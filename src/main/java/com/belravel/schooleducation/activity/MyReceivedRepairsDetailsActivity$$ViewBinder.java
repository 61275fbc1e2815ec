/*
 * Wires the activity's layout into its fields and click handlers once the content view exists.
 * bind walks a fixed list of view ids against the given source. It stores each found view in the
 * matching field of the target after a cast to that field's type, and it hangs debounced click
 * listeners on the ids tied to handler methods. unbind later clears every field that bind
 * assigned, so bind must run before those fields are read.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * Generic over T so the same binder serves the activity or any subclass of it; every field and
 * method it touches is package-visible on MyReceivedRepairsDetailsActivity, which is why the
 * binder sits in the same package.
 */
public class MyReceivedRepairsDetailsActivity$$ViewBinder<T extends MyReceivedRepairsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through the ids in turn; findRequiredView fails at once, with the quoted description in
   * its message, if an id is absent from source, so a layout lacking any of these ids stops
   * binding at that id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each step overwrites it before use.
    View view;
    // field 'headerRightBtn' and method 'toDisposeFlow'
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toDisposeFlow'");
    // castView converts the found View to the declared type of headerRightBtn and fails with the
    // field description if the view is of another type.
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The same view serves as both field and click target; DebouncingOnClickListener drops further
    // clicks until it re-enables itself on a later main-thread pass, so a double tap runs
    // toDisposeFlow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDisposeFlow();
      }
    });
    // field 'mClassNameText'
    view = finder.findRequiredView(source, R.id.className_text, "field 'mClassNameText'");
    // Plain field bindings like this one only store the view; the activity fills their text later,
    // after the detail request succeeds.
    target.mClassNameText = finder.castView(view, R.id.className_text, "field 'mClassNameText'");
    // field 'mTitleText'
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    // field 'dateText'
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    // field 'typeText'
    view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
    // field 'remarkText'
    view = finder.findRequiredView(source, R.id.remark_text, "field 'remarkText'");
    target.remarkText = finder.castView(view, R.id.remark_text, "field 'remarkText'");
    // field 'beforeDisposeContent'
    view = finder.findRequiredView(source, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    target.beforeDisposeContent = finder.castView(view, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    // field 'reasonEdit'
    view = finder.findRequiredView(source, R.id.reason_edit, "field 'reasonEdit'");
    // reasonEdit and disposeText are both EditText fields; disposeText is the one whose text
    // toSubmit reads.
    target.reasonEdit = finder.castView(view, R.id.reason_edit, "field 'reasonEdit'");
    // field 'disposeText'
    view = finder.findRequiredView(source, R.id.dispose_text, "field 'disposeText'");
    target.disposeText = finder.castView(view, R.id.dispose_text, "field 'disposeText'");
    // field 'btnCenterLeft'
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "field 'btnCenterLeft'");
    target.btnCenterLeft = finder.castView(view, R.id.btnCenterLeft, "field 'btnCenterLeft'");
    // field 'btnCenter'
    view = finder.findRequiredView(source, R.id.btnCenter, "field 'btnCenter'");
    target.btnCenter = finder.castView(view, R.id.btnCenter, "field 'btnCenter'");
    // field 'btnCenter1' and method 'toCenter1'
    view = finder.findRequiredView(source, R.id.btnCenter1, "field 'btnCenter1' and method 'toCenter1'");
    // btnCenter1 is bound as a RadioButton field and also given a click handler, because the
    // activity checks it in code when it selects mode "2" itself.
    target.btnCenter1 = finder.castView(view, R.id.btnCenter1, "field 'btnCenter1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCenter1();
      }
    });
    // field 'btnCenterRight'
    view = finder.findRequiredView(source, R.id.btnCenterRight, "field 'btnCenterRight'");
    target.btnCenterRight = finder.castView(view, R.id.btnCenterRight, "field 'btnCenterRight'");
    // field 'reasonLayout'
    view = finder.findRequiredView(source, R.id.reason_layout, "field 'reasonLayout'");
    target.reasonLayout = finder.castView(view, R.id.reason_layout, "field 'reasonLayout'");
    // field 'appraiseLayout'
    view = finder.findRequiredView(source, R.id.appraise_layout, "field 'appraiseLayout'");
    target.appraiseLayout = finder.castView(view, R.id.appraise_layout, "field 'appraiseLayout'");
    // field 'appraiseNameText'
    view = finder.findRequiredView(source, R.id.appraise_name_text, "field 'appraiseNameText'");
    target.appraiseNameText = finder.castView(view, R.id.appraise_name_text, "field 'appraiseNameText'");
    // field 'appraiseText'
    view = finder.findRequiredView(source, R.id.appraise_text, "field 'appraiseText'");
    target.appraiseText = finder.castView(view, R.id.appraise_text, "field 'appraiseText'");
    // field 'appraiseContentText'
    view = finder.findRequiredView(source, R.id.appraise_content_text, "field 'appraiseContentText'");
    target.appraiseContentText = finder.castView(view, R.id.appraise_content_text, "field 'appraiseContentText'");
    // field 'choosePeopleText'
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    // field 'chooseLayout'
    view = finder.findRequiredView(source, R.id.choose_layout, "field 'chooseLayout'");
    target.chooseLayout = finder.castView(view, R.id.choose_layout, "field 'chooseLayout'");
    // field 'btnChooseColleague' and method 'toChhooseColleague'
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toChhooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    // The handler name must match the activity's method exactly as declared, toChhooseColleague,
    // or this call would not compile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChhooseColleague();
      }
    });
    // field 'mLinearLayout'
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.layoutChoose, "field 'mLinearLayout'");
    // field 'evaluateLayout'
    view = finder.findRequiredView(source, R.id.evaluate_layout, "field 'evaluateLayout'");
    target.evaluateLayout = finder.castView(view, R.id.evaluate_layout, "field 'evaluateLayout'");
    // field 'disposeSlideLayout'
    view = finder.findRequiredView(source, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    // disposeSlideLayout is cast to SlideBottomPanel from a library, so the layout must declare
    // that view class at this id.
    target.disposeSlideLayout = finder.castView(view, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    // field 'disposeAllLayout'
    view = finder.findRequiredView(source, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    target.disposeAllLayout = finder.castView(view, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    // field 'disposeBarLayout'
    view = finder.findRequiredView(source, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    target.disposeBarLayout = finder.castView(view, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    // field 'mDataLayout'
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    // field 'mMainLayout'
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // method 'showDisposeLayout'
    view = finder.findRequiredView(source, R.id.dispose_btn, "method 'showDisposeLayout'");
    // From here on the ids are click-only: no field receives the view, so unbind has nothing to
    // clear for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDisposeLayout();
      }
    });
    // method 'toCenterLeft1'
    view = finder.findRequiredView(source, R.id.btnCenterLeft1, "method 'toCenterLeft1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCenterLeft1();
      }
    });
    // method 'toSubmit'
    view = finder.findRequiredView(source, R.id.btnBottom, "method 'toSubmit'");
    // btnBottom triggers toSubmit, whose action depends on the mode chosen through toCenterLeft1
    // or toCenter1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSubmit();
      }
    });
  }

  /**
   * Sets each field assigned in bind back to null, in the same order, so the target no longer
   * holds the views; listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
    target.appraiseLayout = null;
    target.appraiseNameText = null;
    target.appraiseText = null;
    target.appraiseContentText = null;
    target.choosePeopleText = null;
    target.chooseLayout = null;
    target.btnChooseColleague = null;
    target.mLinearLayout = null;
    target.evaluateLayout = null;
    target.disposeSlideLayout = null;
    target.disposeAllLayout = null;
    target.disposeBarLayout = null;
    target.mDataLayout = null;
    // mMainLayout is the last field; the three click-only ids have no matching line here.
    target.mMainLayout = null;
  }
}

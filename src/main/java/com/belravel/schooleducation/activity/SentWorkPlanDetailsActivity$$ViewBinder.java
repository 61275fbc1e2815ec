/*
 * Connects each view field and click handler of SentWorkPlanDetailsActivity to the views of its
 * inflated layout through ButterKnife. bind looks up each view by resource id, casts it to the
 * field's declared type and stores it on the target. Six of the views also get a listener that
 * forwards a tap to a method on the target. unbind clears the same fields afterwards. bind must
 * run only after the layout is in place on the source, since every lookup is required and fails
 * when its id is absent.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class SentWorkPlanDetailsActivity$$ViewBinder<T extends SentWorkPlanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the views in a fixed order, reusing one local for each lookup. The quoted text is only
   * used in the error message ButterKnife raises when a required id is missing from the source or
   * a cast does not fit the field type, so a bad id fails here instead of later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.layoutChoose, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The description names both the field and the method because this one view is both stored and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toDisposeFlow'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener drops extra taps that arrive before the previous one has finished
    // dispatching. This keeps a double tap from opening the flow screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDisposeFlow();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.dispose_text, "field 'disposeText'");
    target.disposeText = finder.castView(view, R.id.dispose_text, "field 'disposeText'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.detail_web_view, "field 'detailWebView'");
    // Together with the next two buttons, these are the three options of rgCenter. Each listener
    // calls a handler that records the chosen option and toggles mLinearLayout.
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "field 'btnCenterLeft' and method 'toCenterLeft'");
    target.btnCenterLeft = finder.castView(view, R.id.btnCenterLeft, "field 'btnCenterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCenterLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenter, "field 'btnCenter' and method 'toCenter'");
    target.btnCenter = finder.castView(view, R.id.btnCenter, "field 'btnCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterRight, "field 'btnCenterRight' and method 'toCenterRight'");
    target.btnCenterRight = finder.castView(view, R.id.btnCenterRight, "field 'btnCenterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCenterRight();
      }
    });
    view = finder.findRequiredView(source, R.id.rgCenter, "field 'rgCenter'");
    target.rgCenter = finder.castView(view, R.id.rgCenter, "field 'rgCenter'");
    // The colleague chooser it opens returns its picks through the target's onActivityResult, not
    // through this listener.
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toChhooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChhooseColleague();
      }
    });
    view = finder.findRequiredView(source, R.id.btnBottom, "field 'btnBottom'");
    target.btnBottom = finder.castView(view, R.id.btnBottom, "field 'btnBottom'");
    view = finder.findRequiredView(source, R.id.dispose_layout, "field 'disposeLayout'");
    target.disposeLayout = finder.castView(view, R.id.dispose_layout, "field 'disposeLayout'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.recover_text, "field 'recoverText'");
    target.recoverText = finder.castView(view, R.id.recover_text, "field 'recoverText'");
    view = finder.findRequiredView(source, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    target.disposeSlideLayout = finder.castView(view, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    view = finder.findRequiredView(source, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    target.disposeAllLayout = finder.castView(view, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    view = finder.findRequiredView(source, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    target.disposeBarLayout = finder.castView(view, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    // layoutChooseAccessory goes into the field linearLayout. It is a different container from
    // layoutChoose, which was bound to mLinearLayout at the top.
    view = finder.findRequiredView(source, R.id.layoutChooseAccessory, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.layoutChooseAccessory, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    target.chooseAccessoryText = finder.castView(view, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // The tap here starts a system file picker. The chosen file comes back later through the
    // target's onActivityResult.
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAccessoryFile();
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, so the target stops holding the views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.rightText = null;
    target.disposeText = null;
    target.mTitleText = null;
    target.dateText = null;
    target.detailWebView = null;
    target.btnCenterLeft = null;
    target.btnCenter = null;
    target.btnCenterRight = null;
    target.rgCenter = null;
    target.btnChooseColleague = null;
    target.btnBottom = null;
    target.disposeLayout = null;
    target.choosePeopleText = null;
    target.recoverText = null;
    target.disposeSlideLayout = null;
    target.disposeAllLayout = null;
    target.disposeBarLayout = null;
    target.linearLayout = null;
    target.chooseAccessoryText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.btnChooseAccessory = null;
  }
}

/*
 * Connects ReceiveDetailActivity's view fields and click handlers to the views of its layout, and
 * clears those fields again. bind runs once per ButterKnife.bind call. For each id it looks the
 * view up in source, casts it to the field's declared type and stores it on target. Where the
 * activity has a handler for that id, it also attaches a debounced click listener that calls the
 * handler. unbind sets the same 34 fields back to null but leaves the listeners on the views. The
 * activity's content view must be set before bind runs, because every lookup here is required.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * T is bounded by ReceiveDetailActivity so the activity's package-private fields and handler
 * methods can be reached directly through target; sharing the activity's package is what makes
 * that access legal.
 */
public class ReceiveDetailActivity$$ViewBinder<T extends ReceiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object given to ButterKnife.bind, the activity itself in its onCreate, and
   * finder decides how ids are resolved against it. The description strings only feed exception
   * messages: findRequiredView throws IllegalStateException when an id yields no view, and
   * castView throws when the view is not of the field's type. A layout change that drops or
   * retypes any of these views therefore fails here, at bind time, rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id, so each setOnClickListener must come right after its own
    // lookup to land on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.layoutChoose, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // This id both fills a field and gets a click handler, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toDisposeFlow'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. A double tap, or taps on two of these views in the same frame,
    // therefore runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toDisposeFlow();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    target.beforeDisposeContent = finder.castView(view, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    view = finder.findRequiredView(source, R.id.unit_text, "field 'unitText'");
    target.unitText = finder.castView(view, R.id.unit_text, "field 'unitText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.detail_web_view, "field 'detailWebView'");
    view = finder.findRequiredView(source, R.id.dispose_text, "field 'disposeText'");
    target.disposeText = finder.castView(view, R.id.dispose_text, "field 'disposeText'");
    // Each of the three radio buttons calls its own handler, and that handler, not RadioGroup
    // state, is what sets the activity's operating code.
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "field 'btnCenterLeft' and method 'toCenterLeft'");
    target.btnCenterLeft = finder.castView(view, R.id.btnCenterLeft, "field 'btnCenterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toCenterLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenter, "field 'btnCenter' and method 'toCenter'");
    target.btnCenter = finder.castView(view, R.id.btnCenter, "field 'btnCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterRight, "field 'btnCenterRight' and method 'toCenterRight'");
    target.btnCenterRight = finder.castView(view, R.id.btnCenterRight, "field 'btnCenterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toCenterRight();
      }
    });
    // rgCenter itself gets no listener; only its child buttons above do.
    view = finder.findRequiredView(source, R.id.rgCenter, "field 'rgCenter'");
    target.rgCenter = finder.castView(view, R.id.rgCenter, "field 'rgCenter'");
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toChhooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toChhooseColleague();
      }
    });
    view = finder.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'toSubmit'");
    target.btnBottom = finder.castView(view, R.id.btnBottom, "field 'btnBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    target.disposeSlideLayout = finder.castView(view, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    view = finder.findRequiredView(source, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    target.disposeAllLayout = finder.castView(view, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    view = finder.findRequiredView(source, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    target.disposeBarLayout = finder.castView(view, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    view = finder.findRequiredView(source, R.id.layoutChooseAccessory, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.layoutChooseAccessory, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    target.chooseAccessoryText = finder.castView(view, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    view = finder.findRequiredView(source, R.id.recover_text, "field 'recoverText' and method 'recover'");
    target.recoverText = finder.castView(view, R.id.recover_text, "field 'recoverText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.recover();
      }
    });
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.quick_dispose_btn, "field 'quickDisposeBtn' and method 'dispose'");
    target.quickDisposeBtn = finder.castView(view, R.id.quick_dispose_btn, "field 'quickDisposeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dispose();
      }
    });
    // The agree and disagree buttons set the activity's isSendMessage to "1" and "0"; nothing here
    // gives it a default.
    view = finder.findRequiredView(source, R.id.send_message_agree, "field 'sendMessageAgree' and method 'setSendMessageAgree'");
    target.sendMessageAgree = finder.castView(view, R.id.send_message_agree, "field 'sendMessageAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setSendMessageAgree();
      }
    });
    view = finder.findRequiredView(source, R.id.send_message_disagree, "field 'sendMessageDisagree' and method 'setSendMessageDisagree'");
    target.sendMessageDisagree = finder.castView(view, R.id.send_message_disagree, "field 'sendMessageDisagree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setSendMessageDisagree();
      }
    });
    view = finder.findRequiredView(source, R.id.send_mesage, "field 'sendMesage'");
    target.sendMesage = finder.castView(view, R.id.send_mesage, "field 'sendMesage'");
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addAccessoryFile();
      }
    });
    view = finder.findRequiredView(source, R.id.dispose_layout, "field 'disposeLayout'");
    target.disposeLayout = finder.castView(view, R.id.dispose_layout, "field 'disposeLayout'");
    // The activity's onClick is an ordinary no-argument method, so the listener calls it without
    // passing the clicked view.
    view = finder.findRequiredView(source, R.id.tv_accessory_item, "field 'tvAccessory' and method 'onClick'");
    target.tvAccessory = finder.castView(view, R.id.tv_accessory_item, "field 'tvAccessory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // dispose_btn has no field, so only a listener is attached and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.dispose_btn, "method 'showDisposeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showDisposeLayout();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order. The click listeners set in bind are
   * not removed and keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mTitleText = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.rightText = null;
    target.beforeDisposeContent = null;
    target.unitText = null;
    target.dateText = null;
    target.detailWebView = null;
    target.disposeText = null;
    target.btnCenterLeft = null;
    target.btnCenter = null;
    target.btnCenterRight = null;
    target.rgCenter = null;
    target.btnChooseColleague = null;
    target.btnBottom = null;
    target.disposeSlideLayout = null;
    target.disposeAllLayout = null;
    target.disposeBarLayout = null;
    target.linearLayout = null;
    target.choosePeopleText = null;
    target.chooseAccessoryText = null;
    target.recoverText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.quickDisposeBtn = null;
    target.sendMessageAgree = null;
    target.sendMessageDisagree = null;
    target.sendMesage = null;
    target.btnChooseAccessory = null;
    target.disposeLayout = null;
    target.tvAccessory = null;
  }
}

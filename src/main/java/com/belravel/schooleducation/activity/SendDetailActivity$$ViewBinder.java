/*
 * Connects each view field of the activity to its widget in the inflated layout by resource id,
 * and sends taps on certain widgets to the activity's handler methods. bind looks up every view
 * with findRequiredView, casts it to the field's type, and for clickable ids installs a debounced
 * listener that calls back into the target. unbind later clears the fields bind filled. Views that
 * only carry a click handler (the dispose and quick-dispose buttons) get a listener but no field,
 * so unbind never touches them.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * The type bound T lets the same binder serve SendDetailActivity or any subclass of it, and each
 * field assignment writes straight into the activity's package-visible members.
 */
public class SendDetailActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.SendDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, usually the activity itself. The third
   * string in each lookup is only the description ButterKnife puts in its exception when the id is
   * missing or the view cannot be cast, so a layout lacking any of these ids fails here at bind
   * time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next assignment to view.
    View view;
    view = finder.findRequiredView(source, R.id.layoutChoose, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.layoutChoose, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // Ids that are both a field and a click target are looked up once; the same view is cast into
    // the field and then given the listener below.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toDisposeFlow'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
    // previous debounced tap, so a quick double tap does not run the handler twice. The flag is
    // shared by all listeners of this kind, so a tap on another such button in the same instant is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // target is the final parameter captured by the anonymous listener, so the listener keeps
        // the activity reachable for as long as the view holds it.
        target.toDisposeFlow();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.layoutChooseAccessory, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.layoutChooseAccessory, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.dispose_text, "field 'disposeText'");
    target.disposeText = finder.castView(view, R.id.dispose_text, "field 'disposeText'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.unit_text, "field 'unitText'");
    target.unitText = finder.castView(view, R.id.unit_text, "field 'unitText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.detail_web_view, "field 'detailWebView'");
    // The three radio buttons each call their own handler, which records the chosen operation code
    // on the activity; the choice is not read from the RadioGroup.
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "field 'btnCenterLeft' and method 'toCenterLeft'");
    target.btnCenterLeft = finder.castView(view, R.id.btnCenterLeft, "field 'btnCenterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toCenterLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenter, "field 'btnCenter' and method 'toCenter'");
    target.btnCenter = finder.castView(view, R.id.btnCenter, "field 'btnCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterRight, "field 'btnCenterRight' and method 'toCenterRight'");
    target.btnCenterRight = finder.castView(view, R.id.btnCenterRight, "field 'btnCenterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toCenterRight();
      }
    });
    // rgCenter is bound only as a field and gets no listener, so checking a button inside it has
    // no effect here except through that button's own click handler.
    view = finder.findRequiredView(source, R.id.rgCenter, "field 'rgCenter'");
    target.rgCenter = finder.castView(view, R.id.rgCenter, "field 'rgCenter'");
    view = finder.findRequiredView(source, R.id.btn_choose_colleague, "field 'btnChooseColleague' and method 'toChhooseColleague'");
    target.btnChooseColleague = finder.castView(view, R.id.btn_choose_colleague, "field 'btnChooseColleague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toChhooseColleague();
      }
    });
    // The bottom button is the only path to the activity's submit request.
    view = finder.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'toSubmit'");
    target.btnBottom = finder.castView(view, R.id.btnBottom, "field 'btnBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.dispose_layout, "field 'disposeLayout'");
    target.disposeLayout = finder.castView(view, R.id.dispose_layout, "field 'disposeLayout'");
    view = finder.findRequiredView(source, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    target.beforeDisposeContent = finder.castView(view, R.id.before_dispose_content, "field 'beforeDisposeContent'");
    // recoverText is both a label and the trigger for the recover confirmation, so its visibility
    // set by the activity decides whether recovery can be started.
    view = finder.findRequiredView(source, R.id.recover_text, "field 'recoverText' and method 'recover'");
    target.recoverText = finder.castView(view, R.id.recover_text, "field 'recoverText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.recover();
      }
    });
    view = finder.findRequiredView(source, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    target.disposeSlideLayout = finder.castView(view, R.id.dispose_slide_layout, "field 'disposeSlideLayout'");
    view = finder.findRequiredView(source, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    target.disposeAllLayout = finder.castView(view, R.id.dispose_all_layout, "field 'disposeAllLayout'");
    view = finder.findRequiredView(source, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    target.disposeBarLayout = finder.castView(view, R.id.dispose_bar_layout, "field 'disposeBarLayout'");
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    target.chooseAccessoryText = finder.castView(view, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addAccessoryFile();
      }
    });
    // Tapping the attachment label opens the attachment chooser; the activity hides this label
    // when the document has no attachments.
    view = finder.findRequiredView(source, R.id.tv_accessory_item, "field 'tvAccessoryItem' and method 'onClick'");
    target.tvAccessoryItem = finder.castView(view, R.id.tv_accessory_item, "field 'tvAccessoryItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    // Only a click handler is needed for this id, so there is no field and no cast; the lookup
    // still fails if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.dispose_btn, "method 'showDisposeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.showDisposeLayout();
      }
    });
    // As above, the quick-dispose button has no field and only forwards taps to dispose().
    view = finder.findRequiredView(source, R.id.quick_dispose_btn, "method 'dispose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.dispose();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views. Code in the activity
   * that may run after this call, such as a late result callback, must check a field for null
   * before using it.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.linearLayout = null;
    target.rightText = null;
    target.disposeText = null;
    target.mTitleText = null;
    target.unitText = null;
    target.dateText = null;
    target.detailWebView = null;
    target.btnCenterLeft = null;
    target.btnCenter = null;
    target.btnCenterRight = null;
    target.rgCenter = null;
    target.btnChooseColleague = null;
    target.btnBottom = null;
    target.disposeLayout = null;
    target.beforeDisposeContent = null;
    target.recoverText = null;
    target.disposeSlideLayout = null;
    target.disposeAllLayout = null;
    target.disposeBarLayout = null;
    target.choosePeopleText = null;
    target.chooseAccessoryText = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
    target.btnChooseAccessory = null;
    target.tvAccessoryItem = null;
  }
}

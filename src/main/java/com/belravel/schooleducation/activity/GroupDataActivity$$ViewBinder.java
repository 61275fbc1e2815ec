/*
 * Generated ButterKnife binder that fills GroupDataActivity's header and group-detail view fields
 * and wires the quit button. bind looks up each id in turn and stores the cast view on the target.
 * Only the quit button gets a listener here. unbind clears the thirteen fields that bind set.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class GroupDataActivity$$ViewBinder<T extends GroupDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The header views are bound here too, so the activity's layout must contain header_back_btn,
   * header_title, header_right_btn and header_right_layout or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.qun_name_text, "field 'qunNameText'");
    target.qunNameText = finder.castView(view, R.id.qun_name_text, "field 'qunNameText'");
    view = finder.findRequiredView(source, R.id.qun_zhu_text, "field 'qunZhuText'");
    target.qunZhuText = finder.castView(view, R.id.qun_zhu_text, "field 'qunZhuText'");
    view = finder.findRequiredView(source, R.id.qun_person_text, "field 'qunPersonText'");
    target.qunPersonText = finder.castView(view, R.id.qun_person_text, "field 'qunPersonText'");
    // btnSee gets only its field here; its click listener is set by the activity in init after
    // binding.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'");
    // The quit button backs both a field and the tuiqun handler, so the debouncing listener goes
    // on the same view.
    view = finder.findRequiredView(source, R.id.qun_quit_btn, "field 'qunQuitBtn' and method 'tuiqun'");
    target.qunQuitBtn = finder.castView(view, R.id.qun_quit_btn, "field 'qunQuitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tuiqun();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hand_img, "field 'ivHandImg'");
    target.ivHandImg = finder.castView(view, R.id.iv_hand_img, "field 'ivHandImg'");
    view = finder.findRequiredView(source, R.id.layout_see, "field 'layoutSee'");
    target.layoutSee = finder.castView(view, R.id.layout_see, "field 'layoutSee'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Nulls each field set in bind so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.qunNameText = null;
    target.qunZhuText = null;
    target.qunPersonText = null;
    target.btnSee = null;
    target.qunQuitBtn = null;
    target.ivHandImg = null;
    target.layoutSee = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

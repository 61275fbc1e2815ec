/*
 * Wires a CheckonListActivity's layout views into its fields and click methods, and clears those
 * fields again. bind looks each view up by id in source through the finder, casts it to the
 * field's type and stores it on target. For the header right button and the three bottom buttons,
 * bind also attaches a listener that calls the matching activity method. unbind sets every field
 * that bind filled back to null. bind must run after the activity's layout is set, because each
 * lookup requires its view to exist.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

/**
 * Typed on T rather than on CheckonListActivity itself, so a subclass of the activity can reuse
 * this wiring; it writes the activity's fields directly, which is why they are package-private
 * there.
 */
public class CheckonListActivity$$ViewBinder<T extends CheckonListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the method where one is wired;
   * findRequiredView uses it in the exception it throws when the id is absent from source, so a
   * missing view stops binding at that point and the later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The description names both the field and the method because this single view is stored in
    // headerRightBtn and also gets the listener below.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toreport'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just passed
    // on, so rapid repeat taps do not each call toreport.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toreport();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_am_daoxiao_one1, "field 'tvAmDaoxiaoOne1'");
    target.tvAmDaoxiaoOne1 = finder.castView(view, R.id.tv_am_daoxiao_one1, "field 'tvAmDaoxiaoOne1'");
    view = finder.findRequiredView(source, R.id.tv_am_daoxiao_two1, "field 'tvAmDaoxiaoTwo1'");
    target.tvAmDaoxiaoTwo1 = finder.castView(view, R.id.tv_am_daoxiao_two1, "field 'tvAmDaoxiaoTwo1'");
    view = finder.findRequiredView(source, R.id.linearLayout_school, "field 'linearLayoutSchool'");
    target.linearLayoutSchool = finder.castView(view, R.id.linearLayout_school, "field 'linearLayoutSchool'");
    view = finder.findRequiredView(source, R.id.tv_am_lixiao_one2, "field 'tvAmLixiaoOne2'");
    target.tvAmLixiaoOne2 = finder.castView(view, R.id.tv_am_lixiao_one2, "field 'tvAmLixiaoOne2'");
    view = finder.findRequiredView(source, R.id.tv_am_lixiao_two2, "field 'tvAmLixiaoTwo2'");
    target.tvAmLixiaoTwo2 = finder.castView(view, R.id.tv_am_lixiao_two2, "field 'tvAmLixiaoTwo2'");
    view = finder.findRequiredView(source, R.id.tv_pm_daoxiao_one3, "field 'tvPmDaoxiaoOne3'");
    target.tvPmDaoxiaoOne3 = finder.castView(view, R.id.tv_pm_daoxiao_one3, "field 'tvPmDaoxiaoOne3'");
    view = finder.findRequiredView(source, R.id.tv_pm_daoxiao_two3, "field 'tvPmDaoxiaoTwo3'");
    target.tvPmDaoxiaoTwo3 = finder.castView(view, R.id.tv_pm_daoxiao_two3, "field 'tvPmDaoxiaoTwo3'");
    view = finder.findRequiredView(source, R.id.tv_pm_lixiao_one4, "field 'tvPmLixiaoOne4'");
    target.tvPmLixiaoOne4 = finder.castView(view, R.id.tv_pm_lixiao_one4, "field 'tvPmLixiaoOne4'");
    view = finder.findRequiredView(source, R.id.tv_pm_lixiao_two4, "field 'tvPmLixiaoTwo4'");
    target.tvPmLixiaoTwo4 = finder.castView(view, R.id.tv_pm_lixiao_two4, "field 'tvPmLixiaoTwo4'");
    view = finder.findRequiredView(source, R.id.tv_night_daoxiao_one5, "field 'tvNightDaoxiaoOne5'");
    target.tvNightDaoxiaoOne5 = finder.castView(view, R.id.tv_night_daoxiao_one5, "field 'tvNightDaoxiaoOne5'");
    view = finder.findRequiredView(source, R.id.tv_night_daoxiao_two5, "field 'tvNightDaoxiaoTwo5'");
    target.tvNightDaoxiaoTwo5 = finder.castView(view, R.id.tv_night_daoxiao_two5, "field 'tvNightDaoxiaoTwo5'");
    view = finder.findRequiredView(source, R.id.tv_night_lixiao_one6, "field 'tvNightLixiaoOne6'");
    target.tvNightLixiaoOne6 = finder.castView(view, R.id.tv_night_lixiao_one6, "field 'tvNightLixiaoOne6'");
    view = finder.findRequiredView(source, R.id.tv_night_lixiao_two6, "field 'tvNightLixiaoTwo6'");
    target.tvNightLixiaoTwo6 = finder.castView(view, R.id.tv_night_lixiao_two6, "field 'tvNightLixiaoTwo6'");
    // Same pattern as the header button: the field gets the cast Button, and the view gets a
    // debounced listener that calls report.
    view = finder.findRequiredView(source, R.id.btn_see_details, "field 'btnSeeDetails' and method 'report'");
    target.btnSeeDetails = finder.castView(view, R.id.btn_see_details, "field 'btnSeeDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.report();
      }
    });
    // Wired the same way as the details button, with the listener calling tocheckonstatistics.
    view = finder.findRequiredView(source, R.id.btn_checkon_statistics, "field 'btnCheckonStatistics' and method 'tocheckonstatistics'");
    target.btnCheckonStatistics = finder.castView(view, R.id.btn_checkon_statistics, "field 'btnCheckonStatistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tocheckonstatistics();
      }
    });
    // Last binding, wired the same way, with the listener calling toLateRanking.
    view = finder.findRequiredView(source, R.id.btn_late_ranking, "field 'btnLateRanking' and method 'toLateRanking'");
    target.btnLateRanking = finder.castView(view, R.id.btn_late_ranking, "field 'btnLateRanking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toLateRanking();
      }
    });
  }

  /**
   * Drops the view references so the activity no longer holds its views after unbinding; the
   * listeners set in bind stay on the views, and this list must cover every field that bind
   * assigns.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.tvAmDaoxiaoOne1 = null;
    target.tvAmDaoxiaoTwo1 = null;
    target.linearLayoutSchool = null;
    target.tvAmLixiaoOne2 = null;
    target.tvAmLixiaoTwo2 = null;
    target.tvPmDaoxiaoOne3 = null;
    target.tvPmDaoxiaoTwo3 = null;
    target.tvPmLixiaoOne4 = null;
    target.tvPmLixiaoTwo4 = null;
    target.tvNightDaoxiaoOne5 = null;
    target.tvNightDaoxiaoTwo5 = null;
    target.tvNightLixiaoOne6 = null;
    target.tvNightLixiaoTwo6 = null;
    target.btnSeeDetails = null;
    target.btnCheckonStatistics = null;
    target.btnLateRanking = null;
  }
}

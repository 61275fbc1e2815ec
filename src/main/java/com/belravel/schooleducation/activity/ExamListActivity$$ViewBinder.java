/*
 * Finds the exam list, mask, slide-in menu, grade list and grade label in the inflated layout and
 * assigns them to the activity's fields, then sends clicks on the grade label to showGrade. unbind
 * nulls every field that bind set.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class ExamListActivity$$ViewBinder<T extends ExamListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.grade_list_view, "field 'mGradeListView'");
    target.mGradeListView = finder.castView(view, R.id.grade_list_view, "field 'mGradeListView'");
    view = finder.findRequiredView(source, R.id.grade_text, "field 'gradeText' and method 'showGrade'");
    target.gradeText = finder.castView(view, R.id.grade_text, "field 'gradeText'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap toggles the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showGrade();
      }
    });
  }

  @Override public void unbind(T target) {
    target.dataListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
    target.mGradeListView = null;
    target.gradeText = null;
  }
}

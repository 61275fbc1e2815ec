/*
 * Binds the nine view fields of a ScoreFileListActivity and attaches click listeners to the grade,
 * class and student labels. Those listeners call showGrade, showClass and showStudent on the
 * activity. Every lookup is required, so the layout must contain each id or bind throws. unbind
 * only nulls the fields; the listeners set here stay on their views and keep a reference to the
 * target.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;

public class ScoreFileListActivity$$ViewBinder<T extends ScoreFileListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grade, class and student menu lists map to data_list_view, data_list_view1 and
    // data_list_view2 in that order, while the file list itself is file_list_view.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mGradeListView'");
    target.mGradeListView = finder.castView(view, R.id.data_list_view, "field 'mGradeListView'");
    view = finder.findRequiredView(source, R.id.data_list_view1, "field 'mClassListView'");
    target.mClassListView = finder.castView(view, R.id.data_list_view1, "field 'mClassListView'");
    view = finder.findRequiredView(source, R.id.data_list_view2, "field 'mStudentListView'");
    target.mStudentListView = finder.castView(view, R.id.data_list_view2, "field 'mStudentListView'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    // The mask is kept as a plain View, so no cast is needed.
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    // This description names both the field and the click method because the same view serves
    // both.
    view = finder.findRequiredView(source, R.id.grade_text, "field 'gradeText' and method 'showGrade'");
    target.gradeText = finder.castView(view, R.id.grade_text, "field 'gradeText'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call, so a quick
    // double tap does not toggle the menu open and shut again.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showGrade();
        }
      });
    view = finder.findRequiredView(source, R.id.class_text, "field 'classText' and method 'showClass'");
    target.classText = finder.castView(view, R.id.class_text, "field 'classText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showClass();
        }
      });
    view = finder.findRequiredView(source, R.id.student_text, "field 'studentText' and method 'showStudent'");
    target.studentText = finder.castView(view, R.id.student_text, "field 'studentText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showStudent();
        }
      });
    view = finder.findRequiredView(source, R.id.file_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.file_list_view, "field 'dataListView'");
  }

  /**
   * Clearing the fields does not detach the click listeners added in bind.
   */
  @Override public void unbind(T target) {
    target.mGradeListView = null;
    target.mClassListView = null;
    target.mStudentListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
    target.gradeText = null;
    target.classText = null;
    target.studentText = null;
    target.dataListView = null;
  }
}

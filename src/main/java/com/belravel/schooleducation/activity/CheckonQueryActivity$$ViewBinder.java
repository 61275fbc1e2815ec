/*
 * Lets the user pick a date range and an attendance template, then opens the grade query screen
 * with the start text, the end text and the template id. onCreate binds the views before init,
 * because init fills the start and end buttons with today's date and builds the two date pickers.
 * The pickers, and the today, week and month shortcuts, all write into the same two buttons. The
 * template chooser returns its pick through onActivityResult, which fills the template labels and
 * stores tempId. toQueryGrade then reads whatever text the buttons show at that moment.
 */
package com.belravel.schooleducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class CheckonQueryActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.CheckonQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each required view in source by its id, casts it to the field's type and stores it on
   * target. Listeners are attached to the same view before the shared variable is reused for the
   * next id. target is final so the anonymous listeners can call back into it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The start-date button is both stored as a field and wired to open the start date picker; the
    // description string names both uses for the lookup's error message.
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'toDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap fires toDate
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'toTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTime();
      }
    });
    // The template name and the six begin labels are display-only: they are bound to fields but
    // get no listeners.
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mtemplatename'");
    target.mtemplatename = finder.castView(view, R.id.tv_template_name, "field 'mtemplatename'");
    view = finder.findRequiredView(source, R.id.tv_begin1, "field 'mbegin1'");
    target.mbegin1 = finder.castView(view, R.id.tv_begin1, "field 'mbegin1'");
    view = finder.findRequiredView(source, R.id.tv_begin2, "field 'mbegin2'");
    target.mbegin2 = finder.castView(view, R.id.tv_begin2, "field 'mbegin2'");
    view = finder.findRequiredView(source, R.id.tv_begin3, "field 'mbegin3'");
    target.mbegin3 = finder.castView(view, R.id.tv_begin3, "field 'mbegin3'");
    view = finder.findRequiredView(source, R.id.tv_begin4, "field 'mbegin4'");
    target.mbegin4 = finder.castView(view, R.id.tv_begin4, "field 'mbegin4'");
    view = finder.findRequiredView(source, R.id.tv_begin5, "field 'mbegin5'");
    target.mbegin5 = finder.castView(view, R.id.tv_begin5, "field 'mbegin5'");
    view = finder.findRequiredView(source, R.id.tv_begin6, "field 'mbegin6'");
    target.mbegin6 = finder.castView(view, R.id.tv_begin6, "field 'mbegin6'");
    // The next five views are looked up only to attach click handlers, so they are not kept as
    // fields on the activity.
    view = finder.findRequiredView(source, R.id.tv_choicetemplate, "method 'toChoiceTemplate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChoiceTemplate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_trmplate_query, "method 'toQueryGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toQueryGrade();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today, "method 'toDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toweek, "method 'toWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toWeek();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tomonth, "method 'toMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMonth();
      }
    });
  }

  /**
   * Clears only the fields assigned in bind; the listener-only views were never stored, so there
   * is nothing of theirs to reset.
   */
  @Override public void unbind(T target) {
    target.mStartTime = null;
    target.mEndTime = null;
    target.mtemplatename = null;
    target.mbegin1 = null;
    target.mbegin2 = null;
    target.mbegin3 = null;
    target.mbegin4 = null;
    target.mbegin5 = null;
    target.mbegin6 = null;
  }
}

/*
 * Binds the views of the school calendar list screen to its fields and wires two buttons to its
 * methods. bind looks up each required view by id in source and casts it into the matching field
 * of target, in the order the fields are declared. The header right button and the semester
 * calendar button are not kept in fields. Their click listeners call topublish and toXQXL. unbind
 * clears only the four view fields; the two click listeners stay on their views.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SchoolCalendarActivity$$ViewBinder<T extends SchoolCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_monday, "field 'tvMonday'");
    target.tvMonday = finder.castView(view, R.id.tv_monday, "field 'tvMonday'");
    view = finder.findRequiredView(source, R.id.tv_sunday, "field 'tvSunday'");
    target.tvSunday = finder.castView(view, R.id.tv_sunday, "field 'tvSunday'");
    // The view variable is reused for each lookup, so after this point only the listener links the
    // header right button to target.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'topublish'");
    // A debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // opens the publish screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.topublish();
      }
    });
    view = finder.findRequiredView(source, R.id.xueqixiaoli_btn, "method 'toXQXL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toXQXL();
      }
    });
  }

  /**
   * unbind does not remove the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
    target.tvMonday = null;
    target.tvSunday = null;
  }
}

/*
 * Sets the list and refresh-layout fields of StatisticsPersonActivity from its layout when
 * ButterKnife.bind(this) runs, and nulls them in unbind.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class StatisticsPersonActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.StatisticsPersonActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		// A missing id or a view of the wrong type raises an error naming the quoted field,
		// instead of leaving the field null.
		View view = (View) finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
		target.mDataListView = (ListView) finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
		View view1 = (View) finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
		target.mSwipyrefreshlayout = (SwipyRefreshLayout) finder.castView(view1, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
	}

	@Override public void unbind(T target) {
		target.mDataListView = null;
		target.mSwipyrefreshlayout = null;
	}
}

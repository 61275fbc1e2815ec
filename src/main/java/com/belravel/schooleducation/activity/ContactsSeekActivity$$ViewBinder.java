/*
 * Copies the list view and the search box out of the inflated layout into ContactsSeekActivity's
 * fields by resource ID, and clears both fields again on unbind.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.IndexableListView;

public class ContactsSeekActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.ContactsSeekActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the ID is absent, so
    // the layout must contain both views.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.data_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.group_number_input, "field 'groupNumberInput'");
    target.groupNumberInput = finder.castView(view, R.id.group_number_input, "field 'groupNumberInput'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.groupNumberInput = null;
  }
}

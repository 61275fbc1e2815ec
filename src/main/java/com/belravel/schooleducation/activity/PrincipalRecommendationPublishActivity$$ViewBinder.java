/*
 * Wires the publish screen's eleven view fields to their layout views by ID and attaches click
 * handlers to three of them: the header right button, the viewer icon and the attachment button.
 * bind does all lookups in one pass over the source view, and unbind later clears exactly the same
 * eleven fields. A screen using these fields must therefore be bound before any of them is
 * touched.
 */
package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;

public class PrincipalRecommendationPublishActivity$$ViewBinder<T extends PrincipalRecommendationPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these IDs makes binding fail
   * at that view, with the description string naming the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message; where a click method follows, it also
    // names that method.
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    // castView casts to the declared type of the target field, so a layout view of a different
    // class fails here with the same description.
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    view = finder.findRequiredView(source, R.id.file_name_text, "field 'chooseAccessoryText'");
    target.chooseAccessoryText = finder.castView(view, R.id.file_name_text, "field 'chooseAccessoryText'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // A view that carries both a field and a click method is looked up once, and the same
    // reference receives the listener.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toPrincipalRecommendationPublish'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap on the confirm button starts publishing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPrincipalRecommendationPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_chakanren, "field 'tvChakanren'");
    target.tvChakanren = finder.castView(view, R.id.tv_chakanren, "field 'tvChakanren'");
    view = finder.findRequiredView(source, R.id.iv_chakanren, "field 'ivChakanren' and method 'tochakanren'");
    target.ivChakanren = finder.castView(view, R.id.iv_chakanren, "field 'ivChakanren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tochakanren();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_accessory, "field 'btnChooseAccessory' and method 'addAccessoryFile'");
    target.btnChooseAccessory = finder.castView(view, R.id.btn_choose_accessory, "field 'btnChooseAccessory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAccessoryFile();
      }
    });
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
  }

  /**
   * Clears the fields so the activity stops referencing the views; the click listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.choosePeopleText = null;
    target.chooseAccessoryText = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.tvChakanren = null;
    target.ivChakanren = null;
    target.btnChooseAccessory = null;
    target.titleEdit = null;
    target.contentEdit = null;
  }
}

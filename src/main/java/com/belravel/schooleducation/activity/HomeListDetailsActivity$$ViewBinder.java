package com.belravel.schooleducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.widget.CircularImage;

public class HomeListDetailsActivity$$ViewBinder<T extends com.belravel.schooleducation.activity.HomeListDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    // The lookup description names both the field and the method, so an error for a missing button
    // reports both uses.
    view = finder.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'toDo'");
    target.btnBottom = finder.castView(view, R.id.btnBottom, "field 'btnBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    target.nameText = null;
    target.contentText = null;
    target.btnBottom = null;
    target.ivImage = null;
  }
}

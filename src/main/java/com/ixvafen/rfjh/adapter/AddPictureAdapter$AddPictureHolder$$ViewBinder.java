/*
 * Binds the three optional views of a picture row into AddPictureHolder and nulls them on unbind.
 * Because findOptionalView is used, a row layout that lacks an id leaves that field null instead
 * of failing.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class AddPictureAdapter$AddPictureHolder$$ViewBinder<T extends AddPictureAdapter.AddPictureHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findOptionalView(source, R.id.video_del, null);
    target.video_del = finder.castView(view, R.id.video_del, "field 'video_del'");
    view = finder.findOptionalView(source, R.id.v_back, null);
    // v_back is stored as a plain View, so no cast is needed.
    target.v_back = view;
  }

  @Override
  public void unbind(T target) {
    target.iv_img = null;
    target.video_del = null;
    target.v_back = null;
  }
}

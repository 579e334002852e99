/*
 * Fills and clears the two view fields of a HomeTypeAdapter.HomeTypeHolder. bind looks up iv_image
 * and tv_name optionally, so a missing id yields null, and unbind sets both back to null.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class HomeTypeAdapter$HomeTypeHolder$$ViewBinder<T extends HomeTypeAdapter.HomeTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.iv_image = null;
    target.tv_name = null;
  }
}

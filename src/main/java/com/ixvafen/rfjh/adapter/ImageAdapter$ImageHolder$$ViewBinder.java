/*
 * Binds and releases the single iv_image field of an ImageAdapter.ImageHolder. The optional lookup
 * leaves the field null when the layout lacks that id, and unbind clears it.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class ImageAdapter$ImageHolder$$ViewBinder<T extends ImageAdapter.ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override
  public void unbind(T target) {
    target.iv_image = null;
  }
}

/*
 * Looks up the category label view of a ShopClassleiHolder row and stores it in the holder, then
 * clears it again on unbind; the holder triggers bind through ButterKnife.bind in its constructor.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class ShopClassleiAdapter$ShopClassleiHolder$$ViewBinder<T extends ShopClassleiAdapter.ShopClassleiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view gives null here instead of an exception, so tv_class may stay null.
    view = finder.findOptionalView(source, R.id.tv_class, null);
    target.tv_class = (TextView) finder.castView(view, R.id.tv_class, "field 'tv_class'");
  }

  @Override
  public void unbind(T target) {
    target.tv_class = null;
  }
}

/*
 * Assigns the tv_class view of a row to ShopClassHolder when ButterKnife.bind runs from its
 * constructor, and clears the field in unbind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class ShopClassAdapter$ShopClassHolder$$ViewBinder<T extends ShopClassAdapter.ShopClassHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tv_class = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_class, null), R.id.tv_class, "field 'tv_class'");
  }

  @Override
  public void unbind(T target) {
    target.tv_class = null;
  }
}

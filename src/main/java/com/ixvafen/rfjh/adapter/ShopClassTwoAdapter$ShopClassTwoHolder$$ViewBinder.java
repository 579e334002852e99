/*
 * Assigns the tv_classtwo view of a row to ShopClassTwoHolder when ButterKnife.bind runs from its
 * constructor, and sets it back to null in unbind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class ShopClassTwoAdapter$ShopClassTwoHolder$$ViewBinder<T extends ShopClassTwoAdapter.ShopClassTwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tv_classtwo = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_classtwo, null), R.id.tv_classtwo, "field 'tv_classtwo'");
  }

  @Override
  public void unbind(T target) {
    target.tv_classtwo = null;
  }
}

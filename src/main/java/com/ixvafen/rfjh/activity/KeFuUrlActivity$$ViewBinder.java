/*
 * Binds the required web view with id wv_recharge into the field of KeFuUrlActivity and clears
 * that field on unbind; if the id is missing, findRequiredView fails.
 */
package com.ixvafen.rfjh.activity;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class KeFuUrlActivity$$ViewBinder<T extends KeFuUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.wv_recharge = finder.castView(finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'"), R.id.wv_recharge, "field 'wv_recharge'");
  }

  @Override public void unbind(T target) {
    target.wv_recharge = null;
  }
}

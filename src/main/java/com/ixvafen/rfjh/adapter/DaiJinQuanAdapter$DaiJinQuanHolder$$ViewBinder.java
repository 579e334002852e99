/*
 * Connects the five view fields of DaiJinQuanAdapter.DaiJinQuanHolder to views in its row, and
 * releases them again. Each id is looked up optionally, so an absent view leaves its field null.
 * castView converts each found view to the field's type.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class DaiJinQuanAdapter$DaiJinQuanHolder$$ViewBinder<T extends DaiJinQuanAdapter.DaiJinQuanHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ll_type, null);
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_money, null);
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findOptionalView(source, R.id.tv_man, null);
    target.tv_man = finder.castView(view, R.id.tv_man, "field 'tv_man'");
  }

  /**
   * Nulls each field set in bind, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ll_type = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_man = null;
  }
}

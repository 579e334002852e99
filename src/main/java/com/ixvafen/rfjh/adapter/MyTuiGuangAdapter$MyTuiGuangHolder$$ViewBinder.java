/*
 * Binds the four view fields of a referral row holder to views in the row, and nulls them on
 * unbind. Lookups are optional, so a missing id leaves its field null, and castView reports a type
 * mismatch by the quoted field name.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class MyTuiGuangAdapter$MyTuiGuangHolder$$ViewBinder<T extends com.ixvafen.rfjh.adapter.MyTuiGuangAdapter.MyTuiGuangHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_tel, null);
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * Drops the references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_time = null;
  }
}

/*
 * Looks up the select icon, product image, name, price, quantity, review and return views of a
 * TuiHuoHolder row and stores them in the holder, then nulls all seven on unbind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class TuiHuoAdapter$TuiHuoHolder$$ViewBinder<T extends TuiHuoAdapter.TuiHuoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are optional, so a layout without one of these ids leaves that field null instead of
    // throwing.
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = (ImageView) finder.castView(view, R.id.iv_select, "field 'iv_select'");
    // castView reports the named field if a view under this id is not an ImageView.
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = (ImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findOptionalView(source, R.id.tv_yuexiao, null);
    target.tv_yuexiao = (TextView) finder.castView(view, R.id.tv_yuexiao, "field 'tv_yuexiao'");
    view = finder.findOptionalView(source, R.id.tv_pingjia, null);
    target.tv_pingjia = (TextView) finder.castView(view, R.id.tv_pingjia, "field 'tv_pingjia'");
    // tv_yitui is looked up like the others, although onBindViewHolder never writes to it.
    view = finder.findOptionalView(source, R.id.tv_yitui, null);
    target.tv_yitui = (TextView) finder.castView(view, R.id.tv_yitui, "field 'tv_yitui'");
  }

  @Override
  public void unbind(T target) {
    // All seven fields are nulled, the same set that bind filled.
    target.iv_select = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_yuexiao = null;
    target.tv_pingjia = null;
    target.tv_yitui = null;
  }
}

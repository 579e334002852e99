/*
 * Attaches the views of a JiaMengActivity to its fields and routes their taps to the activity.
 * bind looks up each id in source, casts it to the field's type and stores it on target. For
 * ll_leixing, ll_price, iv_mysearch, tv_zhuanzu, tv_zhuanrang and iv_col it also installs a click
 * listener that calls target.button with the tapped view. unbind nulls the eleven stored fields,
 * so bind must run before the activity reads them and unbind after it stops doing so.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

/**
 * Typed on the activity so that bind and unbind can write its package-visible view fields
 * directly.
 */
public class JiaMengActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.JiaMengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // missing from source, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_leixing, "field 'll_leixing' and method 'button'");
    target.ll_leixing = finder.castView(view, R.id.ll_leixing, "field 'll_leixing'");
    // Each listener forwards to the one shared button method, which tells the views apart by their
    // id. A DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'button'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
    view = finder.findRequiredView(source, R.id.iv_leixing, "field 'iv_leixing'");
    target.iv_leixing = finder.castView(view, R.id.iv_leixing, "field 'iv_leixing'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'iv_price'");
    target.iv_price = finder.castView(view, R.id.iv_price, "field 'iv_price'");
    view = finder.findRequiredView(source, R.id.et_mysearch, "field 'et_mysearch'");
    target.et_mysearch = finder.castView(view, R.id.et_mysearch, "field 'et_mysearch'");
    view = finder.findRequiredView(source, R.id.iv_mysearch, "field 'iv_mysearch' and method 'button'");
    target.iv_mysearch = finder.castView(view, R.id.iv_mysearch, "field 'iv_mysearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zurang, "field 'll_zurang'");
    target.ll_zurang = finder.castView(view, R.id.ll_zurang, "field 'll_zurang'");
    view = finder.findRequiredView(source, R.id.tv_zhuanzu, "field 'tv_zhuanzu' and method 'button'");
    target.tv_zhuanzu = finder.castView(view, R.id.tv_zhuanzu, "field 'tv_zhuanzu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuanrang, "field 'tv_zhuanrang' and method 'button'");
    target.tv_zhuanrang = finder.castView(view, R.id.tv_zhuanrang, "field 'tv_zhuanrang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // iv_col gets only a click listener and no field assignment, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_col, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.ll_leixing = null;
    target.ll_price = null;
    target.tv_leixing = null;
    target.iv_leixing = null;
    target.tv_price = null;
    target.iv_price = null;
    target.et_mysearch = null;
    target.iv_mysearch = null;
    target.ll_zurang = null;
    target.tv_zhuanzu = null;
    target.tv_zhuanrang = null;
  }
}

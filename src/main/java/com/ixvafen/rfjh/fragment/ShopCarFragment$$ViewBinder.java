/*
 * Connects ShopCarFragment's view fields and footer clicks to its inflated layout using
 * ButterKnife's Finder. bind calls the parent binder first, then looks up each required view by
 * id, casts it into the matching field, and for four ids routes taps through a debouncing listener
 * to the fragment's message method. unbind clears the same seven fields after the parent has
 * cleared its own.
 */
package com.ixvafen.rfjh.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.RecycleViewFragment$$ViewBinder;

public class ShopCarFragment$$ViewBinder<T extends com.ixvafen.rfjh.fragment.ShopCarFragment> extends RecycleViewFragment$$ViewBinder<T> {
  /**
   * Nulls every field that bind assigns, so the fragment keeps no view references once it is
   * unbound.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.iv_all_select = null;
    target.iv_all_del = null;
    target.tv_all_money = null;
    target.tv_jiesuan = null;
    target.tv_yajin = null;
    target.ll_price = null;
    target.ll_jiesuan = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_all_select, "field 'iv_all_select' and method 'message'");
    target.iv_all_select = finder.castView(view, R.id.iv_all_select, "field 'iv_all_select'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so rapid double taps reach message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_all_del, "field 'iv_all_del' and method 'message'");
    target.iv_all_del = finder.castView(view, R.id.iv_all_del, "field 'iv_all_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    // These four views are only stored in fields and get no click handling.
    target.tv_all_money = finder.castView(finder.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money'"), R.id.tv_all_money, "field 'tv_all_money'");
    target.tv_jiesuan = finder.castView(finder.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan'"), R.id.tv_jiesuan, "field 'tv_jiesuan'");
    target.tv_yajin = finder.castView(finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'"), R.id.tv_yajin, "field 'tv_yajin'");
    target.ll_price = finder.castView(finder.findRequiredView(source, R.id.ll_price, "field 'll_price'"), R.id.ll_price, "field 'll_price'");
    view = finder.findRequiredView(source, R.id.ll_jiesuan, "field 'll_jiesuan' and method 'message'");
    target.ll_jiesuan = finder.castView(view, R.id.ll_jiesuan, "field 'll_jiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    // tv_edit gets a click listener only; this binder assigns no field for it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
  }
}

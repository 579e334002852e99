/*
 * Looks up each widget MainActivity needs in the inflated layout, stores it in the matching field
 * of the target, and hooks the five ll_ containers to the target's tab method. unbind reverses
 * this by clearing every field. ButterKnife.bind(this) in MainActivity.onCreate triggers bind, so
 * the fields hold views only after that call.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

/**
 * The fields this binder writes are package-private, so it must stay in com.ixvafen.rfjh.activity.
 * The type parameter lets it serve MainActivity or a subclass.
 */
public class MainActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. Each ID is resolved, cast to the field's declared
   * type and assigned in turn, so a failure partway leaves the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is absent from source, and the quoted description names
    // the field in the message. A layout missing any of these IDs therefore fails here, at bind
    // time, rather than with a null later.
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snack_layout'");
    target.snack_layout = finder.castView(view, R.id.snack_layout, "field 'snack_layout'");
    view = finder.findRequiredView(source, R.id.ll_shouye, "field 'll_shouye' and method 'tab'");
    target.ll_shouye = finder.castView(view, R.id.ll_shouye, "field 'll_shouye'");
    // The listener goes on the container just stored and forwards the clicked view, so tab can
    // switch on its ID. The debouncing base class drops further clicks on any such listener until
    // a reset posted to the main thread has run, so a fast double tap calls tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_caipin, "field 'll_caipin' and method 'tab'");
    target.ll_caipin = finder.castView(view, R.id.ll_caipin, "field 'll_caipin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qingdan, "field 'll_qingdan' and method 'tab'");
    target.ll_qingdan = finder.castView(view, R.id.ll_qingdan, "field 'll_qingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gouwuche, "field 'll_gouwuche' and method 'tab'");
    target.ll_gouwuche = finder.castView(view, R.id.ll_gouwuche, "field 'll_gouwuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wode, "field 'll_wode' and method 'tab'");
    target.ll_wode = finder.castView(view, R.id.ll_wode, "field 'll_wode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    // The icons and labels get no listeners. tab and the activity's receiver still recolour them
    // and swap their images, so each must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_shouye, "field 'iv_shouye'");
    target.iv_shouye = finder.castView(view, R.id.iv_shouye, "field 'iv_shouye'");
    view = finder.findRequiredView(source, R.id.iv_caipin, "field 'iv_caipin'");
    target.iv_caipin = finder.castView(view, R.id.iv_caipin, "field 'iv_caipin'");
    view = finder.findRequiredView(source, R.id.iv_qingdan, "field 'iv_qingdan'");
    target.iv_qingdan = finder.castView(view, R.id.iv_qingdan, "field 'iv_qingdan'");
    view = finder.findRequiredView(source, R.id.iv_gouwuche, "field 'iv_gouwuche'");
    target.iv_gouwuche = finder.castView(view, R.id.iv_gouwuche, "field 'iv_gouwuche'");
    view = finder.findRequiredView(source, R.id.iv_wode, "field 'iv_wode'");
    target.iv_wode = finder.castView(view, R.id.iv_wode, "field 'iv_wode'");
    view = finder.findRequiredView(source, R.id.tv_shouye, "field 'tv_shouye'");
    target.tv_shouye = finder.castView(view, R.id.tv_shouye, "field 'tv_shouye'");
    view = finder.findRequiredView(source, R.id.tv_caipin, "field 'tv_caipin'");
    target.tv_caipin = finder.castView(view, R.id.tv_caipin, "field 'tv_caipin'");
    view = finder.findRequiredView(source, R.id.tv_qingdan, "field 'tv_qingdan'");
    target.tv_qingdan = finder.castView(view, R.id.tv_qingdan, "field 'tv_qingdan'");
    view = finder.findRequiredView(source, R.id.tv_gouwuche, "field 'tv_gouwuche'");
    target.tv_gouwuche = finder.castView(view, R.id.tv_gouwuche, "field 'tv_gouwuche'");
    view = finder.findRequiredView(source, R.id.tv_wode, "field 'tv_wode'");
    target.tv_wode = finder.castView(view, R.id.tv_wode, "field 'tv_wode'");
    // tv_count is the badge that parameter fills and shows or hides, and the target point of
    // addGoods2CartAnim.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  /**
   * Nulls every field bound above so the activity no longer holds these view references. The click
   * listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.snack_layout = null;
    target.ll_shouye = null;
    target.ll_caipin = null;
    target.ll_qingdan = null;
    target.ll_gouwuche = null;
    target.ll_wode = null;
    target.iv_shouye = null;
    target.iv_caipin = null;
    target.iv_qingdan = null;
    target.iv_gouwuche = null;
    target.iv_wode = null;
    target.tv_shouye = null;
    target.tv_caipin = null;
    target.tv_qingdan = null;
    target.tv_gouwuche = null;
    target.tv_wode = null;
    target.tv_count = null;
  }
}

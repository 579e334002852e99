/*
 * Binds the checkout screen's views into a JieSuanActivity's package-visible fields and sends
 * their clicks to its message method. bind looks up each view by id in source, casts it to the
 * field's type and assigns it. Six clickable views, two of which are also fields, get a debounced
 * listener that passes the clicked view to message, which tells them apart by id. unbind nulls the
 * sixteen fields but leaves the listeners on the views.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

/**
 * Generic over T so the same binder serves JieSuanActivity and any subclass; it keeps no state of
 * its own.
 */
public class JieSuanActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.JieSuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tv_shop'");
    target.tv_shop = finder.castView(view, R.id.tv_shop, "field 'tv_shop'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    view = finder.findRequiredView(source, R.id.tv_youhui, "field 'tv_youhui'");
    target.tv_youhui = finder.castView(view, R.id.tv_youhui, "field 'tv_youhui'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tv_yunfei'");
    target.tv_yunfei = finder.castView(view, R.id.tv_yunfei, "field 'tv_yunfei'");
    view = finder.findRequiredView(source, R.id.tv_xiaoji, "field 'tv_xiaoji'");
    target.tv_xiaoji = finder.castView(view, R.id.tv_xiaoji, "field 'tv_xiaoji'");
    view = finder.findRequiredView(source, R.id.tv_yiyouhui, "field 'tv_yiyouhui'");
    target.tv_yiyouhui = finder.castView(view, R.id.tv_yiyouhui, "field 'tv_yiyouhui'");
    // This view serves twice: its reference goes into tv_add, and it also gets a listener that
    // calls message.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'message'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // A debounced listener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap on, for example, the submit button reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shifu, "field 'tv_shifu'");
    target.tv_shifu = finder.castView(view, R.id.tv_shifu, "field 'tv_shifu'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'message'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // These four views get a listener but no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_type, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_produce, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_youhui, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners still hold target until the views
    // themselves are released.
    target.tv_shop = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.tv_type = null;
    target.tv_time = null;
    target.recycle_view = null;
    target.tv_all_price = null;
    target.tv_youhui = null;
    target.tv_yunfei = null;
    target.tv_xiaoji = null;
    target.tv_yiyouhui = null;
    target.tv_add = null;
    target.tv_shifu = null;
    target.tv_num = null;
    target.ll_address = null;
  }
}

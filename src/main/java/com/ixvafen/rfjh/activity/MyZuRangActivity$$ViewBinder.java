/*
 * Binds MyZuRangActivity's ll_zurang container and its two tab views into the activity's fields.
 * Taps on both tabs and on tv_add all go to the single button method, which tells them apart by
 * view id. Every lookup is required, so a layout that lacks any of the four ids fails at bind
 * time.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class MyZuRangActivity$$ViewBinder<T extends MyZuRangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_zurang, "field 'll_zurang'");
    target.ll_zurang = finder.castView(view, R.id.ll_zurang, "field 'll_zurang'");
    // The view found here serves both for the field cast and for the click listener attached
    // below.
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
    view = finder.findRequiredView(source, R.id.tv_add, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbinding clears only the three view fields; the click listeners stay attached to their
    // views.
    target.ll_zurang = null;
    target.tv_zhuanzu = null;
    target.tv_zhuanrang = null;
  }
}

/*
 * Connects a DegitalActivity to its inflated layout. bind looks up each view by id in source,
 * casts it and stores it in the matching field. It also puts debounced click listeners on three
 * views, and all three call message(View), which tells them apart by id. Every lookup is required,
 * so a layout missing any of these ids fails at bind time. unbind nulls the fifteen bound fields
 * and leaves the views themselves as they are.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.rfjh.R;

/**
 * T may be DegitalActivity or a subclass, and its fields are assigned directly, so they must stay
 * visible to this package in the activity.
 */
public class DegitalActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.DegitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the three click targets, which are never stored in fields.
    View view;
    // findRequiredView throws when the id is absent, naming the field from the description string.
    // castView then throws if the found view is not the field's type, so a layout change shows up
    // as an exception here rather than as a null later.
    target.cb_banner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.cb_banner, "field 'cb_banner'"), R.id.cb_banner, "field 'cb_banner'");
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_all_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'"), R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_old_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'"), R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_yajin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'"), R.id.tv_yajin, "field 'tv_yajin'");
    target.recycle_view_guige = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_guige, "field 'recycle_view_guige'"), R.id.recycle_view_guige, "field 'recycle_view_guige'");
    target.tv_ping_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ping_name, "field 'tv_ping_name'"), R.id.tv_ping_name, "field 'tv_ping_name'");
    target.tv_ping_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ping_time, "field 'tv_ping_time'"), R.id.tv_ping_time, "field 'tv_ping_time'");
    target.tv_ping_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ping_content, "field 'tv_ping_content'"), R.id.tv_ping_content, "field 'tv_ping_content'");
    target.recycle_view_ping = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_ping, "field 'recycle_view_ping'"), R.id.recycle_view_ping, "field 'recycle_view_ping'");
    target.recycle_view_tuijian = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_tuijian, "field 'recycle_view_tuijian'"), R.id.recycle_view_tuijian, "field 'recycle_view_tuijian'");
    target.iv_hongdian = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hongdian, "field 'iv_hongdian'"), R.id.iv_hongdian, "field 'iv_hongdian'");
    target.tv_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    // fl_car, tv_submit and tv_all_ping each get their own listener, but all three call the same
    // target.message, which switches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.fl_car, "method 'message'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a fast repeat tap does not call message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // snack_layout is bound between the click registrations; the order does not matter because
    // each lookup goes straight to source.
    target.snack_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.snack_layout, "field 'snack_layout'"), R.id.snack_layout, "field 'snack_layout'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_ping, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set; after this any use of these fields in the activity sees
    // null.
    target.cb_banner = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_all_price = null;
    target.tv_old_price = null;
    target.tv_yajin = null;
    target.recycle_view_guige = null;
    target.tv_ping_name = null;
    target.tv_ping_time = null;
    target.tv_ping_content = null;
    target.recycle_view_ping = null;
    target.recycle_view_tuijian = null;
    target.iv_hongdian = null;
    target.tv_count = null;
    target.snack_layout = null;
  }
}

/*
 * Wires the five view fields of TuiJianActivity: bind looks each view up by resource id in the
 * source and casts it into the matching target field, and unbind sets the same five fields back to
 * null so the activity no longer holds the views.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class TuiJianActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.TuiJianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so the layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.recycle_view_type, "field 'recycle_view_type'");
    target.recycle_view_type = finder.castView(view, R.id.recycle_view_type, "field 'recycle_view_type'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.fl_car, "field 'fl_car'");
    target.fl_car = finder.castView(view, R.id.fl_car, "field 'fl_car'");
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snack_layout'");
    target.snack_layout = finder.castView(view, R.id.snack_layout, "field 'snack_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.recycle_view_type = null;
    target.tv_count = null;
    target.iv_image = null;
    target.fl_car = null;
    target.snack_layout = null;
  }
}

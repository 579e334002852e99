/*
 * Connects SearchActivity's five package-visible view fields to its layout and releases them
 * again. bind looks up each view by id in the given source through the ButterKnife finder, which
 * requires the view to exist, and casts it to the field's type, naming the field in any failure
 * text. unbind sets the same five fields back to null, so the activity no longer holds its views.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class SearchActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ll_my_search = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_search, "field 'll_my_search'"), R.id.ll_my_search, "field 'll_my_search'");
    target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.tv_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    target.fl_car = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_car, "field 'fl_car'"), R.id.fl_car, "field 'fl_car'");
    target.snack_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.snack_layout, "field 'snack_layout'"), R.id.snack_layout, "field 'snack_layout'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigns must be cleared here; a field added to bind without a matching
    // line here keeps its view after unbind.
    target.ll_my_search = null;
    target.et_search = null;
    target.tv_count = null;
    target.fl_car = null;
    target.snack_layout = null;
  }
}

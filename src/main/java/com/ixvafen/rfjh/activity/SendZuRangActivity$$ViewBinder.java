/*
 * Connects SendZuRangActivity's layout to the activity's fields and click handling. bind looks up
 * ten views by resource id, casts them and stores them in the activity's fields. It also routes
 * clicks on six views to the activity's message method. unbind later clears those ten fields
 * again. The string passed with each lookup names the field or method that needs that view.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

/**
 * T is bounded by SendZuRangActivity, so bind can write straight to the activity's package-private
 * view fields and call its protected message method from this same package.
 */
public class SendZuRangActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.SendZuRangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that includes the description string when the id is not
    // in the inflated layout, so a renamed id shows up at bind time rather than as a later null
    // field.
    target.tv_zhuanzus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhuanzus, "field 'tv_zhuanzus'"), R.id.tv_zhuanzus, "field 'tv_zhuanzus'");
    target.tv_zhuanrangs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhuanrangs, "field 'tv_zhuanrangs'"), R.id.tv_zhuanrangs, "field 'tv_zhuanrangs'");
    View view;
    // The view is looked up once and used twice: it is cast into tv_type and also given a click
    // listener, which is why its description names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'message'");
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the type selector
    // does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    target.et_title = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'et_title'"), R.id.et_title, "field 'et_title'");
    target.et_miaoshu = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_miaoshu, "field 'et_miaoshu'"), R.id.et_miaoshu, "field 'et_miaoshu'");
    target.et_price = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'et_price'"), R.id.et_price, "field 'et_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_mianyi, "field 'tv_mianyi' and method 'message'");
    target.tv_mianyi = (TextView) finder.castView(view, R.id.tv_mianyi, "field 'tv_mianyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    target.et_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_tel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
    target.recycle_view_pic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_pic, "field 'recycle_view_pic'"), R.id.recycle_view_pic, "field 'recycle_view_pic'");
    // tv_zhuanzu only gets a click listener and is a different id from the tv_zhuanzus field
    // above; the same holds for tv_zhuanrang and tv_zhuanrangs.
    view = (View) finder.findRequiredView(source, R.id.tv_zhuanzu, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_zhuanrang, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_open, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    // The submit button has no field, so message is the only code that reacts to it.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
  }

  /**
   * Only the ten fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_zhuanzus = null;
    target.tv_zhuanrangs = null;
    target.tv_type = null;
    target.et_title = null;
    target.et_miaoshu = null;
    target.et_price = null;
    target.tv_mianyi = null;
    target.et_name = null;
    target.et_tel = null;
    target.recycle_view_pic = null;
  }
}

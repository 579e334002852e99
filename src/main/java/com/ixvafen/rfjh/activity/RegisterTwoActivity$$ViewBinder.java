/*
 * Wires the activity's layout views into its fields and sends their clicks to its message method,
 * using Butter Knife's finder to look up each view by id in the source. bind runs once the content
 * view exists, and every lookup here is required, so a missing id fails during binding. unbind
 * later nulls the fields but leaves the click listeners on the views.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class RegisterTwoActivity$$ViewBinder<T extends RegisterTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every view named here; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_title_code, "field 'tv_title_code'");
    target.tv_title_code = finder.castView(view, R.id.tv_title_code, "field 'tv_title_code'");
    // This view both fills a field and gets a click handler, so the description names both, and a
    // failure says which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'message'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // Each debouncing listener forwards to message, which tells the views apart by getId, so one
    // method serves every clickable view bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clean_code, "field 'iv_clean_code' and method 'message'");
    target.iv_clean_code = finder.castView(view, R.id.iv_clean_code, "field 'iv_clean_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_cang, "field 'tv_cang' and method 'message'");
    target.tv_cang = finder.castView(view, R.id.tv_cang, "field 'tv_cang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_up, "field 'et_up'");
    target.et_up = finder.castView(view, R.id.et_up, "field 'et_up'");
    view = finder.findRequiredView(source, R.id.iv_clean_password, "field 'iv_clean_password'");
    target.iv_clean_password = finder.castView(view, R.id.iv_clean_password, "field 'iv_clean_password'");
    // iv_close is looked up only for its click handler and has no field, so unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the activity's references to the views; the listeners set in bind stay on the
    // views and still point at target.
    target.et_code = null;
    target.tv_title_code = null;
    target.tv_login = null;
    target.iv_clean_code = null;
    target.tv_code = null;
    target.tv_tel = null;
    target.tv_cang = null;
    target.et_password = null;
    target.et_up = null;
    target.iv_clean_password = null;
  }
}

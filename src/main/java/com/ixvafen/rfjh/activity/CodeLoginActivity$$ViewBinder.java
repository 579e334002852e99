/*
 * Binds CodeLoginActivity's phone and code inputs and its text and clickable views to the
 * activity's fields through ButterKnife, and sends every click to the single message(View)
 * handler. Each findRequiredView fails when its id is missing from the layout, using the quoted
 * description to name the field or method in the error. tv_edit is wired only for its click and
 * never stored, so unbind clears the other seven references but has nothing to clear for it.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class CodeLoginActivity$$ViewBinder<T extends CodeLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_tel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
    target.et_code = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'message'");
    target.tv_password_login = finder.castView(view, R.id.tv_password_login, "field 'tv_password_login'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches message
    // once; message then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // ll_wx gets both a field and a click route, so unbind has to clear it like the other stored
    // views.
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'message'");
    target.ll_wx = finder.castView(view, R.id.ll_wx, "field 'll_wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'message'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_text = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'"), R.id.tv_text, "field 'tv_text'");
    // No field is assigned here; the view exists only to route its click to message, whose tv_edit
    // case opens another screen.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once tv_code is null, the activity's countdown skips its label updates, because it checks
    // that field for null.
    target.et_tel = null;
    target.et_code = null;
    target.tv_password_login = null;
    target.tv_code = null;
    target.ll_wx = null;
    target.tv_login = null;
    target.tv_text = null;
  }
}

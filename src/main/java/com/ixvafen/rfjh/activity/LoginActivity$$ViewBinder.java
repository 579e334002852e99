/*
 * Attaches LoginActivity's views to its fields and sends clicks on six of them to the activity's
 * single message(View) handler. bind resolves each id inside source through the finder, casts the
 * view into the matching field of target and, for clickable views, installs a debouncing listener.
 * unbind clears the eight fields again, so bind must run before the activity reads them, and they
 * are null afterwards.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class LoginActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.LoginActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent instead of returning null, and the description
    // string only feeds that error message.
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'message'");
    target.tv_code_login = finder.castView(view, R.id.tv_code_login, "field 'tv_code_login'");
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap reaches
    // message() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'message'");
    target.tv_open = finder.castView(view, R.id.tv_open, "field 'tv_open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register, "field 'll_register' and method 'message'");
    target.ll_register = finder.castView(view, R.id.ll_register, "field 'll_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'message'");
    target.ll_wx = finder.castView(view, R.id.ll_wx, "field 'll_wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'message'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    // tv_edit has no field in the target, so only its click is wired here and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.et_tel = null;
    target.et_password = null;
    target.tv_code_login = null;
    target.tv_open = null;
    target.ll_register = null;
    target.ll_wx = null;
    target.tv_login = null;
    target.tv_text = null;
  }
}

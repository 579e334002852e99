/*
 * Connects RegisterActivity to its layout: the et_tel field plus four clickable views are looked
 * up by id and stored on the target. Taps on ll_login, iv_agree, ll_xieyi and tv_next all go to
 * the target's message method. findRequiredView fails at bind time if any of these ids is missing
 * from the layout, and unbind only nulls the five fields.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_tel = finder.castView(finder.<EditText>findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
    // One lookup serves two roles: the view is stored in ll_login and also gets the click
    // listener, which is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'message'");
    target.ll_login = finder.<LinearLayout>castView(view, R.id.ll_login, "field 'll_login'");
    // The debouncing listener ignores a repeat tap until the first has been handled, which keeps
    // tv_next from opening RegisterTwoActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'message'");
    target.iv_agree = finder.<ImageView>castView(view, R.id.iv_agree, "field 'iv_agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi' and method 'message'");
    target.ll_xieyi = finder.<LinearLayout>castView(view, R.id.ll_xieyi, "field 'll_xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'message'");
    target.tv_next = finder.<TextView>castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * The listeners stay attached after this; only the fields on the target are cleared.
   */
  @Override public void unbind(T target) {
    target.et_tel = null;
    target.ll_login = null;
    target.iv_agree = null;
    target.ll_xieyi = null;
    target.tv_next = null;
  }
}

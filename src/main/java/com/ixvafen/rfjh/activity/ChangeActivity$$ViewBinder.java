/*
 * Connects ChangeActivity's layout views to its fields through ButterKnife and sends clicks on the
 * code and save views into message(View). bind must run after the content view exists, because
 * each findRequiredView fails when its id is missing and uses the quoted description to name the
 * field in the error. unbind then clears the six view references so the activity stops holding
 * them.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_tel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    // Both clickable views share one handler, and message tells them apart by view id, so the ids
    // bound here must match its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_code = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    target.et_passwords = finder.castView(finder.findRequiredView(source, R.id.et_passwords, "field 'et_passwords'"), R.id.et_passwords, "field 'et_passwords'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'message'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once tv_code is null, the countdown in ChangeActivity skips its label updates because it
    // checks that field for null.
    target.et_tel = null;
    target.tv_code = null;
    target.et_code = null;
    target.et_password = null;
    target.et_passwords = null;
    target.tv_save = null;
  }
}

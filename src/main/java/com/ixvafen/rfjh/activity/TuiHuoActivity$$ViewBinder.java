/*
 * Attaches a debounced click listener to TuiHuoActivity's tv_edit view that calls the activity's
 * message method, where the return request is submitted. No fields are bound, so unbind has
 * nothing to clear.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class TuiHuoActivity$$ViewBinder<T extends TuiHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}

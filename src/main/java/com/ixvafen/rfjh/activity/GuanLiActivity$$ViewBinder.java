/*
 * Attaches a DebouncingOnClickListener to three views of GuanLiActivity, and each one forwards to
 * its message method. No fields are bound, so unbind has nothing to clear.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class GuanLiActivity$$ViewBinder<T extends GuanLiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the layout, or findRequiredView fails with an error naming the message
    // method.
    view = finder.findRequiredView(source, R.id.iv_col, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_problem, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Empty because bind stores no views in the target.
   */
  @Override public void unbind(T target) {
  }
}

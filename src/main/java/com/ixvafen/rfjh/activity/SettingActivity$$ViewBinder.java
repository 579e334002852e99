/*
 * Connects a SettingActivity's layout to the activity. bind finds two text views and stores them
 * in the activity's fields. It then attaches debounced click listeners to five views, and all five
 * forward to the activity's message method, which tells them apart by view id. unbind clears the
 * two stored fields but leaves the listeners attached.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id used here must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'tv_clean'");
    target.tv_clean = finder.castView(view, R.id.tv_clean, "field 'tv_clean'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view = finder.findRequiredView(source, R.id.ll_account, "method 'message'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_three, "method 'message'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clean, "method 'message'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "method 'message'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'message'");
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
    target.tv_clean = null;
    target.tv_update = null;
  }
}

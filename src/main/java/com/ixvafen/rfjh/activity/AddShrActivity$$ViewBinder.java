/*
 * Attaches AddShrActivity's four views to its fields. The default toggle and the save button both
 * send clicks to target.message, which branches on the view id. Each lookup fails with its
 * description if the id is missing, and unbind clears the four fields again.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class AddShrActivity$$ViewBinder<T extends AddShrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.iv_moren, "field 'iv_moren' and method 'message'");
    target.iv_moren = finder.castView(view, R.id.iv_moren, "field 'iv_moren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'message'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // Debounced like the toggle, so a quick double tap on save does not run message twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_name = null;
    target.et_tel = null;
    target.iv_moren = null;
    target.tv_save = null;
  }
}

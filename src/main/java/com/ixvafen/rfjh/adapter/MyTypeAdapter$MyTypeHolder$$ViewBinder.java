/*
 * Binds the single name TextView of a type-list row and clears it on unbind. The lookup is
 * optional, so a missing id leaves the field null rather than throwing.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class MyTypeAdapter$MyTypeHolder$$ViewBinder<T extends com.ixvafen.rfjh.adapter.MyTypeAdapter.MyTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
  }
}

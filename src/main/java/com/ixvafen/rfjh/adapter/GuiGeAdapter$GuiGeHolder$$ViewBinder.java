/*
 * Binds GuiGeAdapter.GuiGeHolder's tv_name and tv_content to their row views, each looked up
 * optionally and cast to its field type, and nulls both again in unbind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class GuiGeAdapter$GuiGeHolder$$ViewBinder<T extends GuiGeAdapter.GuiGeHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_content = null;
  }
}

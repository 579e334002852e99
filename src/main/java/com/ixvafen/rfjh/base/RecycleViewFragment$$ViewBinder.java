package com.ixvafen.rfjh.base;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

/**
 * Binds the list views every list fragment has: the list itself (required), and the swipe layout
 * and the title bar's title and right button when the layout has them. Subclass binders extend it.
 */
public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    view = finder.findOptionalView(source, R.id.swipe_refresh, null);
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    view = finder.findOptionalView(source, R.id.tv_head, null);
    target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
    view = finder.findOptionalView(source, R.id.tv_edit, null);
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
  }

  @Override
  public void unbind(T target) {
    target.recycle_view = null;
    target.swipe_refresh = null;
    target.tv_head = null;
    target.tv_edit = null;
  }
}

/*
 * Fills and clears the six view fields of a QuanAdapter.QuanHolder. bind finds each field by
 * resource id through the ButterKnife finder, where a missing optional id gives null. It casts
 * each one to the field's type, with view_progress cast to the library's CircleProgress. unbind
 * nulls the same six fields.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.littlejie.circleprogress.CircleProgress;
import com.ixvafen.rfjh.R;

/**
 * Serves QuanHolder and any subclass of it.
 */
public class QuanAdapter$QuanHolder$$ViewBinder<T extends QuanAdapter.QuanHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_money, null);
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // The cast target is CircleProgress, the view the adapter later feeds max and value into.
    view = finder.findOptionalView(source, R.id.view_progress, null);
    target.view_progress = finder.castView(view, R.id.view_progress, "field 'view_progress'");
    view = finder.findOptionalView(source, R.id.tv_ling, null);
    target.tv_ling = finder.castView(view, R.id.tv_ling, "field 'tv_ling'");
    view = finder.findOptionalView(source, R.id.tv_bili, null);
    target.tv_bili = finder.castView(view, R.id.tv_bili, "field 'tv_bili'");
  }

  @Override public void unbind(T target) {
    target.tv_money = null;
    target.tv_title = null;
    target.tv_content = null;
    target.view_progress = null;
    target.tv_ling = null;
    target.tv_bili = null;
  }
}

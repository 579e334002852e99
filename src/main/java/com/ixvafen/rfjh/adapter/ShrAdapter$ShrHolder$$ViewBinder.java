/*
 * Looks up the name, phone, select icon, edit and delete views of a ShrHolder row and stores them
 * in the holder, then nulls all five on unbind so the holder drops its view references.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class ShrAdapter$ShrHolder$$ViewBinder<T extends ShrAdapter.ShrHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so a layout without one of these ids leaves that field null rather
    // than failing here.
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_tel, null);
    target.tv_tel = (TextView) finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    // castView raises an error naming the field if the found view is not the declared type, for
    // example a TextView under iv_select.
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = (ImageView) finder.castView(view, R.id.iv_select, "field 'iv_select'");
    view = finder.findOptionalView(source, R.id.ll_edit, null);
    target.ll_edit = (LinearLayout) finder.castView(view, R.id.ll_edit, "field 'll_edit'");
    view = finder.findOptionalView(source, R.id.ll_del, null);
    target.ll_del = (LinearLayout) finder.castView(view, R.id.ll_del, "field 'll_del'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind filled, so none keeps a view from a discarded
    // row.
    target.tv_name = null;
    target.tv_tel = null;
    target.iv_select = null;
    target.ll_edit = null;
    target.ll_del = null;
  }
}

/*
 * Looks up the label, number and call icon of a TelHolder row and stores them in the holder, then
 * clears the three fields on unbind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class TelAdapter$TelHolder$$ViewBinder<T extends TelAdapter.TelHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookups leave a field null when the row layout has no such id.
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_tel, null);
    target.tv_tel = (TextView) finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findOptionalView(source, R.id.iv_call, null);
    target.iv_call = (ImageView) finder.castView(view, R.id.iv_call, "field 'iv_call'");
  }

  @Override
  public void unbind(T target) {
    // Nulling releases the row views held by a holder that is going away.
    target.tv_name = null;
    target.tv_tel = null;
    target.iv_call = null;
  }
}

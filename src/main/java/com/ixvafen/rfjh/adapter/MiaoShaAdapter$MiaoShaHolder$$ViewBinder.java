/*
 * Finds the five row views of a MiaoShaAdapter.MiaoShaHolder by id and stores them, then nulls
 * them in unbind. Each id is looked up optionally, so a layout without, say, tv_all_price leaves
 * that field null instead of throwing. If a view is found under an id but is of a different class,
 * castView raises an error that names the field.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class MiaoShaAdapter$MiaoShaHolder$$ViewBinder<T extends MiaoShaAdapter.MiaoShaHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findOptionalView(source, R.id.iv_image, null);
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = (View) finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findOptionalView(source, R.id.tv_all_price, null);
        target.tv_all_price = finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
        view = (View) finder.findOptionalView(source, R.id.tv_price, null);
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = (View) finder.findOptionalView(source, R.id.tv_old_price, null);
        target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    }

    @Override
    public void unbind(T target) {
        target.iv_image = null;
        target.tv_name = null;
        target.tv_all_price = null;
        target.tv_price = null;
        target.tv_old_price = null;
    }
}

/*
 * Binds the four view fields of a JiaMengAdapter.JiaMengHolder to views found by id in the row,
 * and clears them on unbind. Each lookup is optional, so an id absent from the layout gives a null
 * field rather than an error. castView only checks the class of a view that was found.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class JiaMengAdapter$JiaMengHolder$$ViewBinder<T extends JiaMengAdapter.JiaMengHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findOptionalView(source, R.id.iv_image, null);
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = (View) finder.findOptionalView(source, R.id.tv_title, null);
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findOptionalView(source, R.id.tv_content, null);
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = (View) finder.findOptionalView(source, R.id.tv_price, null);
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    }

    @Override
    public void unbind(T target) {
        target.iv_image = null;
        target.tv_title = null;
        target.tv_content = null;
        target.tv_price = null;
    }
}

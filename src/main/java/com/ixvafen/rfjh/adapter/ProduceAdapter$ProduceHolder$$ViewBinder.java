/*
 * Binds the four view fields of a ProduceHolder (image, name, price and quantity) by looking up
 * each id as optional in the source view and casting it to the field's type. The unbind method
 * sets all four fields back to null.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class ProduceAdapter$ProduceHolder$$ViewBinder<T extends ProduceAdapter.ProduceHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.iv_image, null);
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        
        view = finder.findOptionalView(source, R.id.tv_price, null);
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        
        view = finder.findOptionalView(source, R.id.tv_yuexiao, null);
        target.tv_yuexiao = finder.castView(view, R.id.tv_yuexiao, "field 'tv_yuexiao'");
        
    }

    @Override
    public void unbind(T target) {
        target.iv_image = null;
        target.tv_name = null;
        target.tv_price = null;
        target.tv_yuexiao = null;
    }
}

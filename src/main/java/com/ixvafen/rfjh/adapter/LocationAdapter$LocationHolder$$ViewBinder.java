/*
 * Looks up tv_name, tv_address and iv_select by id in a location row and stores them in a
 * LocationAdapter.LocationHolder; unbind nulls all three. A missing id leaves its field null,
 * since findOptionalView does not fail when the view is absent.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class LocationAdapter$LocationHolder$$ViewBinder<T extends LocationAdapter.LocationHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findOptionalView(source, R.id.tv_address, null);
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = (View) finder.findOptionalView(source, R.id.iv_select, null);
        target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.tv_address = null;
        target.iv_select = null;
    }
}

/*
 * Binds and clears the single tv_name field of a TypeAdapter.TypeHolder. A layout without that id
 * leaves tv_name null.
 */
package com.ixvafen.rfjh.adapter;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class TypeAdapter$TypeHolder$$ViewBinder<T extends TypeAdapter.TypeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tv_name = finder.castView(finder.findOptionalView(source, R.id.tv_name, null), R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
    }
}

/*
 * Binds the ten view fields of a PingHolder to views inside an item layout and releases them
 * again. The bind method looks up each id in the source view through the ButterKnife finder, then
 * casts the result to the field's declared type. The unbind method nulls the same ten fields, so a
 * holder no longer references its views afterwards.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class PingAdapter$PingHolder$$ViewBinder<T extends PingAdapter.PingHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each view is assigned to its field right after it
        // is found, so the order of the pairs does not matter.
        View view;
        // An optional lookup yields null instead of failing when the id is absent from this
        // layout, and castView passes that null through, so the field simply stays null.
        view = finder.findOptionalView(source, R.id.iv_head, null);
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        
        view = finder.findOptionalView(source, R.id.gi_pics, null);
        target.gi_pics = finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
        
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        
        view = finder.findOptionalView(source, R.id.tv_content, null);
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        
        view = finder.findOptionalView(source, R.id.tv_time, null);
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        
        view = finder.findOptionalView(source, R.id.iv_star1, null);
        target.iv_star1 = finder.castView(view, R.id.iv_star1, "field 'iv_star1'");
        
        view = finder.findOptionalView(source, R.id.iv_star2, null);
        target.iv_star2 = finder.castView(view, R.id.iv_star2, "field 'iv_star2'");
        
        view = finder.findOptionalView(source, R.id.iv_star3, null);
        target.iv_star3 = finder.castView(view, R.id.iv_star3, "field 'iv_star3'");
        
        view = finder.findOptionalView(source, R.id.iv_star4, null);
        target.iv_star4 = finder.castView(view, R.id.iv_star4, "field 'iv_star4'");
        
        view = finder.findOptionalView(source, R.id.iv_star5, null);
        target.iv_star5 = finder.castView(view, R.id.iv_star5, "field 'iv_star5'");
        
    }

    /**
     * Must clear exactly the fields bind assigned; a field left out here would keep its view alive
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.iv_head = null;
        target.gi_pics = null;
        target.tv_name = null;
        target.tv_content = null;
        target.tv_time = null;
        target.iv_star1 = null;
        target.iv_star2 = null;
        target.iv_star3 = null;
        target.iv_star4 = null;
        target.iv_star5 = null;
    }
}

/*
 * Binds the eight view fields of a PingJiaHolder to views inside an item layout and clears them on
 * unbind. Each id is looked up in the source view as optional, so an id missing from the layout
 * leaves its field null. The result is then cast to the field's type, and the field name is passed
 * for the error message if the cast does not match.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class PingJiaAdapter$PingJiaHolder$$ViewBinder<T extends PingJiaAdapter.PingJiaHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The same local is reused for each lookup; every assignment finishes before the next
        // lookup starts, so the pairs are independent of each other.
        View view;
        view = finder.findOptionalView(source, R.id.iv_select, null);
        target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
        
        view = finder.findOptionalView(source, R.id.iv_image, null);
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        
        view = finder.findOptionalView(source, R.id.tv_price, null);
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        
        view = finder.findOptionalView(source, R.id.tv_yuexiao, null);
        target.tv_yuexiao = finder.castView(view, R.id.tv_yuexiao, "field 'tv_yuexiao'");
        
        view = finder.findOptionalView(source, R.id.tv_pingjia, null);
        target.tv_pingjia = finder.castView(view, R.id.tv_pingjia, "field 'tv_pingjia'");
        
        view = finder.findOptionalView(source, R.id.tv_yitui, null);
        target.tv_yitui = finder.castView(view, R.id.tv_yitui, "field 'tv_yitui'");
        
        view = finder.findOptionalView(source, R.id.ll_button, null);
        target.ll_button = finder.castView(view, R.id.ll_button, "field 'll_button'");
        
    }

    /**
     * Sets the same eight fields that bind assigned back to null, so the holder drops its view
     * references.
     */
    @Override
    public void unbind(T target) {
        target.iv_select = null;
        target.iv_image = null;
        target.tv_name = null;
        target.tv_price = null;
        target.tv_yuexiao = null;
        target.tv_pingjia = null;
        target.tv_yitui = null;
        target.ll_button = null;
    }
}

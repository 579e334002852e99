/*
 * Fills and clears the seven view fields of a TuiJianAdapter.TuiJianHolder. ButterKnife.bind(this,
 * itemView) in the holder uses this class: bind looks up each id in the row view and casts it to
 * the field's type, and unbind sets every field back to null.
 */
package com.ixvafen.rfjh.adapter;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class TuiJianAdapter$TuiJianHolder$$ViewBinder<T extends TuiJianAdapter.TuiJianHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findOptionalView returns null instead of failing when the id is missing from the layout,
        // so a missing view leaves its field null.
        target.iv_hongdian = finder.castView(finder.findOptionalView(source, R.id.iv_hongdian, null), R.id.iv_hongdian, "field 'iv_hongdian'");
        target.iv_image = finder.castView(finder.findOptionalView(source, R.id.iv_image, null), R.id.iv_image, "field 'iv_image'");
        target.tv_name = finder.castView(finder.findOptionalView(source, R.id.tv_name, null), R.id.tv_name, "field 'tv_name'");
        target.tv_all_price = finder.castView(finder.findOptionalView(source, R.id.tv_all_price, null), R.id.tv_all_price, "field 'tv_all_price'");
        target.tv_price = finder.castView(finder.findOptionalView(source, R.id.tv_price, null), R.id.tv_price, "field 'tv_price'");
        target.tv_old_price = finder.castView(finder.findOptionalView(source, R.id.tv_old_price, null), R.id.tv_old_price, "field 'tv_old_price'");
        target.iv_jia = finder.castView(finder.findOptionalView(source, R.id.iv_jia, null), R.id.iv_jia, "field 'iv_jia'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, the holder keeps no references to the row's views.
        target.iv_hongdian = null;
        target.iv_image = null;
        target.tv_name = null;
        target.tv_all_price = null;
        target.tv_price = null;
        target.tv_old_price = null;
        target.iv_jia = null;
    }
}

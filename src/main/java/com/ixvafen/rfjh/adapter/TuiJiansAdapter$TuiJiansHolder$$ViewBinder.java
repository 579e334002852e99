/*
 * Connects the sixteen views of a TuiJiansAdapter.TuiJiansHolder to their ids for
 * ButterKnife.bind, and unbind releases them. Each lookup uses findOptionalView, so a row layout
 * that lacks an id still binds and leaves that field null. Fields pair with ids one to one, in the
 * holder's declaration order, and unbind clears exactly the same set.
 */
package com.ixvafen.rfjh.adapter;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class TuiJiansAdapter$TuiJiansHolder$$ViewBinder<T extends TuiJiansAdapter.TuiJiansHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView casts the found view to the field's declared type. If the layout uses an id for
        // a different kind of view, the failure happens here and not later in onBindViewHolder.
        target.iv_hongdian = finder.castView(finder.findOptionalView(source, R.id.iv_hongdian, null), R.id.iv_hongdian, "field 'iv_hongdian'");
        target.iv_image = finder.castView(finder.findOptionalView(source, R.id.iv_image, null), R.id.iv_image, "field 'iv_image'");
        target.tv_name = finder.castView(finder.findOptionalView(source, R.id.tv_name, null), R.id.tv_name, "field 'tv_name'");
        target.tv_all_price = finder.castView(finder.findOptionalView(source, R.id.tv_all_price, null), R.id.tv_all_price, "field 'tv_all_price'");
        target.tv_yajin = finder.castView(finder.findOptionalView(source, R.id.tv_yajin, null), R.id.tv_yajin, "field 'tv_yajin'");
        target.tv_tixing = finder.castView(finder.findOptionalView(source, R.id.tv_tixing, null), R.id.tv_tixing, "field 'tv_tixing'");
        target.tv_price = finder.castView(finder.findOptionalView(source, R.id.tv_price, null), R.id.tv_price, "field 'tv_price'");
        target.tv_old_price = finder.castView(finder.findOptionalView(source, R.id.tv_old_price, null), R.id.tv_old_price, "field 'tv_old_price'");
        target.tv_jiangjia = finder.castView(finder.findOptionalView(source, R.id.tv_jiangjia, null), R.id.tv_jiangjia, "field 'tv_jiangjia'");
        // ll_tianjia is a LinearLayout and recycle_view_more is a RecyclerView. The other views
        // are TextViews or ImageViews, matching the holder's field types.
        target.ll_tianjia = finder.castView(finder.findOptionalView(source, R.id.ll_tianjia, null), R.id.ll_tianjia, "field 'll_tianjia'");
        target.tv_jian = finder.castView(finder.findOptionalView(source, R.id.tv_jian, null), R.id.tv_jian, "field 'tv_jian'");
        target.tv_num = finder.castView(finder.findOptionalView(source, R.id.tv_num, null), R.id.tv_num, "field 'tv_num'");
        target.tv_jia = finder.castView(finder.findOptionalView(source, R.id.tv_jia, null), R.id.tv_jia, "field 'tv_jia'");
        target.iv_jia = finder.castView(finder.findOptionalView(source, R.id.iv_jia, null), R.id.iv_jia, "field 'iv_jia'");
        target.iv_more = finder.castView(finder.findOptionalView(source, R.id.iv_more, null), R.id.iv_more, "field 'iv_more'");
        target.recycle_view_more = finder.castView(finder.findOptionalView(source, R.id.recycle_view_more, null), R.id.recycle_view_more, "field 'recycle_view_more'");
    }

    @Override
    public void unbind(T target) {
        // Any field added to bind needs a matching null here, so the holder does not keep views
        // after unbind.
        target.iv_hongdian = null;
        target.iv_image = null;
        target.tv_name = null;
        target.tv_all_price = null;
        target.tv_yajin = null;
        target.tv_tixing = null;
        target.tv_price = null;
        target.tv_old_price = null;
        target.tv_jiangjia = null;
        target.ll_tianjia = null;
        target.tv_jian = null;
        target.tv_num = null;
        target.tv_jia = null;
        target.iv_jia = null;
        target.iv_more = null;
        target.recycle_view_more = null;
    }
}

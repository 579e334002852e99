/*
 * Looks up each view of a product row by its resource id and stores it in the matching field of
 * the holder passed in as target. bind and unbind are used as a pair. bind fills all seventeen
 * fields from the source through the ButterKnife finder. unbind sets those same fields back to
 * null. BaoPinHolder's constructor triggers the binding through ButterKnife.bind, so the fields
 * are in place before the constructor registers its listeners.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

/**
 * T is bounded by BaoPinHolder so bind can assign that holder's fields directly. Those fields have
 * package access, so this class has to stay in the adapter's package.
 */
public class BaoPinAdapter$BaoPinHolder$$ViewBinder<T extends BaoPinAdapter.BaoPinHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup goes through findOptionalView, so a layout without one of these ids gives null
    // for that view instead of failing inside the finder lookup. castView then checks the view's
    // type against the field and uses the quoted field name in its error text.
    view = finder.findOptionalView(source, R.id.iv_hongdian, null);
    target.iv_hongdian = finder.castView(view, R.id.iv_hongdian, "field 'iv_hongdian'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_all_price, null);
    target.tv_all_price = finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    view = finder.findOptionalView(source, R.id.tv_yajin, null);
    target.tv_yajin = finder.castView(view, R.id.tv_yajin, "field 'tv_yajin'");
    view = finder.findOptionalView(source, R.id.tv_tixing, null);
    target.tv_tixing = finder.castView(view, R.id.tv_tixing, "field 'tv_tixing'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findOptionalView(source, R.id.tv_old_price, null);
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findOptionalView(source, R.id.tv_jiangjia, null);
    target.tv_jiangjia = finder.castView(view, R.id.tv_jiangjia, "field 'tv_jiangjia'");
    view = finder.findOptionalView(source, R.id.ll_tianjia, null);
    target.ll_tianjia = finder.castView(view, R.id.ll_tianjia, "field 'll_tianjia'");
    view = finder.findOptionalView(source, R.id.tv_jian, null);
    target.tv_jian = finder.castView(view, R.id.tv_jian, "field 'tv_jian'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findOptionalView(source, R.id.tv_jia, null);
    target.tv_jia = finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
    view = finder.findOptionalView(source, R.id.iv_jia, null);
    target.iv_jia = finder.castView(view, R.id.iv_jia, "field 'iv_jia'");
    view = finder.findOptionalView(source, R.id.iv_more, null);
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findOptionalView(source, R.id.view_zhan, null);
    // view_zhan is declared as a plain View, so the found view is stored without a castView call.
    target.view_zhan = view;
    view = finder.findOptionalView(source, R.id.recycle_view_more, null);
    target.recycle_view_more = finder.castView(view, R.id.recycle_view_more, "field 'recycle_view_more'");
  }

  @Override
  public void unbind(T target) {
    // Each field written in bind is cleared here, so the holder no longer keeps references to the
    // row's views after unbinding.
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
    target.view_zhan = null;
    target.recycle_view_more = null;
  }
}

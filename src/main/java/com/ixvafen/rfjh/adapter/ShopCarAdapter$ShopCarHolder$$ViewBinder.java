/*
 * Connects each widget field of a ShopCarAdapter.ShopCarHolder to the view with the matching R.id
 * inside a cart row, and clears those fields again. ShopCarHolder's constructor calls
 * ButterKnife.bind, which runs bind here with the row's item view as source, and unbind is the
 * reverse step. Both methods touch the same 22 fields in the same order, so a field added to the
 * holder needs a line in each. The holder's fields have package access, which is what lets this
 * class, in the same package, assign them directly.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

/**
 * The type parameter lets this binder serve ShopCarHolder or any subclass of it, because it only
 * writes fields declared on ShopCarHolder.
 */
public class ShopCarAdapter$ShopCarHolder$$ViewBinder<T extends ShopCarAdapter.ShopCarHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findOptionalView and a null description, so the id is not treated as
   * required. castView then casts the found view to the field's declared type, and its string
   * argument names the field in any cast failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.scroll_item = (MyRecyclerViewItem)finder.castView((View)finder.findOptionalView(source, R.id.scroll_item, null), R.id.scroll_item, "field 'scroll_item'");
    target.tv_del = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_del, null), R.id.tv_del, "field 'tv_del'");
    target.iv_hongdian = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.iv_hongdian, null), R.id.iv_hongdian, "field 'iv_hongdian'");
    target.iv_image = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.iv_image, null), R.id.iv_image, "field 'iv_image'");
    target.tv_name = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_name, null), R.id.tv_name, "field 'tv_name'");
    target.tv_all_price = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_all_price, null), R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_price = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_price, null), R.id.tv_price, "field 'tv_price'");
    target.tv_old_price = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_old_price, null), R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_jiangjia = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_jiangjia, null), R.id.tv_jiangjia, "field 'tv_jiangjia'");
    target.ll_tianjia = (LinearLayout)finder.castView((View)finder.findOptionalView(source, R.id.ll_tianjia, null), R.id.ll_tianjia, "field 'll_tianjia'");
    target.content_layout = (LinearLayout)finder.castView((View)finder.findOptionalView(source, R.id.content_layout, null), R.id.content_layout, "field 'content_layout'");
    target.tv_jian = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_jian, null), R.id.tv_jian, "field 'tv_jian'");
    target.tv_num = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_num, null), R.id.tv_num, "field 'tv_num'");
    target.tv_yajin = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_yajin, null), R.id.tv_yajin, "field 'tv_yajin'");
    target.tv_tixing = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_tixing, null), R.id.tv_tixing, "field 'tv_tixing'");
    target.tv_jia = (TextView)finder.castView((View)finder.findOptionalView(source, R.id.tv_jia, null), R.id.tv_jia, "field 'tv_jia'");
    target.iv_jia = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.iv_jia, null), R.id.iv_jia, "field 'iv_jia'");
    target.iv_more = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.iv_more, null), R.id.iv_more, "field 'iv_more'");
    // view_zhan is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.view_zhan = (View)finder.findOptionalView(source, R.id.view_zhan, null);
    target.iv_select = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.iv_select, null), R.id.iv_select, "field 'iv_select'");
    target.iv_select_del = (ImageView)finder.castView((View)finder.findOptionalView(source, R.id.iv_select_del, null), R.id.iv_select_del, "field 'iv_select_del'");
    target.recycle_view_more = (RecyclerView)finder.castView((View)finder.findOptionalView(source, R.id.recycle_view_more, null), R.id.recycle_view_more, "field 'recycle_view_more'");
  }

  /**
   * Sets each of the 22 bound fields back to null so the holder stops referencing the row's views;
   * the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.scroll_item = null;
    target.tv_del = null;
    target.iv_hongdian = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_all_price = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.tv_jiangjia = null;
    target.ll_tianjia = null;
    target.content_layout = null;
    target.tv_jian = null;
    target.tv_num = null;
    target.tv_yajin = null;
    target.tv_tixing = null;
    target.tv_jia = null;
    target.iv_jia = null;
    target.iv_more = null;
    target.view_zhan = null;
    target.iv_select = null;
    target.iv_select_del = null;
    target.recycle_view_more = null;
  }
}

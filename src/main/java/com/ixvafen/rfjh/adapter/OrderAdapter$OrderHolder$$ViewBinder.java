/*
 * Generated ButterKnife binder for OrderHolder: bind looks up all fifteen row views by resource id
 * and casts each one to its field's type, and unbind sets every field back to null. Every lookup
 * here is optional, so a layout without one of these ids leaves that field null instead of failing
 * in bind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class OrderAdapter$OrderHolder$$ViewBinder<T extends OrderAdapter.OrderHolder>
    implements ButterKnife.ViewBinder<T> {

  public OrderAdapter$OrderHolder$$ViewBinder() {
    super();
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the field's type, so an id that names a view of
    // another class fails here rather than later in the adapter.
    target.tv_daojishi = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_daojishi, null),
        R.id.tv_daojishi, "field 'tv_daojishi'");
    target.tv_time = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_time, null),
        R.id.tv_time, "field 'tv_time'");
    target.tv_status = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_status, null),
        R.id.tv_status, "field 'tv_status'");
    // This field must be a RecyclerView because OrderAdapter sets a layout manager and an
    // ImageAdapter on it during each bind.
    target.recycle_view_produce = (RecyclerView) finder.castView((View) finder
        .findOptionalView(source, R.id.recycle_view_produce, null), R.id.recycle_view_produce, "field 'recycle_view_produce'");
    target.tv_num = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_num, null), R.id.tv_num, "field 'tv_num'");
    target.tv_price = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_price, null),
        R.id.tv_price, "field 'tv_price'");
    target.tv_pay = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_pay, null), R.id.tv_pay, "field 'tv_pay'");
    target.tv_cancel = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_cancel, null), R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_again = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_again, null), R.id.tv_again, "field 'tv_again'");
    target.tv_wuliu = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_wuliu, null), R.id.tv_wuliu, "field 'tv_wuliu'");
    target.tv_tuikuan = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_tuikuan, null),
        R.id.tv_tuikuan, "field 'tv_tuikuan'");
    target.tv_sure = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_sure, null), R.id.tv_sure, "field 'tv_sure'");
    target.tv_pingjia = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_pingjia, null), R.id.tv_pingjia, "field 'tv_pingjia'");
    target.tv_delete = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_delete, null), R.id.tv_delete, "field 'tv_delete'");
    // tv_time2 is written with the order time on every bind, separately from tv_time, which the
    // adapter fills with the order number.
    target.tv_time2 = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_time2, null), R.id.tv_time2, "field 'tv_time2'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views, so after unbind the
    // holder must not be used until it is bound again.
    target.tv_daojishi = null;
    target.tv_time = null;
    target.tv_status = null;
    target.recycle_view_produce = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_pay = null;
    target.tv_cancel = null;
    target.tv_again = null;
    target.tv_wuliu = null;
    target.tv_tuikuan = null;
    target.tv_sure = null;
    target.tv_pingjia = null;
    target.tv_delete = null;
    target.tv_time2 = null;
  }
}

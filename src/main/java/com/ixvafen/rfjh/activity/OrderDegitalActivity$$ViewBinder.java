/*
 * Connects the order-detail layout to the activity's fields and disconnects it again. bind looks
 * up each id in the source through the finder, casts the view to the field's declared type and
 * stores it on the target. unbind sets every one of those fields back to null. bind has to run
 * before the activity's setup code touches these fields, and after unbind they can no longer be
 * used.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

/**
 * Generic over the activity type, so one binder also serves subclasses of it. It keeps no state of
 * its own, so a single instance can bind and unbind any number of targets.
 */
public class OrderDegitalActivity$$ViewBinder<T extends com.ixvafen.rfjh.activity.OrderDegitalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: findRequiredView rejects a missing id, and its error text names the field
   * quoted in the last argument. The pairs run in the same order as the fields are declared.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = (TextView) finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money'");
    target.tv_all_money = (TextView) finder.castView(view, R.id.tv_all_money, "field 'tv_all_money'");
    view = finder.findRequiredView(source, R.id.tv_danhao, "field 'tv_danhao'");
    target.tv_danhao = (TextView) finder.castView(view, R.id.tv_danhao, "field 'tv_danhao'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_wuliu, "field 'tv_wuliu'");
    target.tv_wuliu = (TextView) finder.castView(view, R.id.tv_wuliu, "field 'tv_wuliu'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'll_pay_type'");
    target.ll_pay_type = (LinearLayout) finder.castView(view, R.id.ll_pay_type, "field 'll_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tv_paytype'");
    target.tv_paytype = (TextView) finder.castView(view, R.id.tv_paytype, "field 'tv_paytype'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    // view_line is stored as a plain View, so it needs no cast step.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
  }

  /**
   * Clears exactly the fifteen fields that bind filled, so the binder no longer leaves the
   * activity holding its views; any use of them afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.recycle_view = null;
    target.tv_num = null;
    target.tv_all_money = null;
    target.tv_danhao = null;
    target.tv_time = null;
    target.tv_wuliu = null;
    target.tv_content = null;
    target.ll_pay_type = null;
    target.tv_paytype = null;
    target.tv_edit = null;
    target.view_line = null;
  }
}

/*
 * Connects RechargeActivity to its layout: six text and image fields are looked up by id in the
 * source and stored on the target, and taps on the ll_alipay, ll_weixin and ll_pay rows are all
 * sent to the target's message method. findRequiredView fails at bind time if an id is missing
 * from the layout, so each id here must exist in ui_activity_pay. unbind only clears the six
 * fields and leaves the click listeners set on the views.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the found view is of the field's type, so a layout that uses the id on
    // a different widget class fails here rather than at first use.
    target.tv_price = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_prices = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_prices, "field 'tv_prices'"), R.id.tv_prices, "field 'tv_prices'");
    target.iv_zhifubao = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_zhifubao, "field 'iv_zhifubao'"), R.id.iv_zhifubao, "field 'iv_zhifubao'");
    target.iv_weixin = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin'"), R.id.iv_weixin, "field 'iv_weixin'");
    target.tv_type = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_money = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    // The three rows share one handler; message tells them apart by the clicked view's id.
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap on ll_pay sends one pay request, not two.
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * After this call the six fields are null, so any code in the activity that still touches them
   * will throw.
   */
  @Override public void unbind(T target) {
    target.tv_price = null;
    target.tv_prices = null;
    target.iv_zhifubao = null;
    target.iv_weixin = null;
    target.tv_type = null;
    target.tv_money = null;
  }
}

/*
 * Binds the invoice form's views from the inflated layout into the package-private fields of
 * KaiPiaoActivity, and sends clicks on the type selector and on the submit button to the
 * activity's message method. In bind, each id is looked up with findRequiredView, which fails if
 * the layout lacks it, and is then cast to the field's declared type. In unbind, the same fields
 * are set back to null so the activity stops referring to the views once unbinding has happened.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class KaiPiaoActivity$$ViewBinder<T extends KaiPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tv_type view serves two roles: it is stored in a field and it also gets a click
    // listener, so the looked-up view is kept in a local variable.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'message'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    // DebouncingOnClickListener suppresses clicks that repeat in quick succession, so a double tap
    // opens the type picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.message(clickedView);
      }
    });
    // Each remaining form field is bound in a single expression, because no listener needs the
    // view afterwards.
    target.et_title = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'et_title'"), R.id.et_title, "field 'et_title'");
    target.et_shibiehao = finder.castView(finder.findRequiredView(source, R.id.et_shibiehao, "field 'et_shibiehao'"), R.id.et_shibiehao, "field 'et_shibiehao'");
    target.star_address = finder.castView(finder.findRequiredView(source, R.id.star_address, "field 'star_address'"), R.id.star_address, "field 'star_address'");
    target.et_address = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
    target.star_phone = finder.castView(finder.findRequiredView(source, R.id.star_phone, "field 'star_phone'"), R.id.star_phone, "field 'star_phone'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.star_bank = finder.castView(finder.findRequiredView(source, R.id.star_bank, "field 'star_bank'"), R.id.star_bank, "field 'star_bank'");
    target.et_bank = finder.castView(finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'"), R.id.et_bank, "field 'et_bank'");
    target.star_amount = finder.castView(finder.findRequiredView(source, R.id.star_amount, "field 'star_amount'"), R.id.star_amount, "field 'star_amount'");
    target.et_amount = finder.castView(finder.findRequiredView(source, R.id.et_amount, "field 'et_amount'"), R.id.et_amount, "field 'et_amount'");
    target.et_money = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'et_money'"), R.id.et_money, "field 'et_money'");
    target.et_tel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
    // The submit button is only looked up to attach a listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    // Both listeners call the same message method, which tells the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.message(clickedView);
      }
    });
  }

  /**
   * The fields cleared here match the fields assigned in bind, one for one.
   */
  @Override public void unbind(T target) {
    target.tv_type = null;
    target.et_title = null;
    target.et_shibiehao = null;
    target.star_address = null;
    target.et_address = null;
    target.star_phone = null;
    target.et_phone = null;
    target.star_bank = null;
    target.et_bank = null;
    target.star_amount = null;
    target.et_amount = null;
    target.et_money = null;
    target.et_tel = null;
  }
}

/*
 * Connects CreatShopActivity's layout to its fields and click handling. bind finds ten views by id
 * and stores them in the activity's fields. It also attaches a DebouncingOnClickListener to seven
 * views, and each of those forwards the click to the activity's message method, which tells them
 * apart by view id. unbind clears the ten fields but leaves the listeners on the views. The fields
 * stay null until bind runs, so the activity must not touch them before that.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class CreatShopActivity$$ViewBinder<T extends CreatShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the layout has
    // no view with that id, so every id here must exist in the bound layout. castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr'");
    target.tv_fzr = finder.castView(view, R.id.tv_fzr, "field 'tv_fzr'");
    view = finder.findRequiredView(source, R.id.tv_shr, "field 'tv_shr'");
    target.tv_shr = finder.castView(view, R.id.tv_shr, "field 'tv_shr'");
    view = finder.findRequiredView(source, R.id.ll_shr, "field 'll_shr' and method 'message'");
    target.ll_shr = finder.castView(view, R.id.ll_shr, "field 'll_shr'");
    // ll_shr both fills a field and gets a listener. DebouncingOnClickListener drops rapid repeat
    // clicks before the click reaches message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weizhi, "field 'tv_weizhi'");
    target.tv_weizhi = finder.castView(view, R.id.tv_weizhi, "field 'tv_weizhi'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'message'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_moren, "field 'iv_moren' and method 'message'");
    target.iv_moren = finder.castView(view, R.id.iv_moren, "field 'iv_moren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // view_line is a plain View, so it is stored without castView.
    target.view_line = view;
    // The last four ids only get click listeners and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_name, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weizhi, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_id = null;
    target.tv_name = null;
    target.tv_fzr = null;
    target.tv_shr = null;
    target.ll_shr = null;
    target.tv_weizhi = null;
    target.tv_address = null;
    target.iv_image = null;
    target.iv_moren = null;
    target.view_line = null;
  }
}

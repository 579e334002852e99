/*
 * Wires AddPingActivity's layout into its fields and its click handler. bind looks up each view by
 * id in source, casts it to the field's type and stores it on target. Both iv_open and tv_submit
 * route clicks to target.button, which tells them apart by view id. unbind clears the same eight
 * fields so the activity stops holding the views, and it pairs with an earlier bind.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.widget.Star;

public class AddPingActivity$$ViewBinder<T extends AddPingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so every
    // id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'button'");
    target.iv_open = finder.castView(view, R.id.iv_open, "field 'iv_open'");
    // The debouncing listener drops a tap that arrives while a previous click is still being
    // dispatched, so a quick double tap does not call button twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_yuexiao, "field 'tv_yuexiao'");
    target.tv_yuexiao = finder.castView(view, R.id.tv_yuexiao, "field 'tv_yuexiao'");
    view = finder.findRequiredView(source, R.id.recycle_view_pic, "field 'recycle_view_pic'");
    target.recycle_view_pic = finder.castView(view, R.id.recycle_view_pic, "field 'recycle_view_pic'");
    // tv_submit gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.star = null;
    target.et_content = null;
    target.iv_open = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_yuexiao = null;
    target.recycle_view_pic = null;
  }
}

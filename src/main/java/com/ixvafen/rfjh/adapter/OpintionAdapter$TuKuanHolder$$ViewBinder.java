/*
 * Generated ButterKnife binder that fills TuKuanHolder's three view fields from a row view and
 * clears them again. bind looks each view up by resource id; iv_img is optional and may end up
 * null, while video_del and v_back are required, so a layout missing either one fails inside bind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class OpintionAdapter$TuKuanHolder$$ViewBinder<T extends OpintionAdapter.TuKuanHolder>
    implements ButterKnife.ViewBinder<T> {

  public OpintionAdapter$TuKuanHolder$$ViewBinder() {
    super();
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.iv_img = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.iv_img, null),
        R.id.iv_img, "field 'iv_img'");
    target.video_del = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.video_del,
        "field 'video_del'"), R.id.video_del, "field 'video_del'");
    target.v_back = (View) finder.findRequiredView(source, R.id.v_back, "field 'v_back'");
  }

  @Override
  public void unbind(T target) {
    target.iv_img = null;
    target.video_del = null;
    target.v_back = null;
  }
}

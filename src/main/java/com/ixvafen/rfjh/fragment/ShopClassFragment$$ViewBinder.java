/*
 * Binds the views of ShopClassFragment's inflated layout to its fields through ButterKnife and
 * clears them again. bind looks up each of the eight ids in source through the Finder, casts the
 * result to the field's declared type and assigns it to target. unbind sets the same eight fields
 * back to null, so the fragment holds no views after unbinding.
 */
package com.ixvafen.rfjh.fragment;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;

public class ShopClassFragment$$ViewBinder<T extends ShopClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is absent from source; the quoted field name is the text
    // used in that error.
    target.recycle_view_class = finder.castView(finder.findRequiredView(source, R.id.recycle_view_class, "field 'recycle_view_class'"), R.id.recycle_view_class, "field 'recycle_view_class'");
    target.iv_more = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'"), R.id.iv_more, "field 'iv_more'");
    target.recycle_menu = finder.castView(finder.findRequiredView(source, R.id.recycle_menu, "field 'recycle_menu'"), R.id.recycle_menu, "field 'recycle_menu'");
    target.recycle_son = finder.castView(finder.findRequiredView(source, R.id.recycle_son, "field 'recycle_son'"), R.id.recycle_son, "field 'recycle_son'");
    target.tv_cuxiao = finder.castView(finder.findRequiredView(source, R.id.tv_cuxiao, "field 'tv_cuxiao'"), R.id.tv_cuxiao, "field 'tv_cuxiao'");
    target.ll_zonghe = finder.castView(finder.findRequiredView(source, R.id.ll_zonghe, "field 'll_zonghe'"), R.id.ll_zonghe, "field 'll_zonghe'");
    target.tv_zonghe = finder.castView(finder.findRequiredView(source, R.id.tv_zonghe, "field 'tv_zonghe'"), R.id.tv_zonghe, "field 'tv_zonghe'");
    target.ll_shaixuan = finder.castView(finder.findRequiredView(source, R.id.ll_shaixuan, "field 'll_shaixuan'"), R.id.ll_shaixuan, "field 'll_shaixuan'");
  }

  @Override
  public void unbind(T target) {
    // Each assignment here mirrors one in bind, so a field added to bind needs its own null line
    // here too.
    target.recycle_view_class = null;
    target.iv_more = null;
    target.recycle_menu = null;
    target.recycle_son = null;
    target.tv_cuxiao = null;
    target.ll_zonghe = null;
    target.tv_zonghe = null;
    target.ll_shaixuan = null;
  }
}

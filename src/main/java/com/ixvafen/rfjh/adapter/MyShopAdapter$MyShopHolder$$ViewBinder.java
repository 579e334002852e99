/*
 * Binds the seven view fields of a shop row holder to the views in its inflated row, and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by its name and calls
 * bind; unbind undoes it. Every lookup is optional, so an id missing from the layout leaves its
 * field null instead of throwing.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class MyShopAdapter$MyShopHolder$$ViewBinder<T extends com.ixvafen.rfjh.adapter.MyShopAdapter.MyShopHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * One local is reused for every lookup. castView puts the quoted field name in its error if a
   * found view is not of the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.scroll_item, null);
    target.scroll_item = finder.castView(view, R.id.scroll_item, "field 'scroll_item'");
    view = finder.findOptionalView(source, R.id.content_layout, null);
    target.content_layout = finder.castView(view, R.id.content_layout, "field 'content_layout'");
    view = finder.findOptionalView(source, R.id.tv_del, null);
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    view = finder.findOptionalView(source, R.id.iv_moren, null);
    target.iv_moren = finder.castView(view, R.id.iv_moren, "field 'iv_moren'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_district, null);
    target.tv_district = finder.castView(view, R.id.tv_district, "field 'tv_district'");
    view = finder.findOptionalView(source, R.id.tv_address, null);
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  /**
   * Nulls every bound field so the holder no longer points at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.scroll_item = null;
    target.content_layout = null;
    target.tv_del = null;
    target.iv_moren = null;
    target.tv_name = null;
    target.tv_district = null;
    target.tv_address = null;
  }
}

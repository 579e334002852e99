/*
 * Binds the eight view fields of a transfer listing row: the swipe container, the content area,
 * the delete button, the image and four text views. unbind nulls them in the same set. Each lookup
 * is optional and leaves its field null when the id is absent. castView names the field in its
 * error when the view has the wrong type.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class MyZuRangAdapter$MyZuRangHolder$$ViewBinder<T extends com.ixvafen.rfjh.adapter.MyZuRangAdapter.MyZuRangHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.scroll_item, null);
    target.scroll_item = finder.castView(view, R.id.scroll_item, "field 'scroll_item'");
    // content_layout and tv_del later receive separate click listeners in the adapter, so both
    // must resolve for those listeners to attach.
    view = finder.findOptionalView(source, R.id.content_layout, null);
    target.content_layout = finder.castView(view, R.id.content_layout, "field 'content_layout'");
    view = finder.findOptionalView(source, R.id.tv_del, null);
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_state, null);
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
  }

  /**
   * Clears all eight references.
   */
  @Override
  public void unbind(T target) {
    target.scroll_item = null;
    target.content_layout = null;
    target.tv_del = null;
    target.iv_image = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_content = null;
    target.tv_state = null;
  }
}

/*
 * Binds the seven view fields of a notice row: the swipe container, the clickable notice body, the
 * delete button, the marker and three text views. unbind nulls them again. Every lookup is
 * optional, so any id missing from the layout leaves its field null instead of failing the bind.
 */
package com.ixvafen.rfjh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class NoticeAdapter$NoticeHolder$$ViewBinder<T extends com.ixvafen.rfjh.adapter.NoticeAdapter.NoticeHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView names the field in its exception if a found view is not of the declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.scroll_item, null);
    target.scroll_item = finder.castView(view, R.id.scroll_item, "field 'scroll_item'");
    view = finder.findOptionalView(source, R.id.ll_notice, null);
    target.ll_notice = finder.castView(view, R.id.ll_notice, "field 'll_notice'");
    view = finder.findOptionalView(source, R.id.tv_del, null);
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    view = finder.findOptionalView(source, R.id.tv_dian, null);
    target.tv_dian = finder.castView(view, R.id.tv_dian, "field 'tv_dian'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * Drops every view reference held by the notice holder.
   */
  @Override
  public void unbind(T target) {
    target.scroll_item = null;
    target.ll_notice = null;
    target.tv_del = null;
    target.tv_dian = null;
    target.tv_content = null;
    target.tv_title = null;
    target.tv_time = null;
  }
}

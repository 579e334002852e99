/*
 * Wires the views of XuQiuActivity's layout into its fields and click handlers, and clears those
 * fields again. bind looks up each view by id and casts it into the matching activity field. It
 * routes clicks on both the open-image view and the submit view to the activity's single message
 * method. unbind resets only the six view fields that bind assigned.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

public class XuQiuActivity$$ViewBinder<T extends XuQiuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView expects the layout to contain this id, and the description string names the
    // field being bound if the lookup fails.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_pinpai, "field 'et_pinpai'");
    target.et_pinpai = finder.castView(view, R.id.et_pinpai, "field 'et_pinpai'");
    view = finder.findRequiredView(source, R.id.et_guige, "field 'et_guige'");
    target.et_guige = finder.castView(view, R.id.et_guige, "field 'et_guige'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'et_beizhu'");
    target.et_beizhu = finder.castView(view, R.id.et_beizhu, "field 'et_beizhu'");
    view = finder.findRequiredView(source, R.id.recycle_view_pic, "field 'recycle_view_pic'");
    target.recycle_view_pic = finder.castView(view, R.id.recycle_view_pic, "field 'recycle_view_pic'");
    // Both listeners call the same message method, which tells the two apart by the clicked view's
    // id; the debouncing listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.iv_open, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind means any later use of them in the activity sees null rather
    // than the old views.
    target.et_name = null;
    target.et_pinpai = null;
    target.et_guige = null;
    target.et_num = null;
    target.et_beizhu = null;
    target.recycle_view_pic = null;
  }
}

/*
 * Wires the activity's layout views into its fields and routes taps on the submit view to the
 * activity's message handler. bind looks up each required view by id in the source and casts it
 * into the matching target field. unbind nulls those same six fields but does not remove the click
 * listener.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.rfjh.R;

public class JiaMengDegitalActivity$$ViewBinder<T extends JiaMengDegitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so every view here must exist in the bound
    // layout; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.cb_banner, "field 'cb_banner'");
    target.cb_banner = finder.castView(view, R.id.cb_banner, "field 'cb_banner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    // The submit view is only looked up to attach a listener and is never stored on the target.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cb_banner = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_tel = null;
  }
}

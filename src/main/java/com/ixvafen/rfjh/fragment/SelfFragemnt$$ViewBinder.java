/*
 * Connects the SelfFragemnt layout to the fragment. bind looks up each required view under source
 * and stores iv_head, tv_name2 and tv_count in the target's fields. It also attaches a
 * DebouncingOnClickListener to iv_head and to each other listed view; every listener forwards to
 * target.message(v), which chooses an action by view id. unbind clears only the three stored
 * fields; the click listeners stay on the views.
 */
package com.ixvafen.rfjh.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.rfjh.R;

/**
 * ButterKnife uses this binder for SelfFragemnt. It sits in the same package so it can assign the
 * fragment's package-private view fields and call its protected message method.
 */
public class SelfFragemnt$$ViewBinder<T extends SelfFragemnt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup, because every view other than the three
        // stored fields is needed only long enough to attach its listener.
        View view;
        // iv_head is both a field and a click source, so the description names the field and the
        // method. findRequiredView puts this text in the error it raises when the id is missing
        // from the inflated layout.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
        // castView turns the found View into the field's declared type (ImageView here). A layout
        // element of another type makes this step fail with an error naming the field.
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one. This keeps a fast double tap from starting the
        // same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        // The two TextViews are found and cast in one step and get no click listener; the fragment
        // only writes text and visibility to them.
        target.tv_name2 = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'"), R.id.tv_name2, "field 'tv_name2'");
        target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
        // From this point, views are looked up only to attach listeners and are not stored on the
        // target, so unbind has nothing to clear for them. Each one is still required: a missing
        // id fails the whole bind.
        view = finder.findRequiredView(source, R.id.tv_youhuiquan, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting2, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        // message has no case for fl_message or fl_message2, so taps on these two views reach
        // message and end there without action.
        view = finder.findRequiredView(source, R.id.fl_message, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_message2, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_dingdan_more, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_daifukuan, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_daifahuo, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_daishouhuo, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yishouhuo, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shouhou, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jiameng, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zhuanzu, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_qingdan, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jilu, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_xuqiu, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fapiao, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wenti, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fuwu, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_kefu, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tuiguang, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_kefudianhua, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    /**
     * Nulls the three stored views so the fragment holds no references to views after its view
     * hierarchy is gone. The listeners attached in bind still reference target until those views
     * are released.
     */
    @Override
    public void unbind(T target) {
        target.iv_head = null;
        target.tv_name2 = null;
        target.tv_count = null;
    }
}

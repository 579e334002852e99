/*
 * Lists all reviews of one goods item in a swipe-to-refresh list. The goods id from the intent
 * extra "goodsId" is handed to the presenter inside provideAdapter, which is the only place it is
 * set.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.PingAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.PingBean;
import com.ixvafen.rfjh.presenter.PingPresenter;

public class PingActivity extends SwipeRefreshActivity<PingPresenter, PingAdapter, PingBean> {

    @Override
    public PingPresenter createPresenter() {
        return new PingPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Uses presenter, so the presenter must already exist when the base class asks for the
     * adapter.
     */
    @Override
    protected PingAdapter provideAdapter() {
        String goodsId = getIntent().getStringExtra("goodsId");
        presenter.setGoodsId(goodsId);
        return new PingAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "全部评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    /**
     * Tapping a review does nothing.
     */
    @Override
    public void onItemClick(View view, int p) {

    }
}

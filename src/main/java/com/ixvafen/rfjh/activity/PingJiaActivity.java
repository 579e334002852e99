/*
 * Lists the products of one order for rating. The order id from the intent extra "order_id" goes
 * to both the presenter and the adapter, and the list is requested again on every resume.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.PingJiaAdapter;
import com.ixvafen.rfjh.base.RecycleViewActivity;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.PingJiaPresenter;

public class PingJiaActivity extends RecycleViewActivity<PingJiaPresenter, PingJiaAdapter, ProductBean> {

    public String order_id;

    @Override
    public PingJiaPresenter createPresenter() {
        return new PingJiaPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * The id is read once here, so the presenter and the adapter get the same value. The presenter
     * must already exist when this runs.
     */
    @Override
    protected PingJiaAdapter provideAdapter() {
        order_id = getIntent().getStringExtra("order_id");
        presenter.setOrder_id(order_id);
        return new PingJiaAdapter(getContext(),order_id);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected String provideTitle() {
        return "评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int p) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    /**
     * Fetches page 1 with 20 items each time the screen comes back, so the list reloads after a
     * return from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getList(rootView, 1, 20);
    }

}

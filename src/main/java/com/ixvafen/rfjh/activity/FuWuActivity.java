/*
 * Shows a refreshable list of after-sales orders and opens the order detail screen for a tapped
 * row.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.OrderAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.OrderBean;
import com.ixvafen.rfjh.presenter.OrderPresenter;

public class FuWuActivity extends SwipeRefreshActivity<OrderPresenter,OrderAdapter, OrderBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected OrderAdapter provideAdapter() {
        // The presenter must already exist at this point. Type 7 is set before the presenter is
        // passed to the adapter.
        presenter.setType(7);
        return new OrderAdapter(getContext(),presenter);
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped order's id and type so the detail screen can load that order.
        startActivity(new Intent(getContext(),OrderDegitalActivity.class)
                .putExtra("orderId",adapter.mData.get(position).id)
                .putExtra("type",adapter.mData.get(position).type));
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "售后服务";
    }
}

/*
 * Shows one category of orders as a swipe-refresh list. newInstance stores the category as an int
 * "type" argument, and provideAdapter hands it to the presenter before building the adapter.
 * Tapping a row opens OrderDegitalActivity with that row's id and type. A local broadcast receiver
 * is registered when the views are set up and unregistered in onDestroy; it reloads the list
 * whenever the MYORDERSHUAXIN action is sent within the app.
 */
package com.ixvafen.rfjh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.OrderDegitalActivity;
import com.ixvafen.rfjh.adapter.OrderAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshFragment;
import com.ixvafen.rfjh.beans.OrderBean;
import com.ixvafen.rfjh.presenter.OrderPresenter;

public class OrderFragment extends SwipeRefreshFragment<OrderPresenter, OrderAdapter, OrderBean> {
    /**
     * Put the type in the fragment arguments so that Android restores it when it re-creates the
     * fragment. provideAdapter reads "type" back and requires this argument to be present.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        orderFragment.setArguments(b);
        return orderFragment;
    }

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderAdapter provideAdapter() {
        // The type must reach the presenter before the adapter is built, because the adapter is
        // given this same presenter.
        presenter.setType(getArguments().getInt("type"));
        return new OrderAdapter(getContext(), presenter);
    }
    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        createLocalBroadcastManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads both extras from adapter.mData at the clicked position, so the position must be a
        // valid index into the adapter's current data.
        startActivity(new Intent(getContext(), OrderDegitalActivity.class).putExtra("orderId", adapter.mData.get(position).id).putExtra("type", adapter.mData.get(position).type));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null if the fragment is destroyed before initAllMembersView ran. When it
        // is set, broadcastManager was assigned just before it in createLocalBroadcastManager, so
        // the unregister call has a manager.
        if (mItemViewListClickReceiver!=null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Uses the in-process LocalBroadcastManager, so only broadcasts sent inside this app reach the
     * receiver.
     */
    public void createLocalBroadcastManager(){
        // 1.实例化BroadcastReceiver子类  && IntentFilter
        broadcastManager =  LocalBroadcastManager.getInstance(getContext());
        IntentFilter mItemViewListClickIntentFilter = null;
        // 2.设定具体接收哪个Action的广播
        mItemViewListClickIntentFilter = new IntentFilter();
        mItemViewListClickIntentFilter.addAction("android.intent.action.MYORDERSHUAXIN");
        mItemViewListClickReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "android.intent.action.MYORDERSHUAXIN":
                        // Reloads using the page and count values currently held by the base list
                        // fragment.
                        presenter.getList(rootView,page,count);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, mItemViewListClickIntentFilter);
    }
}

/*
 * Shows a product list that refreshes when either of two local broadcast actions arrives. Each
 * refresh reloads page 1 with 20 items. Tapping a product opens DegitalActivity with its id. The
 * superclass builds the list first, and then the receiver is registered. onDestroy unregisters
 * that one receiver.
 */
package com.ixvafen.rfjh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.DegitalActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.adapter.ChangYongAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshFragment;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.ChangYongPresenter;

public class ChangYongFragment extends SwipeRefreshFragment<ChangYongPresenter, ChangYongAdapter, ProductBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_public_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ChangYongAdapter provideAdapter() {
        // The adapter gets the presenter and the hosting activity cast to MainActivity; any other
        // host activity throws a ClassCastException.
        return new ChangYongAdapter(getContext(), (MainActivity) getActivity(), presenter);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public ChangYongPresenter createPresenter() {
        return new ChangYongPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        // Unlike BaoPinFragment, the superclass setup runs before the receiver is registered here,
        // so no refresh can arrive while the list is still being built.
        super.initAllMembersView(view);
        createLocalBroadcastManager();
    }

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is set only in createLocalBroadcastManager, so a null value means nothing
        // was registered and broadcastManager may be unset too.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        // SHUAXINALL is also in BaoPinFragment's filter, so one broadcast of it refreshes both
        // lists.
        intentFilter.addAction("android.intent.action.SHUAXINALL");
        intentFilter.addAction("android.intent.action.SHUAXINCHANGYONG");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SHUAXINCHANGYONG":
                    case "android.intent.action.SHUAXINALL":
                        // The reload asks for the first page of 20 items, whatever page the list
                        // was on.
                        presenter.getList(rootView, 1, 20);
                        break;
                }
            }
        };
        //然后通过IntentFilter对象指定要过滤的广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The id of the tapped row goes to the detail screen under the "goodsId" key.
        startActivity(new Intent(getContext(), DegitalActivity.class)
                .putExtra("goodsId", adapter.mData.get(position).id));
    }
}

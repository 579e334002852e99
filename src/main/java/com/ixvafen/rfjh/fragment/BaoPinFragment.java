/*
 * Shows a product list under a horizontal strip of categories. Tapping a category stores its type
 * id on the presenter and reloads the list. Two local broadcast actions reload the first page.
 * Tapping a product opens DegitalActivity with that product's id. initAllMembersView registers the
 * receiver and builds the category strip before the superclass setup runs, and onDestroy
 * unregisters the receivers it can reach.
 */
package com.ixvafen.rfjh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.DegitalActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.adapter.BaoPinAdapter;
import com.ixvafen.rfjh.adapter.ShopClassleiAdapter;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshFragment;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.BaoPinPresenter;

public class BaoPinFragment extends SwipeRefreshFragment<BaoPinPresenter, BaoPinAdapter, ProductBean> {

    RecyclerView recycle_view_type;
    FrameLayout fl_car;
    public LocalBroadcastManager broadcastManager;
    public ShopClassleiAdapter shopClassAdapter;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_baoping;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BaoPinAdapter provideAdapter() {
        // The adapter is given the hosting activity cast to MainActivity, so hosting this fragment
        // in any other activity throws a ClassCastException.
        return new BaoPinAdapter(getContext(), (MainActivity) getActivity(), presenter);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BaoPinPresenter createPresenter() {
        return new BaoPinPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        // The receiver is registered before the list is built, so a refresh broadcast can arrive
        // during the rest of the setup.
        createLocalBroadcastManager();
        // This strip scrolls sideways and is separate from the main vertical list that
        // provideLayoutManager supplies.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view_type.setLayoutManager(manager);
        shopClassAdapter = new ShopClassleiAdapter(getContext());
        recycle_view_type.setAdapter(shopClassAdapter);
        shopClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The type id is stored before getList runs, so the reload fetches the tapped
                // category; page and count keep their current values.
                presenter.setTypeId(shopClassAdapter.mData.get(position).typeId);
                presenter.getList(rootView, page, count);
            }
        });
        // The presenter gets the category adapter before the superclass setup, so the presenter
        // can reach the category strip from its first request.
        presenter.setShopClassAdapter(shopClassAdapter);
        super.initAllMembersView(view);
        // The car frame is hidden only after the superclass setup has finished.
        fl_car.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped row's product id goes to the detail screen under the "goodsId" key.
        startActivity(new Intent(getContext(), DegitalActivity.class)
                .putExtra("goodsId", adapter.mData.get(position).id));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null receiver means createLocalBroadcastManager never ran, so broadcastManager is
        // unset as well; the check keeps both unregister calls from failing on null.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
            // The adapter's own receiver is unregistered through the same manager, so the adapter
            // also stops getting broadcasts once the fragment is gone.
            broadcastManager.unregisterReceiver(adapter.mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        // The manager is bound to the fragment's context and delivers broadcasts only within this
        // app's process.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHUAXINALL");
        intentFilter.addAction("android.intent.action.SHUAXINBAOPIN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter lets only these two actions through, and both lead to the same
                // reload.
                switch (action) {
                    case "android.intent.action.SHUAXINALL":
                    case "android.intent.action.SHUAXINBAOPIN":
                        // The reload always asks for page 1 with 20 items, whatever page the list
                        // was showing.
                        presenter.getList(rootView, 1, 20);
                        break;
                }
            }
        };
        //然后通过IntentFilter对象指定要过滤的广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}

/*
 * Shows a refreshable list of JiaMengBean entries that the tv_zhuanrang and tv_zhuanzu tabs switch
 * between. Each tab tap stores a state value in the presenter, restyles both tabs and calls
 * getList with 1 and 20. The default tv_head header is hidden and the ll_zurang row is shown
 * instead. tv_add opens SendZuRangActivity. While open, the activity also reloads the list on each
 * local SHUAXINZURANG broadcast; the receiver is registered during initAllMembersView and removed
 * in onDestroy.
 */
package com.ixvafen.rfjh.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.MyZuRangAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.presenter.MyZuRangPresenter;

public class MyZuRangActivity extends SwipeRefreshActivity<MyZuRangPresenter, MyZuRangAdapter, JiaMengBean> {
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * These fields are filled by the view binder and set back to null on unbind, so they hold
     * views only between those two calls.
     */
    LinearLayout ll_zurang;
    TextView tv_zhuanzu;
    TextView tv_zhuanrang;

    @Override
    protected String provideTitle() {
        // No title is supplied; tv_head is hidden in initAllMembersView anyway.
        return null;
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myzurang;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MyZuRangAdapter provideAdapter() {
        return new MyZuRangAdapter(getContext(), presenter);
    }

    @Override
    public MyZuRangPresenter createPresenter() {
        return new MyZuRangPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // ll_zurang must already be bound when this runs, otherwise this line throws a
        // NullPointerException.
        tv_head.setVisibility(View.GONE);
        ll_zurang.setVisibility(View.VISIBLE);
        createLocalBroadcastManager();
    }

    protected void button(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                startActivity(new Intent(getContext(), SendZuRangActivity.class).putExtra("title", "发布"));
                break;
            case R.id.tv_zhuanrang:
                // State 1 goes with tv_zhuanrang: that tab gets white text and the filled right
                // background, while tv_zhuanzu switches to the outlined left style.
                presenter.setSteted(1);
                tv_zhuanzu.setTextColor(getResources().getColor(R.color.theme_color));
                tv_zhuanzu.setBackgroundResource(R.drawable.radius_solid_leftline20);
                tv_zhuanrang.setTextColor(getResources().getColor(R.color.white));
                tv_zhuanrang.setBackgroundResource(R.drawable.radius_solid_right20);
                // setSteted runs before getList, so the presenter already holds the new state when
                // the reload starts.
                presenter.getList(rootView, 1, 20);
                break;
            case R.id.tv_zhuanzu:
                // State 2 mirrors the branch above, with the colours and backgrounds of the two
                // tabs swapped.
                presenter.setSteted(2);
                tv_zhuanzu.setTextColor(getResources().getColor(R.color.white));
                tv_zhuanzu.setBackgroundResource(R.drawable.radius_solid_left20);
                tv_zhuanrang.setTextColor(getResources().getColor(R.color.theme_color));
                tv_zhuanrang.setBackgroundResource(R.drawable.radius_solid_rightline20);
                presenter.getList(rootView, 1, 20);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销在createLocalBroadcastManager中注册的广播
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    //    监听广播
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHUAXINZURANG");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SHUAXINZURANG":
                        // A refresh broadcast reloads with the same arguments the tab taps use and
                        // leaves the stored state alone, so the currently selected tab's list is
                        // fetched again.
                        presenter.getList(rootView, 1, 20);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}

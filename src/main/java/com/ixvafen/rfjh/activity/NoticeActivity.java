/*
 * Lists NoticeBean items on the shared swipe-refresh screen and supplies a header button text
 * through provideButton. A tap on tv_edit calls the presenter's readall with rootView. In
 * initAllMembersView it also registers a local receiver that reloads the list on each
 * SHUAXINTONGZHI broadcast. onDestroy unregisters that receiver so the destroyed activity stops
 * reacting.
 */
package com.ixvafen.rfjh.activity;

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
import com.ixvafen.rfjh.adapter.NoticeAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.NoticeBean;
import com.ixvafen.rfjh.presenter.NoticePresenter;

public class NoticeActivity extends SwipeRefreshActivity<NoticePresenter, NoticeAdapter, NoticeBean> {
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    @Override
    protected String provideTitle() {
        return "系统通知";
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideButton() {
        return "全部已读";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NoticeAdapter provideAdapter() {
        // This adapter receives the presenter as well as the context.
        return new NoticeAdapter(getContext(), presenter);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        createLocalBroadcastManager();
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }


    protected void button(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Only readall is called here; this click does not reload the list.
                presenter.readall(rootView);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销在createLocalBroadcastManager中注册的广播
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHUAXINTONGZHI");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SHUAXINTONGZHI":
                        // Each matching broadcast calls getList with 1 and 20, the same arguments
                        // the other list screens use.
                        presenter.getList(rootView, 1, 20);
                        break;
                }
            }
        };
        // Registration goes through LocalBroadcastManager, so only broadcasts sent within this
        // app's process reach the receiver.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}

/*
 * Shows a refreshable list of MyShopBean entries on the shared swipe-refresh base and reloads it
 * from the presenter each time the screen resumes. The launching intent's "from" extra goes both
 * to the adapter and, under "isfrom", to CreatShopActivity when tv_add is tapped. While open, the
 * activity listens for a local XUANZEDIZHI broadcast. When one arrives, it returns the broadcast's
 * bean to its caller as the result and closes. The receiver is registered in initAllMembersView
 * and unregistered in onDestroy.
 */
package com.ixvafen.rfjh.activity;

import android.app.Activity;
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
import com.ixvafen.rfjh.adapter.MyShopAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.presenter.MyShopPresenter;

public class MyShopActivity extends SwipeRefreshActivity<MyShopPresenter, MyShopAdapter, MyShopBean> {
    public String from;
    /**
     * Static reference set to this instance in initAllMembersView.
     */
    public static Activity mActivity;
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    @Override
    protected String provideTitle() {
        return "门店管理";
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myshop;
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
    protected MyShopAdapter provideAdapter() {
        // Stores the launcher's "from" extra so the adapter can use it; it is null when the
        // launching intent has no such extra.
        from = getIntent().getStringExtra("from");
        return new MyShopAdapter(getContext(), presenter, from);
    }

    @Override
    public MyShopPresenter createPresenter() {
        return new MyShopPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity=this;
        createLocalBroadcastManager();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list also refreshes when the user comes back from a screen
        // opened here.
        presenter.getList(rootView, 1, 20);
    }
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // The "from" extra is read again from the intent here rather than taken from the
                // field, and is forwarded under the key "isfrom".
                startActivity(new Intent(getContext(), CreatShopActivity.class).putExtra("title", "新建门店").putExtra("isfrom", getIntent().getStringExtra("from")));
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
        intentFilter.addAction("android.intent.action.XUANZEDIZHI");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The bean is read before the action is checked; a missing extra yields null, and
                // that null is still sent back as the result.
                MyShopBean myShopBean = (MyShopBean) intent.getSerializableExtra("myShopBean");
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.XUANZEDIZHI":
                        // The caller receives result code 111, with the bean under the key
                        // "MyShopBean", once this screen closes.
                        MyShopActivity.this.setResult(111,new Intent().putExtra("MyShopBean",myShopBean));
                        finishActivity();
                        break;
                }
            }
        };
        // XUANZEDIZHI is the filter's only action, so it is the only action that reaches the
        // switch above.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}

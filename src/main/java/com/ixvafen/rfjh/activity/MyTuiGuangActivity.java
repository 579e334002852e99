/*
 * Configures the shared swipe-refresh list screen for MyTuiGuangBean items. It supplies a fixed
 * title, the generic list layout, a vertical linear layout manager, a new MyTuiGuangPresenter and
 * an adapter. It adds no header button and no item click handling.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.MyTuiGuangAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.MyTuiGuangBean;
import com.ixvafen.rfjh.presenter.MyTuiGuangPresenter;

public class MyTuiGuangActivity extends SwipeRefreshActivity<MyTuiGuangPresenter, MyTuiGuangAdapter, MyTuiGuangBean> {


    @Override
    protected String provideTitle() {
        return "我的推广";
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
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MyTuiGuangAdapter provideAdapter() {
        // Unlike the other list screens here, this adapter is built from the context alone,
        // without the presenter.
        return new MyTuiGuangAdapter(getContext());
    }

    @Override
    public MyTuiGuangPresenter createPresenter() {
        return new MyTuiGuangPresenter();
    }

}

/*
 * Base for a fragment that shows one RecyclerView list. The subclass supplies the layout manager
 * and adapter, the adapter's taps come back to the fragment, and each ArrayView reply goes to the
 * adapter and stops the refresh spinner.
 */
package com.ixvafen.rfjh.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.rfjh.presenter.ListPresenter;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.List;

/**
 * Fragment with one list. recycle_view (and swipe_refresh, when the layout has one) are bound by
 * RecycleViewFragment$$ViewBinder; every reply replaces the rows.
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarFragment<P>
        implements ArrayView<M>, BaseAdapter.OnItemClickListener {
    protected A adapter;
    RecyclerView recycle_view;
    SwipeRefreshLayout swipe_refresh;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        if (swipe_refresh != null) {
            // Pull to refresh stays off here; SwipeRefreshFragment turns it back on after calling
            // this method.
            swipe_refresh.setEnabled(false);
        }
        adapter = provideAdapter();
        recycle_view.setLayoutManager(provideLayoutManager());
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addNews(List<M> list, int total) {
        // Page 1 makes the adapter treat every reply as a first page. SwipeRefreshFragment passes
        // its real page so that load-more replies append.
        adapter.addDatas(list, 1);
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
    }
}

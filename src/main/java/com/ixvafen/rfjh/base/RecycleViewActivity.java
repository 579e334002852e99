/*
 * Gives a titled screen a single list. initAllMembersView finds the list and the optional swipe
 * layout, asks the subclass for the adapter and the layout manager, and registers this screen for
 * item clicks. addNews then fills the adapter.
 */
package com.ixvafen.rfjh.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.presenter.ListPresenter;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.List;

/**
 * Screen with one list (recycle_view). The subclass supplies the adapter and layout manager and
 * loads the data itself; every reply replaces the rows.
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarActivity<P>
        implements ArrayView<M>, BaseAdapter.OnItemClickListener {
    protected A adapter;
    protected RecyclerView recycle_view;
    protected SwipeRefreshLayout swipe_refresh;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recycle_view = findViewById(R.id.recycle_view);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        if (swipe_refresh != null) {
            // Pull to refresh is switched off, and hideProgress only stops an indicator that is
            // already running.
            swipe_refresh.setEnabled(false);
        }
        adapter = provideAdapter();
        recycle_view.setLayoutManager(provideLayoutManager());
        recycle_view.setAdapter(adapter);
        // Item clicks go to onItemClick, which the subclass supplies as the OnItemClickListener.
        adapter.setOnItemClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addNews(List<M> list, int total) {
        // Always passes page 1, so each reply replaces the rows; total is not used.
        adapter.addDatas(list, 1);
        hideProgress();
    }

    @Override
    public void hideProgress() {
        // The null check is needed because the swipe layout may be missing from the layout.
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
    }
}

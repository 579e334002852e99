package com.ixvafen.rfjh.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.rfjh.presenter.ListPresenter;

import java.util.List;

/**
 * List screen with pull to refresh and load more; it asks for the first page itself. page is the
 * page shown last and count the page size. Only the reply to a load-more request is appended:
 * any other reply (refresh, a filter change in the subclass) replaces the rows.
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewActivity<P, A, M> {
    protected int page = 1;
    protected int count = 20;
    private boolean hasMore;
    private boolean loadingMore;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (swipe_refresh != null) {
            swipe_refresh.setEnabled(true);
            swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    loadingMore = false;
                    presenter.getList(rootView, page, count);
                }
            });
        }
        recycle_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && hasMore && !loadingMore && !recyclerView.canScrollVertically(1)) {
                    loadingMore = true;
                    presenter.getList(rootView, page + 1, count);
                }
            }
        });
        presenter.getList(rootView, page, count);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addNews(List<M> list, int total) {
        page = loadingMore ? page + 1 : 1;
        loadingMore = false;
        adapter.addDatas(list, page);
        hasMore = list != null && !list.isEmpty() && adapter.mData.size() < total;
        hideProgress();
    }
}

/*
 * Service center screen. It shows a vertical list, loaded by TelPresenter and displayed through
 * TelAdapter, in the shared recycler view layout. The list is loaded once during setup as page 1
 * of 20 items, and tapping a row does nothing.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.TelAdapter;
import com.ixvafen.rfjh.base.RecycleViewActivity;
import com.ixvafen.rfjh.beans.TelBean;
import com.ixvafen.rfjh.presenter.TelPresenter;

/**
 * @ClassName: TelActivity
 */
public class TelActivity extends RecycleViewActivity<TelPresenter, TelAdapter, TelBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected TelAdapter provideAdapter() {
        return new TelAdapter(getContext());
    }

    @Override
    public TelPresenter createPresenter() {
        return new TelPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The load happens here rather than in onResume, so the list is not refreshed when the
        // user comes back to this screen.
        presenter.getList(rootView,1,20);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideTitle() {
        return "服务中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}

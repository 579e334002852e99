/*
 * Shows the browsing history as a refreshable list of products and opens a product's detail screen
 * when a row is tapped.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.JiLiAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.JiLuPresenter;

public class JiLuActivity extends SwipeRefreshActivity<JiLuPresenter,JiLiAdapter,ProductBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected JiLiAdapter provideAdapter() {
        return new JiLiAdapter(getContext());
    }

    @Override
    public JiLuPresenter createPresenter() {
        return new JiLuPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows map directly to mData with no header offset, so the tapped position picks the
        // product whose id is passed as goodsId.
        startActivity(new Intent(getContext(),DegitalActivity.class)
                .putExtra("goodsId",adapter.mData.get(position).id));
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "浏览记录";
    }
}

/*
 * Recipient list screen for one address. It reads the origin and the address id from the launching
 * intent, and the presenter reloads the list every time the screen resumes. The edit button opens
 * an add-recipient screen that carries the same address id. Tapping a row passes that recipient's
 * id, name, phone and bean to the presenter's alter_address_user.
 */
package com.ixvafen.rfjh.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.ShrAdapter;
import com.ixvafen.rfjh.base.RecycleViewActivity;
import com.ixvafen.rfjh.beans.ShrBean;
import com.ixvafen.rfjh.presenter.ShrPresenter;

/**
 * 收货人管理
 */

public class ShrActivity extends RecycleViewActivity<ShrPresenter, ShrAdapter, ShrBean> {
    public String from;
    public String address_id;
    /**
     * Set to this in initAllMembersView, so it refers to the most recently set up instance.
     */
    public static Activity myActivity;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShrAdapter provideAdapter() {
        return new ShrAdapter(getContext(), presenter);
    }

    @Override
    public ShrPresenter createPresenter() {
        return new ShrPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        myActivity = this;
        from = getIntent().getStringExtra("from");
        address_id = getIntent().getStringExtra("address_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refetches the first page of 20 recipients, so a recipient added on
        // the add screen appears after returning here.
        presenter.setAddress_id(address_id);
        presenter.getList(rootView,1,20);
    }

    protected void message(View view){
        switch (view.getId()) {
            case R.id.tv_edit://添加
                startActivity(new Intent(getContext(), AddShrActivity.class).putExtra("title", "添加收货人").putExtra("address_id",address_id));
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "收货人管理";
    }

    @Override
    protected String provideButton() {
        return "添加";
    }

    @Override
    public void onItemClick(final View view, final int position) {
        presenter.alter_address_user(rootView,adapter.mData.get(position).auId,adapter.mData.get(position).name,adapter.mData.get(position).tel,true,adapter.mData.get(position));
    }
}

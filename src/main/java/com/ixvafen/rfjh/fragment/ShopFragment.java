/*
 * Fragment that binds the ui_activity_creatshop layout to a ShopPresenter and accepts ShopBean
 * results, but its view setup and model() callback are empty, so it only shows the inflated
 * layout.
 */
package com.ixvafen.rfjh.fragment;

import android.view.View;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseFragment;
import com.ixvafen.rfjh.beans.ShopBean;
import com.ixvafen.rfjh.presenter.ShopPresenter;
import com.ixvafen.rfjh.view.EntityView;

public class ShopFragment extends BaseFragment<ShopPresenter> implements EntityView<ShopBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_creatshop;
    }

    @Override
    protected String provideTitle() {
        // Returns null, leaving no title for the base class to use.
        return null;
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void model(ShopBean model) {

    }

    @Override
    protected void initAllMembersView(View view) {

    }
}

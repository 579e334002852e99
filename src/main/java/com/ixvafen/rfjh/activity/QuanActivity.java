/*
 * Shows the coupon centre as a list whose first part is a banner header. provideAdapter inflates
 * the header, sizes its banner, passes the banner to the presenter and passes the header to the
 * adapter. Setup then asks for the first page.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.QuanAdapter;
import com.ixvafen.rfjh.base.RecycleViewActivity;
import com.ixvafen.rfjh.beans.DaiJinQuanBean;
import com.ixvafen.rfjh.presenter.QuanPresenter;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class QuanActivity extends RecycleViewActivity<QuanPresenter, QuanAdapter, DaiJinQuanBean> {

    public ConvenientBanner cb_banner;
    public View header;

    @Override
    public QuanPresenter createPresenter() {
        return new QuanPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected QuanAdapter provideAdapter() {
        header = View.inflate(getContext(),R.layout.ui_header_banner,null);
        cb_banner = header.findViewById(R.id.cb_banner);
        ViewGroup.LayoutParams params = cb_banner.getLayoutParams();
        params.width = ToolsUtils.M_SCREEN_WIDTH;
        // The banner height is a third of the screen width, using integer division; for a width of
        // 1080 it is 360.
        params.height = ToolsUtils.M_SCREEN_WIDTH/3;
        cb_banner.setLayoutParams(params);
        // presenter is used here, so it must already be created when the base class asks for the
        // adapter.
        presenter.setCb_banner(cb_banner);
        return new QuanAdapter(getContext(),header,presenter);
    }

    @Override
    protected String provideTitle() {
        return "抢券中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int p) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Requests page 1 of 20 coupons once, after the base setup has run.
        presenter.getList(rootView,1,20);
    }
}

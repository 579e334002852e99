/*
 * Lists the user's vouchers and, when opened with a from extra, lets the user choose one and
 * return it to the caller. provideAdapter reads from and picks an adapter with or without a header
 * row. onItemClick uses the same value to decide whether a tap returns a result.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.DaiJinQuanAdapter;
import com.ixvafen.rfjh.base.RecycleViewActivity;
import com.ixvafen.rfjh.beans.DaiJinQuanBean;
import com.ixvafen.rfjh.presenter.DaiJinQuanPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class DaiJinQuanActivity extends RecycleViewActivity<DaiJinQuanPresenter,DaiJinQuanAdapter,DaiJinQuanBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public String from;
    @Override
    protected DaiJinQuanAdapter provideAdapter() {
        // The header is inflated in both cases but is only handed to the adapter in selection
        // mode.
        View headView = View.inflate(getContext(), R.layout.ui_head_bushiyong, null);
         from = getIntent().getStringExtra("from");
        if (StringUtil.isEmpty(from)){
            return new DaiJinQuanAdapter(getContext(),from);
        }else {
            return new DaiJinQuanAdapter(getContext(),headView,from);
        }

    }

    @Override
    public DaiJinQuanPresenter createPresenter() {
        return new DaiJinQuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getList(rootView,1,1000);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!StringUtil.isEmpty(from)){
            // Position 0 is the header and returns an empty DaiJinQuanBean with result code 222.
            // Other positions map to mData index position minus one, so tapping position 3 picks
            // item 2, and only items whose state_p is 1 are returned.
            if (position==0){
                DaiJinQuanBean daiJinQuanBean = new DaiJinQuanBean();
                setResult(222,new Intent().putExtra("daijinquan", daiJinQuanBean));
                finishActivity();
            }else {
                if (adapter.mData.get(position-1).state_p==1){
                    setResult(222,new Intent().putExtra("daijinquan", adapter.mData.get(position-1)));
                    finishActivity();
                }else ToolsUtils.toast(getContext(),"该优惠券不可用");
            }
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideTitle() {
        return "我的代金券";
    }
}

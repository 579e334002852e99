/*
 * Tab fragment holding a ViewPager of two child fragments linked to a TabLayout, under the shared
 * title bar.
 */
package com.ixvafen.rfjh.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.MyViewPagerAdapter;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.base.ToolBarFragment;

/**
 * Tab 4 "常用清单": the frequently bought list and the hot products in two tabs.
 */
public class MyChangFragment extends ToolBarFragment {
    public MyViewPagerAdapter viewPagerAdapter;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myorder;
    }

    @Override
    protected String provideTitle() {
        return "常用清单";
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this fragment requests nothing itself.
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mViewPager = view.findViewById(R.id.viewpager);
        mTabLayout = view.findViewById(R.id.tabLayout);
        // The child fragment manager keeps the pages nested in this fragment, and tab order
        // follows the addFragment calls. A child that is a ToolBarFragment hides its own bar,
        // because its parent is one.
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(new ChangYongFragment(), "常用清单");
        viewPagerAdapter.addFragment(new BaoPinFragment(), "爆品推荐");
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}

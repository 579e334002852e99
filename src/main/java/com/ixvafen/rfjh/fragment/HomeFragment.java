/*
 * Home tab fragment. The paged product list from SwipeRefreshFragment sits under a header that
 * provideAdapter builds and hands to HomeAdapter as its first row. Each reply fills the list
 * through the base class and then rebuilds the header from the presenter's stored HomeBean. Header
 * taps and the search bar go through one click listener, and row taps open the product page. A
 * local broadcast receiver reloads from page 1 until onDestroy unregisters it.
 */
package com.ixvafen.rfjh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.DegitalActivity;
import com.ixvafen.rfjh.activity.KeFuUrlActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.NoticeActivity;
import com.ixvafen.rfjh.activity.QuanActivity;
import com.ixvafen.rfjh.activity.SearchActivity;
import com.ixvafen.rfjh.activity.TuiJianActivity;
import com.ixvafen.rfjh.activity.WebUrlActivity;
import com.ixvafen.rfjh.adapter.HomeAdapter;
import com.ixvafen.rfjh.adapter.HomeTypeAdapter;
import com.ixvafen.rfjh.adapter.MiaoShaAdapter;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.base.SwipeRefreshFragment;
import com.ixvafen.rfjh.beans.HomeBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.beans.SlideBean;
import com.ixvafen.rfjh.presenter.HomePresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the recommended list under a header with the banner, the category icons, the flash
 * sale, the hot and special offers and the entries to notices, coupons and customer service.
 */
public class HomeFragment extends SwipeRefreshFragment<HomePresenter, HomeAdapter, ProductBean> {

    /**
     * Kept in a field because HomeAdapter receives it and shows it as its first row.
     */
    public View header;
    ConvenientBanner cb_banner;
    ImageView iv_baopin;
    ImageView iv_tejia;
    private HomeTypeAdapter homeTypeAdapter;
    private MiaoShaAdapter miaoShaAdapter;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    /**
     * One listener serves the search bar and the header views; message picks the action by view
     * id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            message(v);
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A vertical list; the header scrolls away with the rows.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomeAdapter provideAdapter() {
        // Runs inside RecycleViewFragment.initAllMembersView, so the header and its two inner
        // lists exist before the first page is requested.
        header = View.inflate(getContext(), R.layout.ui_header_home, null);
        cb_banner = header.findViewById(R.id.cb_banner);
        iv_baopin = header.findViewById(R.id.iv_baopin);
        iv_tejia = header.findViewById(R.id.iv_tejia);
        RecyclerView recycle_view_type = header.findViewById(R.id.recycle_view_type);
        // Four icons per row.
        recycle_view_type.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homeTypeAdapter = new HomeTypeAdapter(getContext());
        homeTypeAdapter.setShowFooter(false);
        recycle_view_type.setAdapter(homeTypeAdapter);
        // A tap on an icon sends a local broadcast instead of opening a screen here.
        homeTypeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // MainActivity switches to the category tab and ShopClassFragment opens the class.
                Intent intent = new Intent("android.intent.action.ALLCAIPIN");
                // The icon grid has no header row, so position indexes mData directly.
                intent.putExtra("classId", homeTypeAdapter.mData.get(position).classId);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });
        RecyclerView recycle_view_miaosha = header.findViewById(R.id.recycle_view_miaosha);
        recycle_view_miaosha.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        miaoShaAdapter = new MiaoShaAdapter(getContext());
        recycle_view_miaosha.setAdapter(miaoShaAdapter);
        // Flash sale items open the product page with the item's id, the same extra that list rows
        // use.
        miaoShaAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), DegitalActivity.class)
                        .putExtra("goodsId", miaoShaAdapter.mData.get(position).id));
            }
        });
        // Each id must exist in ui_header_home, since a null from findViewById would throw here.
        int[] ids = {R.id.tv_baopin, R.id.iv_baopin, R.id.tv_tejia, R.id.iv_tejia, R.id.tv_notice, R.id.tv_quan, R.id.tv_kefu};
        for (int id : ids) {
            header.findViewById(id).setOnClickListener(listener);
        }
        // The cast requires this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException.
        return new HomeAdapter(getContext(), header, (MainActivity) getActivity(), presenter);
    }

    @Override
    protected String provideTitle() {
        // A null title leaves tv_head empty, and initAllMembersView hides it anyway.
        return null;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The title text gives way to the search bar. Both views must exist in ui_fragment_list,
        // as neither is null-checked.
        tv_head.setVisibility(View.GONE);
        ll_view_search.setVisibility(View.VISIBLE);
        ll_view_search.setOnClickListener(listener);
        // Registered each time the view is built; onDestroy is where it is removed.
        createLocalBroadcastManager();
    }

    /**
     * The presenter keeps the whole index reply; the recommended items fill the list and the rest
     * fills the header.
     */
    @Override
    public void addNews(List<ProductBean> list, int total) {
        // The base call runs first, so page, hasMore and the rows are settled before the header is
        // rebuilt.
        super.addNews(list, total);
        // Read without a null check: the presenter must have stored the index reply before it
        // calls addNews.
        HomeBean bean = presenter.homeBean;
        if (bean.slide != null) {
            List<String> images = new ArrayList<>();
            // Images keep the slide order, so banner position i matches slides.get(i) in the click
            // listener.
            for (int i = 0; i < bean.slide.size(); i++) {
                images.add(bean.slide.get(i).imagepath);
            }
            ToolsUtils.initBannerSetting(cb_banner, images);
            final List<SlideBean> slides = bean.slide;
            // a slide's content is the id of the page that the team page shows
            cb_banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class)
                            .putExtra("type", 1).putExtra("path", slides.get(position).content));
                }
            });
        }
        if (bean.img != null) {
            // The header is rebuilt on every reply, including load-more replies; passing page 1
            // replaces the icons and flash sale items instead of adding duplicates.
            homeTypeAdapter.addDatas(bean.img, 1);
        }
        if (bean.flashsale != null) {
            miaoShaAdapter.addDatas(bean.flashsale, 1);
        }
        // The hot and special offer images load into the two header ImageViews from HomeBean
        // fields.
        TextUtil.getImagePath(getContext(), bean.Explosiveproducts, iv_baopin, 3);
        TextUtil.getImagePath(getContext(), bean.Specialoffer, iv_tejia, 3);
    }

    /**
     * A view id with no matching case does nothing.
     */
    private void message(View v) {
        switch (v.getId()) {
            case R.id.ll_view_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.tv_baopin:
            case R.id.iv_baopin:
                // type 2 lists the hot products (recommend), type 1 the new_goods list
                startActivity(new Intent(getContext(), TuiJianActivity.class)
                        .putExtra("type", 2).putExtra("title", "爆品推荐"));
                break;
            case R.id.tv_tejia:
            case R.id.iv_tejia:
                startActivity(new Intent(getContext(), TuiJianActivity.class)
                        .putExtra("type", 1).putExtra("title", "特价商品"));
                break;
            case R.id.tv_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.tv_quan:
                startActivity(QuanActivity.class);
                break;
            case R.id.tv_kefu:
                startActivity(KeFuUrlActivity.class);
                break;
        }
    }

    /**
     * Row taps arrive through the outer adapter and are shifted past the header, so position 3
     * opens adapter.mData.get(2).
     */
    @Override
    public void onItemClick(View view, int position) {
        // position 0 is the header
        if (position < 1) {
            return;
        }
        startActivity(new Intent(getContext(), DegitalActivity.class)
                .putExtra("goodsId", adapter.mData.get(position - 1).id));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mItemViewListClickReceiver is set only in createLocalBroadcastManager, which also sets
        // broadcastManager. The adapter's receiver is removed through the same manager.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
            broadcastManager.unregisterReceiver(adapter.mItemViewListClickReceiver);
        }
    }

    /**
     * MainActivity sends SHUAXINHOME when the home tab is tapped: reload from page 1.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHUAXINHOME");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Asks for page 1 with the current page size. When no load-more is pending,
                // addNews then sets page to 1 and replaces the rows.
                presenter.getList(rootView, 1, count);
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}

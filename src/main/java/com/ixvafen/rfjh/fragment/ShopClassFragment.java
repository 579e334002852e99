/*
 * Fragment that shows a three-level catalogue: a horizontal strip of top-level classes, a vertical
 * list of second-level classes for the selected top class, and a product list. initAllMembersView
 * sets up the three lists and their click handlers, then calls oneclass. When oneclass succeeds it
 * selects the first top class and calls twoclass. When twoclass succeeds it stores the first
 * second-level class id in the presenter and asks the presenter for products, which arrive through
 * model(). A local broadcast receiver lets other screens pick a top class or reload the products,
 * and onDestroy unregisters it.
 */
package com.ixvafen.rfjh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.DegitalActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.adapter.ProductAdapter;
import com.ixvafen.rfjh.adapter.ShopClassAdapter;
import com.ixvafen.rfjh.adapter.ShopClassTwoAdapter;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.ToolBarFragment;
import com.ixvafen.rfjh.beans.HomeBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.beans.ShopClassBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.presenter.ShopClassPresenter;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements EntityView<HomeBean> so the presenter can hand back a HomeBean whose content list
 * becomes the product rows.
 */
public class ShopClassFragment extends ToolBarFragment<ShopClassPresenter> implements EntityView<HomeBean>{

    // bound by ShopClassFragment$$ViewBinder
    RecyclerView recycle_view_class;
    ImageView iv_more;
    RecyclerView recycle_menu;
    RecyclerView recycle_son;
    TextView tv_cuxiao;
    LinearLayout ll_zonghe;
    TextView tv_zonghe;
    LinearLayout ll_shaixuan;
    /**
     * Adapter for the horizontal top-level class strip; its mData entries carry the isSelect flag
     * the click handler toggles.
     */
    private ShopClassAdapter shopClassAdapter;
    /**
     * Adapter for the second-level class list shown for the selected top class.
     */
    private ShopClassTwoAdapter shopClassTwoAdapter;
    /**
     * Adapter for the product list; its own broadcast receiver is also unregistered in onDestroy.
     */
    private ProductAdapter productAdapter;
    /**
     * Holds the list from the latest oneclass response and stays null until that response arrives;
     * the ALLCAIPIN broadcast searches it for a class id.
     */
    public ArrayList<ShopClassBean> shopClassBeanArrayList;
    /**
     * Stores the given id in the fragment arguments under the key "classId".
     */
    public static ShopClassFragment newInstance(int classId) {
        ShopClassFragment fragment = new ShopClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public ShopClassPresenter createPresenter() {
        return new ShopClassPresenter();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_shopclass;
    }
    @Override
    protected String provideTitle() {
        // Fixed toolbar title for this screen.
        return "全部菜品";
    }
    @Override
    protected void initAllMembersView(View view) {
        // super runs first so the toolbar fields used on the next two lines are set up before they
        // are touched.
        super.initAllMembersView(view);
        rl_toolbar.setVisibility(View.VISIBLE);
        ll_view_search.setVisibility(View.GONE);
        // The receiver is registered here, once per view setup, and unregistered in onDestroy.
        createLocalBroadcastManager();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        recycle_view_class.setLayoutManager(layoutManager);
        shopClassAdapter = new ShopClassAdapter(getContext());
        shopClassAdapter.setShowFooter(false);
        recycle_view_class.setAdapter(shopClassAdapter);
        shopClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the clicked item ends up selected, and twoclass runs only for it. With
                // three classes and a click on position 1, items 0 and 2 are cleared, item 1 is
                // set and its classId is loaded. The product list is emptied so rows from the
                // previous class do not stay on screen.
                for (int i = 0; i < shopClassAdapter.mData.size(); i++) {
                    if (i == position) {
                        shopClassAdapter.mData.get(i).isSelect = true;
                        twoclass(shopClassAdapter.mData.get(i).classId);
                    } else {
                        shopClassAdapter.mData.get(i).isSelect = false;
                    }
                    productAdapter.mData.clear();
                    productAdapter.notifyDataSetChanged();
                    shopClassAdapter.notifyDataSetChanged();
                }
            }
        });


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        recycle_menu.setLayoutManager(layoutManager1);

        shopClassTwoAdapter = new ShopClassTwoAdapter(getContext());
        shopClassTwoAdapter.setShowFooter(false);
        recycle_menu.setAdapter(shopClassTwoAdapter);
        shopClassTwoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-selection pass as the top-level strip, but here the clicked class id
                // goes to the presenter before shoplist is called, so the request is issued after
                // the presenter already holds the new id.
                for (int i = 0; i < shopClassTwoAdapter.mData.size(); i++) {
                    if (i == position) {
                        shopClassTwoAdapter.mData.get(i).isSelect = true;
                        presenter.setClassId(shopClassTwoAdapter.mData.get(i).classId);
                        presenter.shoplist(rootView);
                    } else {
                        shopClassTwoAdapter.mData.get(i).isSelect = false;
                    }
                    shopClassTwoAdapter.notifyDataSetChanged();
                }
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        recycle_son.setLayoutManager(layoutManager2);

        // The host activity is cast to MainActivity, so attaching this fragment to any other
        // activity throws ClassCastException here.
        productAdapter = new ProductAdapter(getContext(), ((MainActivity) getActivity()), presenter, 2);
        productAdapter.setShowFooter(false);
        recycle_son.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped product, passing its id under "goodsId".
                startActivity(new Intent(getContext(), DegitalActivity.class).putExtra("goodsId",productAdapter.mData.get(position).id));
            }
        });
        // Starts the loading chain: top classes, then second-level classes, then products.
        oneclass();
    }
    @Override
    public void model(HomeBean model) {
        // Appends the delivered products to the product list; the top-level click handler is what
        // empties it before a new class loads.
        productAdapter.addDatas(model.content,1);
    }

    /**
     * Sends the top-level class request with memberId, code (the session token) and userid.
     * UserUtil.getUser() must return a user here, because its id is read directly.
     */
    public void oneclass(){
        HashMap<String, Object> strMap = new HashMap<>();
        strMap.put("memberId", UserUtil.getUser().id);
        strMap.put("code", BaseApp.getModel().getToken());
        strMap.put("userid",UserUtil.getUser().id );
        HttpUtils.oneclass(new SubscriberRes<ArrayList<ShopClassBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ShopClassBean> model) {
                // Stored even when null, so the broadcast handler's null check covers a failed or
                // empty response.
                shopClassBeanArrayList = model;
                if (model != null) {
                    shopClassAdapter.addDatas(model, 1);
                    if (model.size() > 0) {
                        // The first class is selected and its second-level classes are loaded
                        // automatically, so the screen fills without a tap.
                        twoclass(model.get(0).classId);
                        model.get(0).isSelect = true;
                    }
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(strMap));
    }
    /**
     * Requests the second-level classes of the given top class id, sending the same user fields as
     * oneclass plus classId.
     */
    public void twoclass(int classId){
        HashMap<String, Object> strMap = new HashMap<>();
        strMap.put("memberId", UserUtil.getUser().id);
        strMap.put("classId", classId);
        strMap.put("code", BaseApp.getModel().getToken());
        strMap.put("userid",UserUtil.getUser().id );
        HttpUtils.twoclass(new SubscriberRes<ArrayList<ShopClassBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<ShopClassBean> model) {
                if (model != null) {
                    // For a non-empty result, the first second-level class becomes current in the
                    // presenter and its products are requested. An empty list is still added to
                    // the adapter, but no product request is made.
                    if (model.size() > 0) {
                        presenter.setClassId(model.get(0).classId);
                        presenter.shoplist(rootView);
                        model.get(0).isSelect = true;
                    }
                    shopClassTwoAdapter.addDatas(model, 1);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(strMap));
    }

    /**
     * 注销广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered from the same manager, and this block checks only that
        // this fragment's receiver was created.
        if(mItemViewListClickReceiver != null){
            Log.e("TAG", "在onDestroy中广播已被杀死");
            //取消广播
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
            broadcastManager.unregisterReceiver(productAdapter.mItemViewListClickReceiver);
        }
    }
    /**
     * Obtained in createLocalBroadcastManager, so that method must run before onDestroy uses it.
     */
    public LocalBroadcastManager broadcastManager;//本地广播管理器
    public BroadcastReceiver mItemViewListClickReceiver;//广播接受者
    /**
     * 自定义动作创建和监听本地广播
     */
    public void createLocalBroadcastManager(){
        //获取实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // The receiver listens for three custom actions: one selects a top-level class and two
        // reload the products.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("android.intent.action.ALLCAIPIN");//菜品
        myIntentFilter.addAction("android.intent.action.SHUAXINALL");//刷新列表
        myIntentFilter.addAction("android.intent.action.SHUAXINCLASS");//刷新列表
        //只有持有相同的action的接受者才能接收此广播
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.ALLCAIPIN":
                        // Loads the second-level classes for the classId extra (0 if it is
                        // missing), then marks the matching top class and scrolls to it. With the
                        // extra 7 and top classes [3, 7, 9], index 1 is selected and the strip
                        // scrolls to position 1.
                        twoclass(intent.getIntExtra("classId",0));
                        // Skipped until oneclass has stored a response, so a broadcast before then
                        // only triggers the twoclass request.
                        if(shopClassBeanArrayList!=null) {
                            for (int i = 0; i < shopClassBeanArrayList.size(); i++) {
                                if (intent.getIntExtra("classId", 0) == shopClassBeanArrayList.get(i).classId) {
                                    shopClassBeanArrayList.get(i).isSelect = true;
                                    recycle_view_class.scrollToPosition(i);
                                } else {
                                    shopClassAdapter.mData.get(i).isSelect = false;
                                }
                                productAdapter.mData.clear();
                                productAdapter.notifyDataSetChanged();
                                shopClassAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case "android.intent.action.SHUAXINALL":
                        // Reloads products for whichever class id the presenter currently holds.
                        presenter.shoplist(rootView);
                        break;
                    case "android.intent.action.SHUAXINCLASS":
                        // Same reload as the case above.
                        presenter.shoplist(rootView);
                        break;
                    default:
                        break;
                }
            }
        };
        //注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver,myIntentFilter);
    }



}

/*
 * Shows the user's cart as a list with a footer that switches between a checkout mode (select all,
 * total price, deposit, go to checkout) and an edit mode (mark all for deletion, delete). The
 * presenter loads the list and getPrice fetches the totals, both on start and again whenever a
 * local broadcast reports a cart change. message handles every footer tap; the tv_edit tap flips
 * the adapter's edit flag and swaps the footer texts, icons, visibility and colour to match.
 * Select all is done on the server through quanxuan and then reloaded, while mark all for deletion
 * only changes each item's isSelect locally. Deleting joins the marked item ids into a
 * comma-separated string, asks for confirmation in a popup, then hands the ids to the presenter.
 */
package com.ixvafen.rfjh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.JieSuanActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.RechargeActivity;
import com.ixvafen.rfjh.adapter.ShopCarAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.SwipeRefreshFragment;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.presenter.ShopCarPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCarFragment extends SwipeRefreshFragment<ShopCarPresenter, ShopCarAdapter, ProductBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShopCarAdapter provideAdapter() {
        // The host activity is cast to MainActivity, so this fragment must be shown inside
        // MainActivity or the cast throws.
        return new ShopCarAdapter(getContext(), (MainActivity) getActivity(), presenter);
    }

    @Override
    public ShopCarPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    @Override
    protected String provideTitle() {
        return "购物车";
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_shopcar;
    }
    /**
     * Taps on a list item do nothing at fragment level.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
    /**
     * Filled in by the view binder and set back to null when it unbinds.
     */
    ImageView iv_all_select;
    ImageView iv_all_del;
    TextView tv_all_money;
    TextView tv_jiesuan;
    TextView tv_yajin;
    LinearLayout ll_price;
    LinearLayout ll_jiesuan;

    /**
     * isbuy tracks the select-all icon in checkout mode; isdel tracks the mark-all icon in edit
     * mode.
     */
    public boolean isbuy = false, isdel = false;

    @Override
    protected void initAllMembersView(View view) {
        // Runs first because the steps below use tv_edit, presenter and rootView, none of which
        // this class assigns.
        super.initAllMembersView(view);
        tv_edit.setVisibility(View.VISIBLE);
        TextUtil.setText(tv_edit, "编辑");
        // Page 1 with size 1000 fetches the whole cart in one request, up to 1000 items.
        presenter.getList(rootView, 1, 1000);
        getPrice();
        createLocalBroadcastManager();
    }

    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_all_select:
                // The icon flips at once, but the list and price change only after the server
                // answers quanxuan: 1 selects every item, 0 clears them all.
                isbuy = !isbuy;
                if (isbuy) {
                    iv_all_select.setImageResource(R.mipmap.xuanzhong);
                    quanxuan(1);
                } else {
                    iv_all_select.setImageResource(R.mipmap.weixuanzhong);
                    quanxuan(0);
                }
                break;
            case R.id.iv_all_del:
                isdel = !isdel;
                if (isdel) {
                    iv_all_del.setImageResource(R.mipmap.xuanzhong);
                    // No request is sent here; only the local delete marks change, and the redraw
                    // below shows them.
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        adapter.mData.get(i).isSelect = true;
                    }
                } else {
                    iv_all_del.setImageResource(R.mipmap.weixuanzhong);
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        adapter.mData.get(i).isSelect = false;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_jiesuan:
                // Each marked id is prefixed with a comma, e.g. ids 7 and 12 give ",7,12", which
                // passes the length check and becomes "7,12" after substring(1); with nothing
                // marked the string stays empty and the toast is shown.
                StringBuilder sb = new StringBuilder();
                if (adapter.isEdit()) {
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        if (adapter.mData.get(i).isSelect) {
                            sb.append("," + adapter.mData.get(i).id);
                        }
                    }
                    if (sb.toString().length() > 1) {
                        showPopwindowDelect("确定删除选中商品？", sb.toString().substring(1));
                    } else {
                        ToolsUtils.toast(getContext(), "至少选择一件商品");
                    }
                } else {
                    // Outside edit mode the button goes straight to checkout, with no check of
                    // which items are selected.
                    startActivity(JieSuanActivity.class);
                }
                break;
            case R.id.tv_edit:
                // The flag flips before the redraw, so the rows are drawn in the new mode.
                adapter.setEdit(!adapter.isEdit());
                adapter.notifyDataSetChanged();
                if (adapter.isEdit()) {
                    // Each edit starts with no item marked for deletion.
                    isdel = false;
                    iv_all_del.setImageResource(R.mipmap.weixuanzhong);
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        adapter.mData.get(i).isSelect = false;
                    }
                    TextUtil.setText(tv_edit, "完成");
                    TextUtil.setText(tv_jiesuan, "删除");
                    iv_all_del.setVisibility(View.VISIBLE);
                    iv_all_select.setVisibility(View.GONE);
                    ll_price.setVisibility(View.GONE);
                    ll_jiesuan.setBackgroundResource(R.color.theme_red);
                } else {
                    TextUtil.setText(tv_edit, "编辑");
                    TextUtil.setText(tv_jiesuan, "去结算");
                    iv_all_del.setVisibility(View.GONE);
                    iv_all_select.setVisibility(View.VISIBLE);
                    ll_price.setVisibility(View.VISIBLE);
                    ll_jiesuan.setBackgroundResource(R.color.theme_color);
                }
                break;

        }
    }

    /**
     * Shows a full-screen confirmation popup: the confirm button leaves edit mode, restores the
     * checkout footer and asks the presenter to delete the given ids, while cancel or a tap on the
     * backdrop only closes it.
     */
    private void showPopwindowDelect(String title, final String id) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.ui_pop_delect, null);
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //建立窗口
        window = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // Translucent black backdrop behind the dialog content.
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);
        //设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        TextView tv_no = contentView.findViewById(R.id.tv_no);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextUtil.setText(contentView.findViewById(R.id.tv_title), title);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the same footer state as leaving edit mode in message, but leaves isdel
                // and each item's isSelect as they are; the next entry into edit mode clears them.
                adapter.setEdit(false);
                TextUtil.setText(tv_edit, "编辑");
                TextUtil.setText(tv_jiesuan, "去结算");
                iv_all_del.setVisibility(View.GONE);
                iv_all_select.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.VISIBLE);
                ll_jiesuan.setBackgroundResource(R.color.theme_color);
                presenter.del_cart(tv_sure, id);
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        LinearLayout ll_setting = contentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Holds the most recent confirmation popup; each delete request replaces it.
     */
    public PopupWindow window;


    public LocalBroadcastManager broadcastManager;
    /**
     * Null until createLocalBroadcastManager runs; onDestroy relies on this to decide whether to
     * unregister.
     */
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    public void createLocalBroadcastManager() {
        // Local broadcasts stay inside this app's process, so only app code can trigger these
        // refreshes.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SHUAXINALL");
        filter.addAction("android.intent.action.SHOPCARSELECT");
        filter.addAction("android.intent.action.SHOPCARDEL");
        filter.addAction("android.intent.action.SHUAXINCAR");
        filter.addAction("android.intent.action.HAVEBUY");
        //接收购物车刷新、选中和下单的广播
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // SHUAXINALL and SHUAXINCAR reload the list and price, SHOPCARSELECT only
                // re-prices, SHOPCARDEL recomputes the mark-all state, and HAVEBUY closes the
                // recharge and checkout screens before refreshing.
                switch (intent.getAction()) {
                    case "android.intent.action.SHUAXINALL":
                        presenter.getList(rootView, 1, 1000);
                        getPrice();
                        break;
                    case "android.intent.action.SHOPCARSELECT":
                        getPrice();
                        break;
                    case "android.intent.action.SHOPCARDEL":
                        // A delete mark changed: the mark-all icon and isdel show marked only when
                        // every item is marked. An empty cart leaves them marked.
                        isdel = true;
                        iv_all_del.setImageResource(R.mipmap.xuanzhong);
                        for (int i = 0; i < adapter.mData.size(); i++) {
                            if (!adapter.mData.get(i).isSelect) {
                                isdel = false;
                                iv_all_del.setImageResource(R.mipmap.weixuanzhong);
                            }
                        }
                        break;
                    case "android.intent.action.SHUAXINCAR":
                        presenter.getList(rootView, 1, 1000);
                        getPrice();
                        break;
                    case "android.intent.action.HAVEBUY":
                        // The static activity references are null-checked because those screens
                        // may not be open when a purchase completes.
                        if (RechargeActivity.mActivity != null) {
                            RechargeActivity.mActivity.finish();
                        }
                        if (JieSuanActivity.mActivity != null) {
                            JieSuanActivity.mActivity.finish();
                        }
                        getPrice();
                        presenter.getList(rootView, 1, 1000);
                        break;
                }

            }
        };

        //注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);

    }



    /**
     * 购物车获取总价
     */
    public void getPrice() {
        // Sends the user id and token; writing userid twice still leaves one entry in the map.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userid", UserUtil.getUser().id);
        maps.put("code", BaseApp.getModel().getToken());
        maps.put("userid", UserUtil.getUser().id);

        HttpUtils.mycar_price(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean money) {
                // num fills the total, and ya_price goes into the deposit label, e.g. a ya_price
                // of 50 gives "(含押金50元)".
                TextUtil.setText(tv_all_money, money.num);
                TextUtil.setText(tv_yajin, "(含押金"+money.ya_price+"元)");


            }

            // Overridden with an empty body, so nothing extra runs here when the request
            // completes.
            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(maps));
    }

    /**
     * 购物车全选非全选
     */
    public void quanxuan(int type) {
        // type 1 selects every cart item on the server and 0 clears them, matching the two calls
        // in message.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userid", UserUtil.getUser().id);
        maps.put("type", type);
        maps.put("code", BaseApp.getModel().getToken());
        maps.put("userid", UserUtil.getUser().id);

        HttpUtils.quanxuan_car(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> ls) {
                // On success both the list and the price are reloaded, so the item checkmarks and
                // the total show the server's new selection.
                presenter.getList(rootView, 1, 1000);
                getPrice();
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(maps));
    }




}

/*
 * Drives the order confirmation screen. It loads a cart summary into jieSuanBean and shows the
 * address, a goods strip and the prices. The user can pick an address, a coupon and a payment
 * type, and then either opens RechargeActivity with the amount or posts the order directly.
 * Address and coupon choices arrive through onActivityResult (request codes 10001 and 10010) or
 * through two local broadcasts, and they set myShopBean and user_coupon_id, which the submit
 * branch of message reads. Submit and the coupon price math both read jieSuanBean, so they assume
 * model has already delivered it.
 */
package com.ixvafen.rfjh.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.ImageAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.DaiJinQuanBean;
import com.ixvafen.rfjh.beans.JieSuanBean;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.beans.RechargeBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.presenter.JieSuanPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;
import com.ixvafen.rfjh.wheel.LeiXingPicker;
import com.ixvafen.rfjh.wheel.OptionPicker;

import java.util.HashMap;

public class JieSuanActivity extends ToolBarActivity<JieSuanPresenter> implements EntityView<JieSuanBean> {
    public static AppCompatActivity mActivity;
    TextView tv_shop;
    TextView tv_name;
    TextView tv_tel;
    TextView tv_address;
    TextView tv_type;
    TextView tv_time;
    RecyclerView recycle_view;
    TextView tv_all_price;
    TextView tv_youhui;
    TextView tv_yunfei;
    TextView tv_xiaoji;
    TextView tv_yiyouhui;
    TextView tv_add;
    TextView tv_shifu;
    TextView tv_num;
    LinearLayout ll_address;
    /**
     * Cart summary stored by model; a later buycar reload replaces only its address, so the totals
     * and goods keep their first values.
     */
    public JieSuanBean jieSuanBean;
    public DaiJinQuanBean daiJinQuanBean;
    /**
     * Coupon id passed to RechargeActivity or getPay; it stays null until a coupon result arrives
     * and is set to "" when the returned coupon has no coupon_id.
     */
    public String user_coupon_id;
    public MyShopBean myShopBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_payorder;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "填写订单";
    }

    @Override
    public JieSuanPresenter createPresenter() {
        return new JieSuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Static reference to the current instance, replaced each time a new instance initializes
        // and cleared when that instance is destroyed.
        mActivity = this;
        createLocalBroadcastManager();
        // The loading dialog opened here is closed by dismissDialog at the start of model.
        showDialog();
        presenter.buycar(rootView);
    }

    protected void message(View view) {
        LeiXingPicker leiXingPicker;
        switch (view.getId()) {
            case R.id.tv_submit:
                // The label currently shown, which the ll_type picker can replace; "在线支付" chooses
                // the RechargeActivity route and any other value posts the order here with payment
                // type 3.
                String payType = tv_type.getText().toString();
                // Once a shop has been picked (through result 10001 or the XUANZESHOUHUODIZHI
                // broadcast), myShopBean takes precedence over the address that came with the cart
                // summary, until a JIESUAN reload brings a new address.
                if (myShopBean == null) {
                    // With no picked shop, jieSuanBean must carry an address with a non-empty id;
                    // otherwise a toast is shown and nothing is sent.
                    if (jieSuanBean.address == null || StringUtil.isEmpty(jieSuanBean.address.id)) {
                        ToolsUtils.toast(getContext(), "请选择店铺地址");
                        return;
                    }
                    // An auId of "0" blocks the submit with a toast, just like a missing address.
                    if (jieSuanBean.address.auId.equals("0")) {
                        ToolsUtils.toast(getContext(), "请选择收货人");
                        return;
                    }
                    if (payType.equals("在线支付")) {
                        // substring(1) drops the leading "￥" that model and onActivityResult
                        // always put on tv_shifu, so "￥12.50" is passed as "12.50".
                        startActivity(new Intent(getContext(), RechargeActivity.class).putExtra("money", tv_shifu.getText().toString().substring(1))
                                .putExtra("user_coupon_id", user_coupon_id)
                                .putExtra("auId", jieSuanBean.address.auId)
                                .putExtra("address_id", jieSuanBean.address.id));
                    } else {
                        getPay(rootView, user_coupon_id, jieSuanBean.address.id, jieSuanBean.address.auId, 3);
                    }
                    // Returning here stops the flow from running on into the myShopBean branch
                    // below, which would dereference the null myShopBean.
                    return;
                }
                if (payType.equals("在线支付")) {
                    startActivity(new Intent(getContext(), RechargeActivity.class).putExtra("money", tv_shifu.getText().toString().substring(1))
                            .putExtra("user_coupon_id", user_coupon_id)
                            .putExtra("auId", myShopBean.auId)
                            .putExtra("address_id", myShopBean.addressId));
                } else {
                    getPay(rootView, user_coupon_id, myShopBean.addressId, myShopBean.auId, 3);
                }
                break;

            case R.id.ll_youhui:
                // The coupon picker opens only when the summary's user_coupon is non-zero;
                // otherwise the tap does nothing. Its result comes back under 10010.
                if (jieSuanBean.user_coupon != 0)
                    startActivityForResult(new Intent(getContext(), DaiJinQuanActivity.class).putExtra("from", "from"), 10010);
                break;
            case R.id.ll_address:
                startActivityForResult(new Intent(getContext(), MyShopActivity.class).putExtra("from", "jiesuan"), 10001);
                break;
            case R.id.tv_add:
                // No result is requested here, so a pick made on that screen can reach this one
                // only through the XUANZESHOUHUODIZHI broadcast handled in
                // createLocalBroadcastManager.
                startActivity(new Intent(getContext(), MyShopActivity.class).putExtra("from", "jiesuan"));
                break;
            case R.id.ll_type:
                // A xian of 0 stops here with a toast and leaves tv_type unchanged.
                if (jieSuanBean.xian == 0) {
                    ToolsUtils.toast(getContext(), "没有更多支付类型");
                    return;
                }
                leiXingPicker = new LeiXingPicker(this);
                leiXingPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        // The picked option is written straight into tv_type, and the submit
                        // branch later compares that text against "在线支付".
                        TextUtil.setText(tv_type, option);
                    }
                });
                leiXingPicker.show();
                break;
            case R.id.ll_produce:
                break;
        }
    }

    public void getPay(View view, String coupon_id, String addressId, String auid, int paytype) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // The coupon key is added only for a non-empty id, so an order with no coupon leaves it
        // out entirely.
        if (!StringUtil.isEmpty(coupon_id)) {
            map.put("user_coupon_id", coupon_id);
        }
        map.put("address_id", addressId);
        map.put("auId", auid);
        map.put("payment", paytype);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);

        HttpUtils.addorder(new SubscriberRes<RechargeBean>(view) {


            @Override
            public void onSuccess(RechargeBean rechargeBean) {
                ToolsUtils.toast(getContext(), "下单成功，商家正在配货");
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    @Override
    public void model(JieSuanBean jieSuanBean) {
        dismissDialog();
        this.jieSuanBean = jieSuanBean;
        // A missing address, or one with an empty name, shows the add prompt tv_add instead of the
        // address block; the two views are always toggled as a pair.
        if (jieSuanBean.address == null || StringUtil.isEmpty(jieSuanBean.address.name)) {
            ll_address.setVisibility(View.GONE);
            tv_add.setVisibility(View.VISIBLE);
        } else {
            ll_address.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
            TextUtil.setText(tv_shop, jieSuanBean.address.name);
            TextUtil.setText(tv_name, jieSuanBean.address.username);
            TextUtil.setText(tv_tel, jieSuanBean.address.usertel);
            TextUtil.setText(tv_address, jieSuanBean.address.store_address + jieSuanBean.address.address);
        }
        TextUtil.setText(tv_time, jieSuanBean.expecttime);

        if (jieSuanBean.user_coupon != 0) {
            TextUtil.setText(tv_youhui, "可用优惠券" + jieSuanBean.user_coupon + "张");
        }
        // A fresh layout manager and adapter are created on each call, so a second model call
        // replaces the goods strip instead of adding to it.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view.setLayoutManager(manager);
        ImageAdapter mCommonAdapter = new ImageAdapter(getContext());
        mCommonAdapter.setShowFooter(false);
        recycle_view.setAdapter(mCommonAdapter);
        mCommonAdapter.addDatas(jieSuanBean.goodslist, 1);
        TextUtil.setText(tv_num, "共" + jieSuanBean.goodslist.size() + "类");
        // All three price lines start at the raw, unformatted total_money with no coupon applied;
        // only onActivityResult formats them. Freight is shown without the currency sign.
        TextUtil.setText(tv_all_price, "￥" + jieSuanBean.total_money);
        TextUtil.setText(tv_xiaoji, "￥" + jieSuanBean.total_money);
        TextUtil.setText(tv_shifu, "￥" + jieSuanBean.total_money);
        TextUtil.setText(tv_yunfei, "" + jieSuanBean.freight);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs its own request code and result code together with non-null data; any
        // other combination, such as a picker closed without a result, leaves the screen
        // unchanged.
        if (requestCode == 10001 && resultCode == 111 && data != null) {
            // This has the same effect as the XUANZESHOUHUODIZHI broadcast: the picked shop fills
            // the address block and overrides jieSuanBean.address at submit.
            myShopBean = (MyShopBean) data.getSerializableExtra("MyShopBean");
            TextUtil.setText(tv_shop, myShopBean.name);
            TextUtil.setText(tv_name, myShopBean.names);
            TextUtil.setText(tv_tel, myShopBean.tel);
            TextUtil.setText(tv_address, myShopBean.store_address + myShopBean.address);
            ll_address.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
        } else if (requestCode == 10010 && resultCode == 222 && data != null) {
            daiJinQuanBean = (DaiJinQuanBean) data.getSerializableExtra("daijinquan");
            // A returned coupon with an empty coupon_id counts as choosing none, so the id is
            // cleared and both totals go back to the full amount.
            if (StringUtil.isEmpty(daiJinQuanBean.coupon_id)) {
                user_coupon_id = "";
                TextUtil.setText(tv_youhui, "有可用优惠券");
                TextUtil.setText(tv_xiaoji, "￥" + StringUtil.formatDouble(jieSuanBean.total_money));
                TextUtil.setText(tv_shifu, "￥" + StringUtil.formatDouble(jieSuanBean.total_money));
            } else {
                // The order carries the coupon's id field; coupon_id only decides which branch
                // runs.
                user_coupon_id = daiJinQuanBean.id;
                TextUtil.setText(tv_youhui, "-" + daiJinQuanBean.price);
                // The discount is always taken from total_money and not from the price on screen,
                // so picking another coupon replaces the earlier one instead of stacking. With a
                // total of 30 and a price of 10 the totals show formatDouble(20.0). With a total
                // of 8 and a price of 10 the difference is not above zero, so both show "￥0.00".
                // tv_all_price keeps the undiscounted total.
                if (jieSuanBean.total_money - daiJinQuanBean.price > 0) {
                    TextUtil.setText(tv_xiaoji, "￥" + StringUtil.formatDouble(jieSuanBean.total_money - daiJinQuanBean.price));
                    TextUtil.setText(tv_shifu, "￥" + StringUtil.formatDouble(jieSuanBean.total_money - daiJinQuanBean.price));
                } else {
                    TextUtil.setText(tv_xiaoji, "￥0.00");
                    TextUtil.setText(tv_shifu, "￥0.00");
                }
            }

        }
    }

    public BroadcastReceiver mItemViewListClickReceiver;//定义为全局，为了取消注册广播时引用
    public LocalBroadcastManager broadcastManager;//定义为全局

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced mActivity, and the identity check keeps this
        // teardown from clearing that newer reference.
        if (mActivity == this) {
            mActivity = null;
        }
        // The null check covers a destroy that happens before createLocalBroadcastManager has run.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        // LocalBroadcastManager delivers only intents sent within this process, even though the
        // action names carry the android.intent.action prefix.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();//选择性过滤包含有指定action，category，data的Intent   BroadcastReceiver的IntentFilter
        intentFilter.addAction("android.intent.action.JIESUAN");//string自定义action
        intentFilter.addAction("android.intent.action.XUANZESHOUHUODIZHI");//string自定义action
        mItemViewListClickReceiver = new BroadcastReceiver() {//创建对象
            @Override
            // 当action为我们在intentFilter写的action时，执行
            public void onReceive(Context context, Intent intent) {
                // JIESUAN reloads the summary through buycar; XUANZESHOUHUODIZHI carries a
                // MyShopBean extra and applies it exactly as result 10001 does.
                switch (intent.getAction()) {
                    case "android.intent.action.JIESUAN":
                        buycar(rootView);
                        break;
                    case "android.intent.action.XUANZESHOUHUODIZHI":
                        myShopBean = (MyShopBean) intent.getSerializableExtra("MyShopBean");
                        TextUtil.setText(tv_shop, myShopBean.name);
                        TextUtil.setText(tv_name, myShopBean.names);
                        TextUtil.setText(tv_tel, myShopBean.tel);
                        TextUtil.setText(tv_address, myShopBean.store_address + myShopBean.address);
                        ll_address.setVisibility(View.VISIBLE);
                        tv_add.setVisibility(View.GONE);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter); //注册广播接收器
    }


    /**
     * Re-fetches the cart summary but updates only the address when a named address comes back:
     * it replaces the shown block, jieSuanBean's address and any picked shop, so a submit uses the
     * address on screen. The rest of jieSuanBean and the price lines keep their earlier values.
     */
    public void buycar(View view) {

        HashMap<String, Object> map = new HashMap<>();

        map.put("userid", UserUtil.getUser().id);

        map.put("code", BaseApp.getModel().getToken());

        HttpUtils.buycar(new SubscriberRes<JieSuanBean>(view) {
            @Override
            public void onSuccess(JieSuanBean jieSuanBean) {
                if (jieSuanBean.address != null && !StringUtil.isEmpty(jieSuanBean.address.name)) {
                    // Updates the jieSuanBean that model stored instead of replacing it, so this
                    // step expects model to have delivered one first.
                    JieSuanActivity.this.jieSuanBean.address = jieSuanBean.address;
                    myShopBean = null;
                    ll_address.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.GONE);
                    TextUtil.setText(tv_shop, jieSuanBean.address.name);
                    TextUtil.setText(tv_name, jieSuanBean.address.username);
                    TextUtil.setText(tv_tel, jieSuanBean.address.usertel);
                    TextUtil.setText(tv_address, jieSuanBean.address.store_address + jieSuanBean.address.address);
                }
            }

            @Override
            public void completeDialog() {

            }

        }, HttpUtils.getMap(map));
    }
}

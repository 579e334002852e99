/*
 * Shows the user's orders in five OrderFragment tabs and runs the payment flow, which is started
 * by local broadcasts. initAllMembersView registers a receiver and then builds the pager. A
 * QUFUKUAN broadcast records an order_id and opens a payment popup, whose pay button calls getPay
 * with the chosen type. getPay asks the server through HttpUtils.orders_pay, then either treats
 * the order as settled, runs Alipay's PayTask on a worker thread whose result returns through
 * mHandler, or sends a WeChat pay request. A settled or successful Alipay payment restarts this
 * activity and broadcasts MYORDERSHUAXIN. onDestroy closes the popup and unregisters the receiver.
 */
package com.ixvafen.rfjh.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.MyViewPagerAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.RechargeBean;
import com.ixvafen.rfjh.fragment.OrderFragment;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.AuthResult;
import com.ixvafen.rfjh.utils.PayResult;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class MyOrderActivity extends ToolBarActivity {
    public MyViewPagerAdapter viewPagerAdapter;
    public  TabLayout mTabLayout;
    public  ViewPager mViewPager;
    public PopupWindow window;
    /**
     * Payment method picked in the popup, as branched on in getPay: 1 takes the Alipay path and 2
     * the WeChat path.
     */
    public int type = 1;

    /**
     * Set by every broadcast the receiver gets, and read when the popup's pay button is tapped.
     */
    public String order_id;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The receiver is registered before the pager and its fragments are built.
        createLocalBroadcastManager();
        mViewPager=(ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(
                getSupportFragmentManager());
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Page index and fragment argument match for the first four tabs only; the fifth page
        // (index 4) gets argument 5.
        viewPagerAdapter.addFragment(OrderFragment.newInstance(0),
                "全部");
        viewPagerAdapter.addFragment(OrderFragment.newInstance(1),
                "待付款");
        viewPagerAdapter.addFragment(OrderFragment.newInstance(2),
                "待发货");
        viewPagerAdapter.addFragment(OrderFragment.newInstance(3),
                "待收货");

        viewPagerAdapter.addFragment(OrderFragment.newInstance(5),
                "已完成");
        mTabLayout.addTab(mTabLayout.newTab());
        // A limit of 10 is above the five pages, so every fragment is kept once created instead of
        // being torn down on swipes.
        mViewPager.setOffscreenPageLimit(10);
        mViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager fills the tab strip from the adapter's pages, titled with the strings
        // passed to addFragment.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        Intent intent = getIntent();
        // position is a page index from 0 to 4, not a fragment argument: position 4 opens "已完成",
        // whose fragment was given 5.
        int position = intent.getIntExtra("position", 0);
        mViewPager.setCurrentItem(position);
    }


    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myorder;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 发起订单支付
     */
    public void getPay(View view, String order_id,int payment) {
        // "code" carries the session token from BaseApp's model, and payment is the type chosen in
        // the popup.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", UserUtil.getUser().id);
        map.put("order_id", order_id);
        map.put("payment", payment);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        // The loading dialog opened here is closed in both onSuccess and completeDialog.
        smallDialogLoading();
        HttpUtils.orders_pay(new SubscriberRes<RechargeBean>(view) {
            @Override
            public void onSuccess(RechargeBean rechargeBean) {
                // The payment popup is closed as soon as the server answers.
                if (window != null) {
                    window.dismiss();
                }
                dismissSmallDialogLoading();
                // payment is the type sent with the request, whatever the popup shows by now.
                if (payment == 1) {
                    // An empty orderString is treated as already paid, with no Alipay step: toast,
                    // a restart of this activity, and a MYORDERSHUAXIN broadcast so listeners
                    // refresh.
                    if (StringUtil.isEmpty(rechargeBean.orderString)) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(MyOrderActivity.class);
                        Intent intent = new Intent("android.intent.action.MYORDERSHUAXIN");
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                        localBroadcastManager.sendBroadcast(intent);
                    }else{
                        //支付宝支付
                        final String orderInfo = rechargeBean.orderString.replaceAll("amp;", ""); // 订单信息
                        Log.e("TAG",rechargeBean.orderString);
                        // orderInfo had every "amp;" removed above, so an "&amp;" in orderString
                        // reaches payV2 as "&".
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // the thread started below; the true argument asks it to show its
                                // own loading indicator.
                                PayTask alipay = new PayTask(MyOrderActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map goes to mHandler, which was created on the main
                                // thread, so the toast and navigation run on the UI thread.
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 在子线程中调用支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else if (payment == 2) {
                    //微信支付
                    if (StringUtil.isEmpty(rechargeBean.appid)) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(MyOrderActivity.class);
                        Intent intent = new Intent("android.intent.action.MYORDERSHUAXIN");
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                        localBroadcastManager.sendBroadcast(intent);
                    }else{
                        //调用支付
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(MyOrderActivity.this, null);
                        // The API object is created without an app id; the id from the server is
                        // registered on it before sendReq.
                        msgApi.registerApp(rechargeBean.appid); // 将该app注册到微信

                        PayReq req = new PayReq();
                        //支付参数
                        req.appId = rechargeBean.appid;
                        req.partnerId = rechargeBean.partnerid;
                        req.prepayId = rechargeBean.prepayid;
                        req.packageValue = rechargeBean.packages;
                        req.nonceStr = rechargeBean.noncestr;
                        req.timeStamp = rechargeBean.timestamp;
                        req.sign = rechargeBean.sign;
                        //发送调起微信的请求
                        msgApi.sendReq(req);
                    }

                }
            }
            @Override
            public void completeDialog() {
                // Hides the same loading dialog that onSuccess hides.
                dismissSmallDialogLoading();
            }

        }, HttpUtils.getMap(map));
    }
    /**
     * msg.what codes that tell handleMessage which result type msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2. getResult's value is discarded; only
                    // resultStatus decides success or failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(MyOrderActivity.class);
                        Intent intent = new Intent("android.intent.action.MYORDERSHUAXIN");
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付的弹出框
     *
     */
    private void showPopwindowPay() {

        // A fresh content view is inflated on every call, and all listeners below are bound to
        // that new view.
        LayoutInflater layoutInflaterCancel = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        final View pop = layoutInflaterCancel.inflate(R.layout.ui_pop_pay, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The PopupWindow itself is created once and reused, so later calls only swap its content.
        if (window == null) {
            window = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        window.setContentView(pop);
        // 设置弹出窗体可点击
        window.setFocusable(true);
        window.setTouchable(true);
        // 设置背景不为null才能触发外部
        window.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);
        window.setAnimationStyle(R.style.Animation_Popup);
        // tv_head is used as the anchor, and showing happens before the listeners are bound; both
        // run in the same main-thread call.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        ImageView iv_close = (ImageView) pop.findViewById(R.id.iv_close);
        ImageView iv_weixin = (ImageView) pop.findViewById(R.id.iv_weixin);
        ImageView iv_zhifubao = (ImageView) pop.findViewById(R.id.iv_zhifubao);
        LinearLayout ll_weixin = (LinearLayout) pop.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) pop.findViewById(R.id.ll_zhifubao);
        TextView tv_pay = (TextView) pop.findViewById(R.id.tv_pay);
        // Each opening starts with type 2 (WeChat), whatever was picked last time.
        type = 2;
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                iv_weixin.setImageResource(R.mipmap.xuanzhong);
                iv_zhifubao.setImageResource(R.mipmap.weixuanzhong);
                type = 2;
            }
        });
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_zhifubao.setImageResource(R.mipmap.xuanzhong);
                type = 1;
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads type and order_id at tap time, so the latest selection and the latest
                // broadcast's order are paid.
                getPay(rootView,order_id,type);
            }
        });
        // An empty listener makes ll_setting clickable, so it consumes taps on it.
        pop.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A PopupWindow still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (window != null) {
            window.dismiss();
        }
        if(mItemViewListClickReceiver != null){
            Log.e("TAG", "在onDestroy中广播已被杀死");
            // Pairs with registerReceiver in createLocalBroadcastManager; the same manager
            // instance is used for both.
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);//记得销毁广播。
        }
    }

    public LocalBroadcastManager broadcastManager;//创建广播管理器
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * 创建本地广播
     */
    public void createLocalBroadcastManager(){
        // One receiver handles both order actions that the fragments or other senders broadcast
        // locally.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());//创建广播管理器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.QUERENSHOUHUO");
        intentFilter.addAction("android.intent.action.QUFUKUAN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // order_id is replaced for either action before the switch, so a QUERENSHOUHUO
                // broadcast also changes which order a later pay tap uses.
                order_id = intent.getStringExtra("order_id");
                switch (intent.getAction()) {
                    case "android.intent.action.QUERENSHOUHUO":
                        break;
                    case "android.intent.action.QUFUKUAN":
                        // Only QUFUKUAN causes any visible change: it opens the payment popup for
                        // the received order_id.
                        showPopwindowPay();
                        break;

                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);//开启广播
    }
}

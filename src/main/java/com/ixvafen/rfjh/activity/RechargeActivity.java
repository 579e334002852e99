/*
 * Order payment screen: it shows the amount passed in the intent, lets the user choose between two
 * payment methods and asks the presenter for payment parameters. The presenter's answer comes back
 * through model, which either starts an Alipay PayTask on a worker thread or sends a WeChat
 * PayReq. The Alipay result returns to the main thread through mHandler, which shows a toast and
 * sends the local HAVEBUY broadcast. initAllMembersView must run before message, because it reads
 * the coupon, address and auId extras that getPay sends.
 */
package com.ixvafen.rfjh.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.RechargeBean;
import com.ixvafen.rfjh.presenter.RechargePresenter;
import com.ixvafen.rfjh.utils.AuthResult;
import com.ixvafen.rfjh.utils.PayResult;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.Map;

public class RechargeActivity extends ToolBarActivity<RechargePresenter> implements EntityView<RechargeBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay;
    }

    @Override
    protected String provideTitle() {
        return "订单支付";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    /**
     * Set to this instance in initAllMembersView and not cleared here, so it keeps pointing at the
     * last one created.
     */
    public static AppCompatActivity mActivity;
    public String order_id;
    TextView tv_price;
    TextView tv_prices;
    public String user_coupon_id;
    public String money;
    public String address_id;
    public String auId;
    /**
     * Message.what codes that mHandler switches on; the pay code is set by the worker thread in
     * model.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public boolean isPay;
    ImageView iv_zhifubao;
    ImageView iv_weixin;
    /**
     * 1 selects the ll_alipay branch and 2 the ll_weixin branch. It defaults to 1, so tapping
     * ll_pay without touching either row pays by Alipay.
     */
    public int type = 1;
    /**
     * The type sent with the last pay request, which model() branches on.
     */
    public int payType;
    TextView tv_type;
    TextView tv_money;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        // If the money extra is absent, string concatenation below writes "￥null" and
        // "(订单金额￥null)" into the price views.
        money = intent.getStringExtra("money");
        user_coupon_id = intent.getStringExtra("user_coupon_id");
        address_id = intent.getStringExtra("address_id");
        auId=intent.getStringExtra("auId");
        TextUtil.setText(tv_money,money);
        TextUtil.setText(tv_price, "￥" + money);
        TextUtil.setText(tv_prices, "(订单金额￥" + money + ")");
    }

    /**
     * Target of all three row clicks. The two method rows only swap the icons and label and set
     * type; only ll_pay starts a request.
     */
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                iv_zhifubao.setImageResource(R.mipmap.xuanzhong);
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                TextUtil.setText(tv_type, "支付宝支付");
                type = 1;
                break;
            case R.id.ll_weixin:
                iv_zhifubao.setImageResource(R.mipmap.weixuanzhong);
                iv_weixin.setImageResource(R.mipmap.xuanzhong);
                TextUtil.setText(tv_type, "微信支付");
                type = 2;
                break;
            case R.id.ll_pay:
                // Copied before the request goes out, so tapping the other method row while
                // waiting does not change which branch model takes.
                payType = type;
                presenter.getPay(rootView, user_coupon_id, address_id, auId,type);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Branches on payType, the type sent with getPay, even if the user has picked the other
     * method while the request was on its way. An empty orderString or appid counts as already
     * paid: it shows the success toast and sends the HAVEBUY broadcast without any SDK call.
     */
    @Override
    public void model(RechargeBean rechargeBean) {
        if (payType == 1) {
            if (StringUtil.isEmpty(rechargeBean.orderString)) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.intent.action.HAVEBUY");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            } else {
                // Undoes HTML escaping of "&", e.g. "a=1&amp;b=2" becomes "a=1&b=2". Any other
                // "amp;" in the string is removed as well.
                final String orderInfo = rechargeBean.orderString.replaceAll("amp;", "");
                Log.e("TAG", rechargeBean.orderString);
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on this
                        // new thread and not on the UI thread.
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        // The result map cannot update the UI from this thread, so it is posted to
                        // mHandler, which unpacks it as SDK_PAY_FLAG.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else if (payType == 2) {
            if (StringUtil.isEmpty(rechargeBean.appid)) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.intent.action.HAVEBUY");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            } else {
                // The API is created without an app id and then registered with the id from the
                // server response, so every pay uses whatever appid the bean carries.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
                wxApi.registerApp(rechargeBean.appid);
                // Each field is copied as received; packages goes into packageValue. Nothing in
                // this method waits for or reads the outcome of sendReq.
                PayReq request = new PayReq();
                request.appId = rechargeBean.appid;
                request.partnerId = rechargeBean.partnerid;
                request.prepayId = rechargeBean.prepayid;
                request.packageValue = rechargeBean.packages;
                request.nonceStr = rechargeBean.noncestr;
                request.timeStamp = rechargeBean.timestamp;
                request.sign = rechargeBean.sign;
                wxApi.sendReq(request);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent("android.intent.action.HAVEBUY");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    } else {
                        // Any status other than "9000" opens MyOrderActivity, and HAVEBUY is
                        // broadcast on this path too, so receivers hear about both success and
                        // failure.
                        startActivity(MyOrderActivity.class);
                        Intent intent = new Intent("android.intent.action.HAVEBUY");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Both auth toasts show the auth code, on success and on failure alike.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}

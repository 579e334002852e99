/*
 * Places an order for payment using a chosen address, a payment method and an optional coupon, and
 * hands the server's RechargeBean to the view through model. A small loading dialog opens before
 * the request and is dismissed in both callbacks, so it closes whether or not onSuccess runs.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.RechargeBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.HashMap;

public class RechargePresenter extends BasePresenter<EntityView<RechargeBean>> {
    /**
     * 功能：立即支付
     */
    public void getPay(View rootView, String user_coupon_id, String address_id, String auId, int payment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // When StringUtil.isEmpty reports the coupon id as empty, the "user_coupon_id" key is left
        // out entirely rather than sent blank.
        if (!StringUtil.isEmpty(user_coupon_id)) {
            map.put("user_coupon_id", user_coupon_id);
        }
        map.put("address_id", address_id);
        map.put("auId", auId);
        // payment goes out as the int given by the caller; no range check is made here.
        map.put("payment", payment);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<RechargeBean> subscriber = new SubscriberRes<RechargeBean>(rootView) {
            @Override
            public void onSuccess(RechargeBean beans) {
                view.dismissSmallDialogLoading();
                view.model(beans);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
        view.smallDialogLoading();
        HttpUtils.addorder(subscriber, HttpUtils.getMap(map));
    }
}

/*
 * Fetches one order's details by order_id through HttpUtils.order_xiang and passes the
 * OrderDegitalBean to the view. No loading dialog is opened, so completeDialog is left empty.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.OrderDegitalBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.HashMap;

/**
 * 订单
 *
 */
public class OrderDegitalPresenter extends BasePresenter<EntityView<OrderDegitalBean>> {

    public void order_xiang(View v, String order_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userId", UserUtil.getUser().id);
        data.put("order_id", order_id);
        data.put("code", BaseApp.getModel().getToken());
        // The user id is sent under both "userId" and "userid", together with the token.
        data.put("userid", UserUtil.getUser().id);
        HttpUtils.order_xiang(new SubscriberRes<OrderDegitalBean>(v) {
            @Override
            public void onSuccess(OrderDegitalBean model) {
                view.model(model);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(data));
    }
}

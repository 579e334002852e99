/*
 * Fetches one order's detail and shows its goods as a single list page, so getList ignores its
 * page and rows arguments. The count passed to addNews is always 1. setOrder_id must be called
 * first, because the id is sent as "order_id" together with the user id and the token.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.OrderDegitalBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.HashMap;

public class PingJiaPresenter extends ListPresenter<ArrayView<ProductBean>> {

    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUser().id);
        map.put("order_id", order_id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<OrderDegitalBean> subscriber = new SubscriberRes<OrderDegitalBean>(rootView) {
            @Override
            public void onSuccess(OrderDegitalBean bean) {
                view.addNews(bean.goods,1);
            }

            // No progress indicator is hidden here, unlike the other list presenters, so nothing
            // is undone on this path.
            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.order_xiang(subscriber, HttpUtils.getMap(map));
    }
}

/*
 * Loads the user's orders page by page, filtered by a type value, and offers cancel and delete
 * actions that each post one order to the server. Every request carries the user id from UserUtil
 * and the token from BaseApp's model under "code". setType should run before getList, because the
 * field starts at 0 and is sent as it stands. The cancel and delete actions show a dialog before
 * sending, dismiss it from either callback, and on success reload the first page of the list.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.OrderBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderPresenter extends ListPresenter<ArrayView<OrderBean>> {
    /**
     * Order category sent as "type" with each list request; 0 until setType is called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Sends the page number as "p" and the page size as "num", then hands the returned page
     * content and the server's total count to the view's addNews.
     */
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("p", page);
        map.put("num", rows);
        map.put("type", type);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<ArrayBean<OrderBean>> subscriber = new SubscriberRes<ArrayBean<OrderBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<OrderBean> orderBeanArrayBean) {
                view.hideProgress();
                view.addNews(orderBeanArrayBean.content, orderBeanArrayBean.count);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
        HttpUtils.myorder(subscriber, HttpUtils.getMap(map));
    }

    /**
     * The parameter named view shadows the presenter's view field, which is why the field is
     * reached as this.view and OrderPresenter.this.view. The parameter only goes to the
     * subscriber's constructor.
     */
    public void cancel_order(View view, String order_id) {


        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("order_id", order_id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<ArrayList<String>> subscriber = new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                OrderPresenter.this.view.dismissDialog();
                // A successful cancel reloads from page 1 with up to 100 rows, so the list shows
                // the order's new state.
                getList(rootView, 1, 100);
            }

            @Override
            public void completeDialog() {
                OrderPresenter.this.view.dismissDialog();
            }
        };
        this.view.showDialog();
        HttpUtils.cancel_order(subscriber, HttpUtils.getMap(map));
    }

    /**
     * Works like cancel_order, but sends the order under the key "order" instead of "order_id".
     */
    public void del_order(View view, String order) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("order", order);
        map.put("code", BaseApp.getModel().getToken());
        SubscriberRes<ArrayList<String>> subscriber = new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                OrderPresenter.this.view.dismissDialog();
                getList(rootView, 1, 100);
            }

            @Override
            public void completeDialog() {
                OrderPresenter.this.view.dismissDialog();
            }
        };
        this.view.showDialog();
        HttpUtils.del_order(subscriber, HttpUtils.getMap(map));
    }
}

/*
 * Fetches the detail of one goods item and adds items to the cart. setGoodsId must be called
 * before shopdetail, because the request sends that field. After a successful add, add_cart calls
 * shopdetail again, so the view receives a new model fetched after the change.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.DegitalBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class DegitalPresenter extends BasePresenter<EntityView<DegitalBean>> {
    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void shopdetail(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("goodsId", goodsId);
        map.put("code", BaseApp.getModel().getToken());
        HttpUtils.shopdetail(new SubscriberRes<DegitalBean>(rootView) {
            @Override
            public void onSuccess(DegitalBean bean) {
                // Both callbacks dismiss the loading dialog, although this class never shows it.
                view.dissmissDialogLoading();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dissmissDialogLoading();
            }
        }, HttpUtils.getMap(map));
    }

    public void add_cart(View rootView, String id, int num, String name, String img) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        map.put("num", num);
        // name and img are sent only when num is 1. For num 2, only id and num go with the user
        // fields.
        if (num == 1) {
            map.put("name", name);
            map.put("img", img);
        }
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.add_cart(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> bean) {
                shopdetail(rootView);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

}

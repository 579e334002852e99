/*
 * Loads a paged product list, optionally filtered by typeId, and lets the user add items to the
 * cart or set a reminder from it. getList fills the ArrayView with products and hands the returned
 * category list to the ShopClassleiAdapter, so setShopClassAdapter must be called before the first
 * successful load. add_cart and add_tis both reload page 1 with 20 items after success. add_cart
 * also sends the ADDCAR action through LocalBroadcastManager.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.rfjh.adapter.ShopClassleiAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class BaoPinPresenter extends ListPresenter<ArrayView<ProductBean>> {

    /**
     * Receives the category list on every successful getList and stays null until
     * setShopClassAdapter is called.
     */
    private ShopClassleiAdapter shopClassAdapter;
    /**
     * When StringUtil.isEmpty reports this empty, the typeId parameter is left out and the list is
     * not filtered by category.
     */
    public String typeId;

    public void setShopClassAdapter(ShopClassleiAdapter shopClassAdapter) {
        this.shopClassAdapter = shopClassAdapter;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void getList(View inflate, int page, int num) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("p", page);
        map.put("num", num);
        if (!StringUtil.isEmpty(typeId)) {
            map.put("typeId", typeId);
        }
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        // The small loading dialog started here is dismissed in both onSuccess and completeDialog,
        // together with the progress indicator.
        view.smallDialogLoading();
        HttpUtils.new_goods(new SubscriberRes<ArrayBean<ProductBean>>(inflate) {

            @Override
            public void onSuccess(ArrayBean<ProductBean> arrayBean) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                // A null body leaves both the product list and the categories untouched; otherwise
                // addNews gets the page items and the server's total count.
                if (arrayBean != null) {
                    view.addNews(arrayBean.content, arrayBean.count);
                    shopClassAdapter.addDatas(arrayBean.type, 1);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }
        }, HttpUtils.getMap(map), 2);
    }

    public void add_cart(View inflate, String goods_id, int num, String name, String img) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", goods_id);
        map.put("num", num);

        // num == 1 marks a new cart entry, so name and img are sent only then; any other quantity
        // sends just the id and num.
        if (num == 1) {
            //  新增
            map.put("name", name);
            map.put("img", img);
        }

        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.add_cart(new SubscriberRes<ArrayList<String>>(inflate) {

            @Override
            public void onSuccess(ArrayList<String> data) {

                // Reloads from page 1 with 20 items after the cart change, then notifies local
                // ADDCAR receivers.
                getList(rootView, 1, 20);

                Intent intent = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }

    /**
     * 设置提醒
     *
     * @param inflate
     * @param goods_id
     * @param type
     */
    public void add_tis(View inflate, String goods_id, int type) {
        // The type value is forwarded unchanged, and the success toast always says the reminder
        // was set, whatever type was sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("goods_id", goods_id);
        map.put("type", type);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.add_tis(new SubscriberRes<ArrayList<String>>(inflate) {

            @Override
            public void onSuccess(ArrayList<String> data) {

                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "设置提醒成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }
}

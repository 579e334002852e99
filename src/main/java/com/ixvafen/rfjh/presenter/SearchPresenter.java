/*
 * Searches products by name page by page, refreshes the cart badge after each successful search,
 * and adds items to the cart. goodsName must be set before getList, since an empty name sends no
 * request at all. tv_count and fl_car must be set before a search succeeds, because parameter
 * writes to both. After add_cart succeeds the search reruns from page 1, which in turn refreshes
 * the badge again.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchPresenter extends ListPresenter<ArrayView<ProductBean>> {
    private String goodsName;
    private int type;
    /**
     * Public, so callers can assign typeId directly as well as through setTypeId.
     */
    public String typeId;
    private ImageView iv_image;
    private TextView tv_count;
    private FrameLayout fl_car;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIv_image(ImageView iv_image) {
        this.iv_image = iv_image;
    }

    public void setTv_count(TextView tv_count) {
        this.tv_count = tv_count;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFl_car(FrameLayout fl_car) {
        this.fl_car = fl_car;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        // With an empty name the method returns without touching the view, so any progress
        // indicator the caller started is not hidden here.
        if (!StringUtil.isEmpty(goodsName)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("name", goodsName);
            map.put("p", page);
            map.put("num", rows);
            map.put("code", BaseApp.getModel().getToken());
            map.put("userid", UserUtil.getUser().id);
            SubscriberRes<ArrayBean<ProductBean>> subscriber = new SubscriberRes<ArrayBean<ProductBean>>(rootView) {
                @Override
                public void onSuccess(ArrayBean<ProductBean> bean) {
                    view.hideProgress();
                    // Each successful search fires a separate request for the cart count before
                    // its results are added.
                    parameter(rootView);
                    if (bean != null) {
                        view.addNews(bean.content, bean.count);
                    }
                    // A count of zero shows a toast as well as passing the empty page on; a null
                    // body does neither.
                    if (bean != null && bean.count == 0){
                        ToolsUtils.toast(view.getContext(),"\u672a\u641c\u7d22\u5230\u76f8\u5173\u4ea7\u54c1");
                    }
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
            HttpUtils.sou_ye(subscriber, HttpUtils.getMap(map));
        }
    }

    /**
     * name and img are sent only when num is 1. For example, num 3 sends only userid, id, num and
     * code.
     */
    public void add_cart(View rootView, String id, int num, String name, String img) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        map.put("num", num);
        if (num == 1) {
            map.put("name", name);
            map.put("img", img);
        }
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<ArrayList<String>> subscriber = new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                // Reruns the current search from page 1 with 20 rows; if goodsName is empty,
                // nothing is sent.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.add_cart(subscriber, HttpUtils.getMap(map));
    }

    /**
     * 功能：函数集合
     */
    public void parameter(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<UserBean> subscriber = new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                // Appending an empty string turns the int into text; for example, 4 becomes "4".
                TextUtil.setText(tv_count, userBean.carcount + "");
                if (userBean.carcount > 0) {
                    fl_car.setVisibility(View.VISIBLE);
                    tv_count.setVisibility(View.VISIBLE);
                } else {
                    fl_car.setVisibility(View.GONE);
                    tv_count.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.parameter(subscriber, HttpUtils.getMap(map));
    }
}

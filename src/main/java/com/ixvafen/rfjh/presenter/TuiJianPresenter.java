/*
 * Loads a paged product list for an optional category, fills a header image and the category
 * adapter, and keeps a cart badge in step with the server. Each successful getList calls
 * parameter, which fetches the cart count and shows or hides the badge and its frame. add_cart
 * adds a product and then reloads the first page of 20, which in turn refreshes the badge. The
 * image view, adapter, count text and cart frame are held as fields and must be set through their
 * setters before a load succeeds.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.rfjh.adapter.ShopClassleiAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class TuiJianPresenter extends ListPresenter<ArrayView<ProductBean>> {
    /**
     * Category filter. When it is null or empty, typeId is left out of the request.
     */
    public String typeId;
    private ImageView iv_image;
    private ShopClassleiAdapter shopClassAdapter;
    private TextView tv_count;
    /**
     * Passed unchanged to HttpUtils.new_goods as its last argument.
     */
    private int type;
    private FrameLayout fl_car;

    public void setIv_image(ImageView iv_image) {
        this.iv_image = iv_image;
    }

    public void setShopClassAdapter(ShopClassleiAdapter shopClassAdapter) {
        this.shopClassAdapter = shopClassAdapter;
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
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("p", p);
        map.put("num", num);
        if (!StringUtil.isEmpty(typeId)) {
            map.put("typeId", typeId);
        }
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        view.smallDialogLoading();
        HttpUtils.new_goods(new SubscriberRes<ArrayBean<ProductBean>>(rootView) {
            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(ArrayBean<ProductBean> bean) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                // parameter runs before the null check, so the badge refreshes even when the reply
                // body is null.
                parameter(rootView);
                if (bean == null) {
                    return;
                }
                view.addNews(bean.content, bean.count);
                // An empty img hides the header image. Otherwise the image is made visible and
                // loaded through TextUtil.getImagePath.
                if (StringUtil.isEmpty(bean.img)) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                    TextUtil.getImagePath(view.getContext(), bean.img, iv_image, 3);
                }
                shopClassAdapter.addDatas(bean.type, 1);
            }
        }, HttpUtils.getMap(map), type);
    }

    public void add_cart(View rootView, String id, int num,String name,String img) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        map.put("num",num);
        // name and img are sent only when num is 1. Any other quantity sends just id and num.
        if(num==1){
            map.put("name",name);
            map.put("img",img);
        }
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.add_cart(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                // Reloading page 1 with 20 items also triggers parameter, so the badge shows the
                // new cart count.
                getList(rootView, 1, 20);
            }
        }, HttpUtils.getMap(map));
    }


    public void parameter(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.parameter(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(UserBean userBean) {
                TextUtil.setText(tv_count, userBean.carcount + "");
                // A carcount of 3 sets the text to 3 and makes the badge and frame visible. A
                // count of 0 or less hides both, though the text is still set.
                if (userBean.carcount > 0) {
                    fl_car.setVisibility(View.VISIBLE);
                    tv_count.setVisibility(View.VISIBLE);
                } else {
                    fl_car.setVisibility(View.GONE);
                    tv_count.setVisibility(View.GONE);
                }

            }
        }, HttpUtils.getMap(map));
    }
}

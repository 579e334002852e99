/*
 * Loads the current user's coupons for a list screen and passes them to the view in one batch.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.DaiJinQuanBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.HashMap;

public class DaiJinQuanPresenter extends ListPresenter<ArrayView<DaiJinQuanBean>> {
    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("p", p);
        // The num argument is ignored and 1000 is always sent, so one request asks for up to 1000
        // coupons.
        map.put("num", 1000);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.coupon(new SubscriberRes<ArrayBean<DaiJinQuanBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<DaiJinQuanBean> bean) {
                // A null reply adds nothing. Otherwise the coupon list goes to addNews with 1 as
                // its second argument, whatever the reply holds.
                if (bean != null)
                    view.addNews(bean.coupon, 1);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}

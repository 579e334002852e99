/*
 * Loads the comments for one product page by page. setGoodsId supplies the product id, and each
 * response's comment list and total count go to the view's addNews. The user id and the token go
 * with every request.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.PingBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.HashMap;

public class PingPresenter extends ListPresenter<ArrayView<PingBean>> {
    /**
     * Product id sent as "goodsId"; it is null until setGoodsId is called.
     */
    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUser().id);
        map.put("goodsId", goodsId);
        map.put("p", page);
        map.put("num", rows);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<ArrayBean<PingBean>> subscriber = new SubscriberRes<ArrayBean<PingBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<PingBean> pingBeanArrayBean) {
                view.hideProgress();
                // A null body still hides the progress indicator above, but it adds nothing to the
                // list.
                if (pingBeanArrayBean != null) {
                    view.addNews(pingBeanArrayBean.comment, pingBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
        HttpUtils.quanbuping(subscriber, HttpUtils.getMap(map));
    }
}

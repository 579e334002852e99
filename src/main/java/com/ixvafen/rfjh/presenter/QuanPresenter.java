/*
 * Loads the coupon list and the banner slides in one request, and lets the user claim a coupon,
 * after which both are fetched again. The banner widget must be handed over through setCb_banner
 * before getList succeeds, because the slide images are applied to that field. The page and rows
 * arguments are not sent, so the coupons arrive as one page with a count of 1.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.QiangBean;
import com.ixvafen.rfjh.beans.QuanBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuanPresenter extends ListPresenter<ArrayView<QuanBean>> {

    private ConvenientBanner cb_banner;

    public void setCb_banner(ConvenientBanner cb_banner) {
        this.cb_banner = cb_banner;
    }

    @Override
    public void getList(View v, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<QiangBean> subscriber = new SubscriberRes<QiangBean>(v) {
            @Override
            public void onSuccess(QiangBean qiangBean) {
                view.dissmissDialogLoading();
                view.addNews(qiangBean.coupon, 1);
                // Slides are optional: a null or empty list leaves the banner untouched, so it
                // keeps whatever images it already had.
                if (qiangBean.slide != null){
                    List<String> images = new ArrayList<>();
                    if (qiangBean.slide.size() > 0) {
                        // Only each slide's imagepath is kept, in order; for example, three slides
                        // give a three-entry list for ToolsUtils.initBannerSetting.
                        for (int i = 0; i < qiangBean.slide.size(); i++) {
                            images.add(qiangBean.slide.get(i).imagepath);
                        }
                        ToolsUtils.initBannerSetting(cb_banner, images);
                    }
                }

            }

            @Override
            public void completeDialog() {
                view.dissmissDialogLoading();
            }
        };
        HttpUtils.make_coupon(subscriber, HttpUtils.getMap(map));
    }

    /**
     * 功能：领取优惠券
     */
    public void makes_coupon(View rootView, String coupon_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("coupon_id", coupon_id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<ArrayList<String>> subscriber = new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                // A successful claim refreshes both the coupons and the banner. The 1 and 20 are
                // not sent by getList, so only the refresh itself matters.
                getList(rootView, 1, 20);
            }

            // Claiming shows no loading indicator, so there is nothing to hide here.
            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.makes_coupon(subscriber, HttpUtils.getMap(map));
    }
}

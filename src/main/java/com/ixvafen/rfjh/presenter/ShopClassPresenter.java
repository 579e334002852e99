/*
 * Backs a shop page that shows either the home feed (index) or the product list of one class
 * (shoplist), both delivered to the view as a HomeBean through model. add_cart and add_tis take a
 * from flag that picks which of the two to reload after success. shoplist only runs once
 * setClassId has stored a non-zero class. Its loader depends on the static
 * MainActivity.shopListLoaded marker shared across the app. del_cart does not reload here; it only
 * broadcasts SHUAXINALL and ADDCAR.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.HomeBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopClassPresenter extends BasePresenter<EntityView<HomeBean>> {
        /**
         * 0 means no class is chosen, and shoplist does nothing until setClassId stores a non-zero
         * id.
         */
        private  int classId=0;
        public void setClassId(int classId){
            this.classId=classId;
        }

        /**
         * Always fetches page 1 with 20 items. The loading dialog is closed both in completeDialog
         * and in onSuccess.
         */
        public void index(View rootView) {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("userid", UserUtil.getUser().id);
            objectMap.put("p", 1);
            objectMap.put("num", 20);
            objectMap.put("code", BaseApp.getModel().getToken());
            objectMap.put("userid", UserUtil.getUser().id);
            HttpUtils.index(new SubscriberRes<HomeBean>(rootView) {
                @Override
                public void completeDialog() {
                    view.dissmissDialogLoading();
                }

                @Override
                public void onSuccess(HomeBean homeBean) {
                    view.dissmissDialogLoading();
                    view.model(homeBean);
                }
            }, HttpUtils.getMap(objectMap));
        }

    public void shoplist(View rootView) {
          // The guard is checked on every call. Reloads from add_cart or add_tis with from other
          // than 1 therefore do nothing while classId is 0.
          if (classId!=0){
              Map<String, Object> objectMap = new HashMap<>();
              objectMap.put("userid", UserUtil.getUser().id);
              objectMap.put("classId", classId);
              objectMap.put("p", 1);
              objectMap.put("num", 100);
              objectMap.put("code", BaseApp.getModel().getToken());
              objectMap.put("userid", UserUtil.getUser().id);
              // MainActivity.shopListLoaded is empty until the first successful load sets it. So
              // the first call shows no small dialog, and later calls do.
              if (!StringUtil.isEmpty(MainActivity.shopListLoaded)) {
                  view.smallDialogLoading();
              }
              HttpUtils.shoplist(new SubscriberRes<HomeBean>(rootView) {
                  @Override
                  public void completeDialog() {
                      // Uses the same check as before the call, so the dialog is only closed when
                      // one was shown.
                      if (!StringUtil.isEmpty(MainActivity.shopListLoaded)) {
                          view.dismissSmallDialogLoading();
                      }
                  }

                  @Override
                  public void onSuccess(HomeBean homeBean) {
                      // This check runs before the marker is set below. The first success
                      // therefore closes nothing, matching the missing dialog on that call.
                      if (!StringUtil.isEmpty(MainActivity.shopListLoaded)) {
                          view.dismissSmallDialogLoading();
                      }
                      // Any non-empty value marks the list as loaded. Because the field is static
                      // on MainActivity, the marker outlives this presenter instance.
                      MainActivity.shopListLoaded = "yijiaxian";
                      view.model(homeBean);
                  }
              }, HttpUtils.getMap(objectMap));
          }
    }

    /**
     * 加入购物车
     */
    public void add_cart(View rootView, String id, int num,String name,String img,final int from) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUser().id);
        objectMap.put("id", id);
        objectMap.put("num", num);
        // name and img are sent only when num is exactly 1.
        if (num==1){
            objectMap.put("name",name);
            objectMap.put("img",img);
        }
        objectMap.put("code", BaseApp.getModel().getToken());
        objectMap.put("userid", UserUtil.getUser().id);
        HttpUtils.add_cart(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                // from chooses the feed to refresh: 1 reloads index, and any other value reloads
                // shoplist, which also needs a non-zero classId.
                if (from==1){
                    index(rootView);
                }else {
                    shoplist(rootView);
                }
                // ADDCAR is broadcast after every successful add so cart-related receivers can
                // update.
                Intent shuaxin_ = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(shuaxin_);//发送本地广播
            }
        }, HttpUtils.getMap(objectMap));
    }
    /**
     * 购物车加提醒
     */
    public void add_tis(View rootView, String goods_id, final int type,final int from) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUser().id);
        objectMap.put("goods_id", goods_id);
        objectMap.put("type", type);
        objectMap.put("code", BaseApp.getModel().getToken());
        HttpUtils.add_tis(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                if (from==1){
                    index(rootView);
                }else {
                    shoplist(rootView);
                }
                // The same success toast is shown whatever type is. The reload choice follows from
                // exactly as in add_cart.
                ToolsUtils.toast(view.getContext(),"设置提醒成功");
            }
        }, HttpUtils.getMap(objectMap));
    }
    //	删除购物车
    public void del_cart(View rootView, String cart_id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUser().id);
        objectMap.put("ids", cart_id);
        objectMap.put("code", BaseApp.getModel().getToken());
        objectMap.put("userid", UserUtil.getUser().id);
        HttpUtils.del_cart(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                // No list reload happens here; refreshing is left to receivers of SHUAXINALL and
                // ADDCAR.
                Intent shuaxin = new Intent("android.intent.action.SHUAXINALL");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(shuaxin);//发送本地广播
                Intent shuaxin_ = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(shuaxin_);//发送本地广播
            }
        }, HttpUtils.getMap(objectMap));
    }
}

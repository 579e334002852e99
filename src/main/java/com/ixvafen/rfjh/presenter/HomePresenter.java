/*
 * Drives the home screen list and the cart and reminder actions on its products. getList fetches
 * the index data, keeps the whole reply in homeBean, and passes only the recommend section to the
 * list. After success, add_cart and add_tis reload the first page of 20 items. The cart actions
 * also broadcast ADDCAR through LocalBroadcastManager, and del_cart sends SHUAXINALL as well, so
 * receivers registered for those actions are told.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.HomeBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePresenter extends ListPresenter<ArrayView<ProductBean>> {
    /**
     * The last index reply, public so callers can read sections other than recommend. It is null
     * until the first success and is replaced by each later one, including a null reply.
     */
    public HomeBean homeBean;

    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("p", p);
        map.put("num", num);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.index(new SubscriberRes<HomeBean>(rootView) {
            @Override
            public void onSuccess(HomeBean bean) {
                homeBean = bean;
                view.hideProgress();
                view.dissmissDialogLoading();
                // An empty reply or one without recommend adds nothing; recommend's count is passed
                // as the total.
                if (bean != null && bean.recommend != null) {
                    view.addNews(bean.recommend.content, bean.recommend.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dissmissDialogLoading();
            }
        }, HttpUtils.getMap(map));
    }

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
        HttpUtils.add_cart(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> bean) {
                // The reload always restarts at page 1 with 20 items, whatever page size was used
                // before.
                getList(rootView, 1, 20);
                Intent intent = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void add_tis(View rootView, String goods_id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("goods_id", goods_id);
        map.put("type", type);
        map.put("code", BaseApp.getModel().getToken());
        // type is passed to the server unchanged. Success reloads the first page and confirms with
        // a toast.
        HttpUtils.add_tis(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> bean) {
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "设置提醒成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    /**
     * ids goes to the server as a single string. The list is not reloaded here, and the only
     * follow-up is the two local broadcasts.
     */
    public void del_cart(View rootView, String ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("ids", ids);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.del_cart(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> bean) {
                Intent intent = new Intent("android.intent.action.SHUAXINALL");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                Intent intent1 = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent1);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}

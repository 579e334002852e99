/*
 * Pages through the user's notifications and offers two write actions: mark all as read, and
 * delete one by pushId. On success, both write calls send a local broadcast with the action
 * "android.intent.action.SHUAXINTONGZHI" instead of reloading the list themselves, so refreshing
 * is left to any receiver listening for that action. Only getList opens a loading dialog, and both
 * of its callbacks close it.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.NoticeBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通知页面
 */

public class NoticePresenter extends ListPresenter<ArrayView<NoticeBean>> {

    @Override
    public void getList(View v, int p, int m) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", UserUtil.getUser().id);
        data.put("p", p);
        data.put("num", m);
        data.put("code", BaseApp.getModel().getToken());
        view.smallDialogLoading();
        HttpUtils.servernotice(new SubscriberRes<ArrayBean<NoticeBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<NoticeBean> model) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                // A null response only clears the loading indicators and adds nothing.
                if (model != null) {
                    view.addNews(model.content, model.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }
        }, HttpUtils.getMap(data));
    }

    public void readall(View v) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", UserUtil.getUser().id);
        data.put("code", BaseApp.getModel().getToken());
        HttpUtils.readall(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                // LocalBroadcastManager delivers this only within the app process, to receivers
                // registered with it for this exact action string. Receivers registered directly
                // on a Context are not reached.
                Intent intent = new Intent("android.intent.action.SHUAXINTONGZHI");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(data));
    }

    public void delnotice(View v, String pushId) {
        HashMap<String, Object> data = new HashMap<>();
        // pushId identifies the single notification to delete.
        data.put("pushId", pushId);
        data.put("userid", UserUtil.getUser().id);
        data.put("code", BaseApp.getModel().getToken());
        HttpUtils.delnotice(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                // Same broadcast as in readall, so a receiver for that action can refresh after
                // either call.
                Intent intent = new Intent("android.intent.action.SHUAXINTONGZHI");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(data));
    }
}

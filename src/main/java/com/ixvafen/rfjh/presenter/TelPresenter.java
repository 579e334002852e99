/*
 * Loads the user's phone list in one request and hands it to the view, showing the small loader
 * while the request runs.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.TelBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TelPresenter extends ListPresenter<ArrayView<TelBean>> {
    @Override
    public void getList(View rootView,int p,int num) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", UserUtil.getUser().id);
        objectMap.put("code",BaseApp.getModel().getToken());
        objectMap.put("userid", UserUtil.getUser().id);
        view.smallDialogLoading();
        HttpUtils.my_tel(new SubscriberRes<ArrayList<TelBean>>(rootView) {

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(ArrayList<TelBean> telBeans) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                if (telBeans != null) {
                    view.addNews(telBeans, 1);
                }
            }
        }, HttpUtils.getMap(objectMap));
    }
}

/*
 * Pages through the current user's promotion records via HttpUtils.my_son, sending the user id,
 * page, page size and token. A loading dialog opens before the request. Both callbacks hide the
 * progress and the dialog, and a non-null result is appended with its total count.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.MyTuiGuangBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.HashMap;

/**
 * 我的推广页面
 */
public class MyTuiGuangPresenter extends ListPresenter<ArrayView<MyTuiGuangBean>> {

    @Override
    public void getList(View v, int p, int m) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userId", UserUtil.getUser().id);
        data.put("p", p);
        data.put("num", m);
        data.put("code", BaseApp.getModel().getToken());
        // The user id goes out under both the "userId" and "userid" keys.
        data.put("userid", UserUtil.getUser().id);
        view.smallDialogLoading();
        HttpUtils.my_son(new SubscriberRes<ArrayBean<MyTuiGuangBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<MyTuiGuangBean> model) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                // A null response only clears the loading indicators and leaves the list as it
                // was.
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
}

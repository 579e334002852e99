/*
 * Fetches the current user's profile and passes it to the view's model method. The user id is sent
 * twice, under "id" and "userid", along with the token under "code". No loading indicator is
 * shown, so completeDialog has nothing to undo.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.HashMap;

public class SelfPresenter extends BasePresenter<EntityView<UserBean>> {
    public void my(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<UserBean> subscriber = new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.my(subscriber, HttpUtils.getMap(map));
    }
}

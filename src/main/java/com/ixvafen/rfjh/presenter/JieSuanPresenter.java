/*
 * Requests the current user's settlement data with user id and token via HttpUtils.buycar and
 * passes the returned JieSuanBean to the view.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.JieSuanBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.HashMap;

public class JieSuanPresenter extends BasePresenter<EntityView<JieSuanBean>> {
    public void buycar(View v) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", UserUtil.getUser().id);
        data.put("code", BaseApp.getModel().getToken());
        HttpUtils.buycar(new SubscriberRes<JieSuanBean>(v) {
            @Override
            public void onSuccess(JieSuanBean model) {
                view.model(model);
            }

            // This callback both dismisses the dialog and closes the screen, whereas onSuccess
            // only hands the model over, so reaching it ends the page.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.finishActivity();
            }
        }, HttpUtils.getMap(data));
    }

}

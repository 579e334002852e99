/*
 * Fetches one detail record by id and passes it to the view's model. The model argument goes to
 * HttpUtils.food_detail along with the parameters and is not otherwise used in this class.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.HashMap;

public class JiaMengDegitalPresenter extends BasePresenter<EntityView<JiaMengBean>> {
    /**
     * The view parameter hides the presenter's view field, which is why the callback goes through
     * JiaMengDegitalPresenter.this.view.
     */
    public void food_detail(View view, String id, int model) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.food_detail(new SubscriberRes<JiaMengBean>(view) {
            @Override
            public void onSuccess(JiaMengBean bean) {
                JiaMengDegitalPresenter.this.view.model(bean);
            }

            // No loading state is shown or cleared by this request.
            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map), model);
    }

}

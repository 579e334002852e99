/*
 * Lists the user's entries as JiaMengBean pages through HttpUtils.my_assignment, filtered by a
 * state value, and deletes one entry by id through HttpUtils.del_foodlist. A delete that succeeds
 * reloads the first page of 20 items. Loading indicators are shown only for the list request.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyZuRangPresenter extends ListPresenter<ArrayView<JiaMengBean>> {
    /**
     * State filter sent as "stated" on every list request. It starts at 2 unless setSteted changes
     * it, and unlike in JiaMengPresenter, a 0 is sent as well.
     */
    private int steted = 2;

    public void setSteted(int steted) {
        this.steted = steted;
    }

    @Override
    public void getList(View v, int p, int m) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userId", UserUtil.getUser().id);
        data.put("p", p);
        data.put("num", m);
        data.put("code", BaseApp.getModel().getToken());
        data.put("stated", steted);

        view.smallDialogLoading();
        HttpUtils.my_assignment(new SubscriberRes<ArrayBean<JiaMengBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<JiaMengBean> model) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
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

    public void del_foodlist(View v, String id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", UserUtil.getUser().id);
        data.put("id", id);
        data.put("code", BaseApp.getModel().getToken());
        HttpUtils.del_foodlist(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                // Reloads page 1 with 20 items after the delete, using the current steted filter.
                getList(rootView, 1, 20);
            }

            // Left empty; del_foodlist opens no loading dialog that would need closing.
            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(data));
    }
}

/*
 * Loads pages of the user's product records from the seed endpoint into a list view, with the
 * small loading dialog shown for each request.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.HashMap;

public class JiLuPresenter extends ListPresenter<ArrayView<ProductBean>> {
    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("p", p);
        map.put("num", num);
        map.put("code", BaseApp.getModel().getToken());
        // The dialog is shown before the call, and both callbacks hide it along with the list
        // progress, so no loading indicator stays up after a page load.
        view.smallDialogLoading();
        HttpUtils.seed(new SubscriberRes<ArrayBean<ProductBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<ProductBean> bean) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                // A null reply adds nothing. Otherwise the page content is added, with the
                // server's count passed as the second argument.
                if (bean != null)
                    view.addNews(bean.content, bean.count);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }
        }, HttpUtils.getMap(map));
    }

}

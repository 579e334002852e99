/*
 * Loads pages of JiaMengBean items through HttpUtils.foodlist, filtered by whatever the setters
 * have stored before getList runs. Each optional filter string is sent only when non-empty, and
 * type is passed to foodlist as its own argument as well as deciding whether the "stated" key is
 * sent. The loading dialog opened before the request is closed by both callbacks, and a non-null
 * result is appended to the view with its total count.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.HashMap;

public class JiaMengPresenter extends ListPresenter<ArrayView<JiaMengBean>> {
    private String typeId;
    private String min_moneys;
    private String max_moneys;
    private String title;
    /**
     * Passed straight to HttpUtils.foodlist and also decides whether steted is sent.
     */
    private int type;
    // only sent when type is 2; 0 means no state filter
    private int steted = 0;
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setMin_moneys(String min_moneys) {
        this.min_moneys = min_moneys;
    }

    public void setMax_moneys(String max_moneys) {
        this.max_moneys = max_moneys;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSteted(int steted) {
        this.steted = steted;
    }

    @Override
    public void getList(View v, int p, int m) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", UserUtil.getUser().id);
        data.put("p", p);
        data.put("num", m);
        data.put("code", BaseApp.getModel().getToken());

        if (!StringUtil.isEmpty(typeId)) {
            data.put("typeId", typeId);
        }
        if (!StringUtil.isEmpty(min_moneys)) {
            data.put("min_moneys", min_moneys);
        }
        if (!StringUtil.isEmpty(max_moneys)) {
            data.put("max_moneys", max_moneys);
        }
        if (!StringUtil.isEmpty(title)) {
            data.put("title", title);
        }
        // Example: type 2 with steted 1 adds "stated"=1, while type 1 with steted 1, or type 2
        // with steted 0, leaves the key out.
        if (type == 2 && steted != 0) {
            data.put("stated", steted);
        }
        view.smallDialogLoading();
        HttpUtils.foodlist(new SubscriberRes<ArrayBean<JiaMengBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<JiaMengBean> model) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                // A null model adds nothing to the list, though the progress and dialog have
                // already been hidden above.
                if (model != null) {
                    view.addNews(model.content, model.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }
        }, HttpUtils.getMap(data), type);
    }
}

/*
 * Loads a product list from the myoldgoods request and supports adding to the cart, deleting a
 * history entry, and setting or cancelling a reminder. Every change that succeeds reloads page 1
 * with up to 1000 items, so the whole list comes back in one request instead of being paged. Each
 * successful load sends the SHOPCARSELECT and ADDCAR local broadcasts. Because add_cart sends
 * ADDCAR itself and then triggers a load, ADDCAR receivers get it twice after each add.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangYongPresenter extends ListPresenter<ArrayView<ProductBean>> {

    @Override
    public void getList(View inflate, int page, int num) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("p", page);
        map.put("num", num);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        // Shows the small loading dialog; both onSuccess and completeDialog hide it together with
        // the progress indicator.
        view.smallDialogLoading();
        HttpUtils.myoldgoods(new SubscriberRes<ArrayBean<ProductBean>>(inflate) {
            @Override
            public void onSuccess(ArrayBean<ProductBean> bean) {
                view.hideProgress();
                view.dismissSmallDialogLoading();
                if(bean!=null){
                    // addNews gets a fixed count of 1 here, where BaoPinPresenter passes the
                    // server's count.
                    view.addNews(bean.content,1);
                }
                // Both broadcasts go out even when bean is null, so receivers are notified after
                // every successful load.
                Intent intent = new Intent("android.intent.action.SHOPCARSELECT");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                Intent intent1 = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent1);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissSmallDialogLoading();
            }
        }, HttpUtils.getMap(map));

    }

    public void add_cart(View inflate, String goods_id, int num, String name, String img) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", goods_id);
        map.put("num", num);
        // Only a quantity of exactly 1 adds name and img to the request, to create the entry.
        if (num == 1) {
            //  新增
            map.put("name", name);
            map.put("img", img);
        }

        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.add_cart(new SubscriberRes<ArrayList<String>>(inflate) {

            @Override
            public void onSuccess(ArrayList<String> data) {
                // Page size 1000 makes the refresh return the whole list in a single page.
                getList(rootView, 1, 1000);

                Intent intent = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }


    /**
     * 删除历史记录接口
     *
     * @param inflate
     * @param goods_id
     */
    public void del_history(View inflate, String goods_id) {
        // Unlike add_cart, this map carries userid only once.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("goods_id", goods_id);
        map.put("code", BaseApp.getModel().getToken());
        HttpUtils.del_history(new SubscriberRes<ArrayList<String>>(inflate) {

            @Override
            public void onSuccess(ArrayList<String> data) {
                // The list is reloaded after deletion, so the removed entry disappears only after
                // the new response arrives.
                getList(rootView, 1, 1000);

            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }

    /**
     * 提醒接口
     *
     * @param inflate
     * @param goods_id
     * @param type
     */
    public void add_tis(View inflate, String goods_id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("goods_id", goods_id);
        //1设置提醒，其他为取消提醒
        map.put("type", type);
        map.put("code", BaseApp.getModel().getToken());
        HttpUtils.add_tis(new SubscriberRes<ArrayList<String>>(inflate) {

            @Override
            public void onSuccess(ArrayList<String> data) {
                getList(rootView, 1, 1000);
                // The toast text splits on type the same way the request does: 1 shows the set
                // message and anything else shows the cancelled message.
                if (type == 1) {
                    ToolsUtils.toast(view.getContext(), "设置提醒成功");
                } else {
                    ToolsUtils.toast(view.getContext(), "已取消提醒");
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }
}

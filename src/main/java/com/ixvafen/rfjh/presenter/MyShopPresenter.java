/*
 * Manages the user's store addresses: getList pages through them, alterstore creates or updates
 * one, and delstore removes one. Both write calls reload the first page of 20 items on success so
 * the list shows the change. alterstore builds its request differently from the others: instead of
 * HttpUtils.getMap, it serialises its fields to JSON, passes that through AESCrypt and sends the
 * result as a multipart "args" part, with an image file part when one is given.
 */
package com.ixvafen.rfjh.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MyShopPresenter extends ListPresenter<ArrayView<MyShopBean>> {
    @Override
    public void getList(View v, int p, int m) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", UserUtil.getUser().id);
        data.put("p", p);
        data.put("num", m);
        data.put("code", BaseApp.getModel().getToken());
        data.put("userid", UserUtil.getUser().id);
        HttpUtils.my_addresslist(new SubscriberRes<ArrayBean<MyShopBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<MyShopBean> model) {
                if (model != null) {
                    // The second argument here is the requested page size m, not a count taken
                    // from the response.
                    view.addNews(model.content, m);
                }
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(data));
    }

    /**
     * Name, city and detailed address must be non-empty. The first missing one shows a toast and
     * returns before anything is sent. province, district, store_address and id are not checked.
     */
    public void alterstore(View v, String name, double lng, double lat, String province, String city, String district, boolean defaults,
                           String img, String store_address, String address, String id) {
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(view.getContext(), "请输入店铺名称");
            return;
        }
        if (StringUtil.isEmpty(city)) {
            ToolsUtils.toast(view.getContext(), "请选择收货地址");
            return;
        }
        if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(view.getContext(), "请输入详细地址！");
            return;
        }
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        // The server receives the flag as a number: true sends 1, false sends 0.
        if (defaults) {
            map.put("defaults", 1);
        } else {
            map.put("defaults", 0);
        }
        map.put("address", address);
        map.put("store_address", store_address);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        String requestJson = StringUtil.toJson(map);
        String enString = null;
        try {
            enString = AESCrypt.getInstance().encrypt(requestJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted text goes through StringUtil.replaceBlank before it becomes the "args"
        // body part.
        String nContent = StringUtil.replaceBlank(enString);
        Log.e("TAG", nContent);
        HashMap map2 = new HashMap<>();
        map2.put("args", ToolsUtils.getBody(nContent));
        if (!StringUtil.isEmpty(img)) {
            File file = new File(img);
            // The key ends the part name and appends a filename attribute, so the part is labelled
            // with the file's own name, e.g. img"; filename="shop.jpg for a path ending in
            // shop.jpg.
            map2.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        HttpUtils.alterstore(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                ToolsUtils.toast(view.getContext(), "设置成功");
                // Reloads page 1 with 20 items so the edited store appears.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {
            }
        }, map2);
    }

    public void delstore(View v, String id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", UserUtil.getUser().id);
        data.put("id", id);
        data.put("code", BaseApp.getModel().getToken());
        HttpUtils.delstore(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                // Same reload as after alterstore, so the deleted store drops out of the list.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(data));
    }
}

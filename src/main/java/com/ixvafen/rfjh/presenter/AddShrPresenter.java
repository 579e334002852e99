/*
 * Creates or edits a user's address entry with name and phone, then closes the screen on success.
 * Both methods build a parameter map with the session token and user id and turn the boolean
 * status into 1 or 0. They pass the map through HttpUtils.getMap to the matching request.
 * completeDialog is left empty because neither method shows a loading dialog.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class AddShrPresenter extends BasePresenter<StateView> {


    /**
     * Sends the address under address_id; status true becomes 1 and false becomes 0.
     */
    public void add_address_user(View view, String address_id, String name, String tel, boolean status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("address_id", address_id);
        map.put("name", name);
        map.put("tel", tel);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        if (status) {
            map.put("status", 1);
        } else {
            map.put("status", 0);
        }
        HttpUtils.add_address_user(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                ToolsUtils.toast(AddShrPresenter.this.view.getContext(), "添加成功");
                AddShrPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Builds the same fields as add_address_user, but the id goes under auId; the success toast
     * has the same text as adding.
     */
    public void alter_address_user(View view, String address_id, String name, String tel, boolean status) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("auId", address_id);
        map.put("name", name);
        map.put("tel", tel);
        if (status) {
            map.put("status", 1);
        } else {
            map.put("status", 0);
        }
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.alter_address_user(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                ToolsUtils.toast(AddShrPresenter.this.view.getContext(), "添加成功");
                AddShrPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}

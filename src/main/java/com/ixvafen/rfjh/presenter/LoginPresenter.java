/*
 * Checks the login input locally, then posts phone, password and code through HttpUtils.login and
 * hands the returned UserBean to the view.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.HashMap;

/**
 * 登陆业务逻辑
 *
 */
public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * Checks run in order and stop at the first failure, showing a message via snb and sending no
     * request: empty phone, then a number TextUtil.isMobile rejects, then empty password. An empty
     * phone with an empty password reports only the phone.
     */
    public void login(View v, String user_name, String password, String code) {
        if (StringUtil.isEmpty(user_name)) {
            view.snb("手机号不能为空！");
            return;
        }
        if (!TextUtil.isMobile(user_name)) {
            view.snb("手机号格式无效！");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空！");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("tel", user_name);
        data.put("password", password);
        data.put("code", code);
        // Opened only after validation passes, so the early returns leave no dialog to close.
        view.smallDialogLoading();
        HttpUtils.login(new SubscriberRes<UserBean>(v) {
            @Override
            public void onSuccess(UserBean user) {
                view.dismissSmallDialogLoading();
                view.model(user);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        }, HttpUtils.getMap(data));
    }
}

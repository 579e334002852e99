/*
 * Handles sign-up by phone. validphone asks the SMS SDK to send a code, validDate submits the
 * typed code to the SDK, and register checks the phone and password before posting them with the
 * code to the server. On success the returned user is saved through UserUtil and the view's
 * success callback runs. A failed check shows a message through snb and stops before any request
 * is made.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.StateView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<StateView> {

    /**
     * The checks run in order: phone empty, phone format, password empty. Only the first one that
     * fails is reported. code is not checked here, and teils is optional.
     */
    public void register(View rootView, String tel, String password, String code, String teils) {
        // 各种判断
        if (StringUtil.isEmpty(tel)) {
            view.snb("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return;
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("\u624b\u673a\u53f7\u683c\u5f0f\u65e0\u6548\uff01");
            return;
        } else if (StringUtil.isEmpty(password)) {
            view.snb("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        map.put("code", code);
        // The optional last argument is sent under the key "tels", and only when it is non-empty.
        if (!StringUtil.isEmpty(teils))
            map.put("tels", teils);
        SubscriberRes<UserBean> subscriber = new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.dismissSmallDialogLoading();
                ToolsUtils.toast(view.getContext(), "\u6ce8\u518c\u6210\u529f");
                // The user is stored before the main screen opens, so that screen can read the
                // logged-in user; success() closes the registration screens and opens it.
                UserUtil.putUser(userBean);
                view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
        // The loading dialog opens only after every check has passed, so the early returns above
        // leave nothing to dismiss.
        view.smallDialogLoading();
        HttpUtils.Register(subscriber, HttpUtils.getMap(map));
    }

    /**
     * Request the verification code
     *
     * @param tel Mobile phone number
     */
    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("\u624b\u673a\u683c\u5f0f\u65e0\u6548");
        } else {
            // request the verification code
            SMSSDK.getVerificationCode("86", tel);
            view.verification();
        }
    }

    /**
     * Submit the verification code
     *
     * @param tel         Mobile phone number
     * @param verCodeTect verification code
     */
    public void validDate(String tel, String verCodeTect) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("\u624b\u673a\u53f7\u683c\u5f0f\u65e0\u6548");
        } else {
            // This method returns nothing and tells the view nothing, so the result of the
            // submission must be picked up elsewhere.
            SMSSDK.submitVerificationCode("86", tel, verCodeTect);
        }
    }
}

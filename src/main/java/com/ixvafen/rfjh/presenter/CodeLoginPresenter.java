/*
 * Logs a user in with a phone number and an SMS code. validphone asks SMSSDK to send a code and
 * moves the view into its verification state. code_login sends tel and code to the server, stores
 * the returned UserBean, closes this screen and opens MainActivity. validDate submits the code to
 * SMSSDK on its own and does not call code_login.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.rfjh.activity.MainActivity;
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

public class CodeLoginPresenter extends BasePresenter<StateView> {

    /**
     * Only the phone is validated; an empty code is still sent to the server.
     */
    public void code_login(View inflate, String phone, String code) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空！");
            return;
        }
        if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", phone);
        map.put("code", code);

        HttpUtils.code_login(new SubscriberRes<UserBean>(inflate) {
            @Override
            public void onSuccess(UserBean userBean) {
                ToolsUtils.toast(view.getContext(), "登录成功");
                // The user is stored before MainActivity starts, so later UserUtil.getUser calls,
                // which other presenters use for userid, can read it.
                UserUtil.putUser(userBean);
                view.finishActivity();
                view.startActivity(MainActivity.class);

            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));

    }

    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
            return;
        }
        if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机格式无效");
            return;
        }
        // The first argument is the country code; the view enters verification mode as soon as the
        // request is made.
        SMSSDK.getVerificationCode("86", phone);
        view.verification();
    }


    public void validDate(String phone, String code) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
            return;
        }
        if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
            return;
        }
        // The outcome is reported through SMSSDK's callbacks, not returned to this method.
        SMSSDK.submitVerificationCode("86", phone, code);
    }
}

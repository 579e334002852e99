/*
 * Handles a password reset by phone. validphone asks SMSSDK to send a code and then switches the
 * view to its verification step, validDate submits the code the user typed, and forget sends the
 * new password. Each method checks the phone with StringUtil.isEmpty and TextUtil.isMobile and
 * stops with a toast at the first failure. forget's request holds only tel and password, so the
 * server receives no verification code from this class.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangePresenter extends BasePresenter<StateView> {
    /**
     * Checks run in order: phone empty, phone format, password empty, confirmation empty,
     * mismatch. Only the first failing check shows a toast, and success closes the screen.
     */
    public void forget(View inflate, String phone, String password, String againpsw) {
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空！");
            return;
        }
        if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效！");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToolsUtils.toast(view.getContext(), "密码不能为空！");
            return;
        }
        if (StringUtil.isEmpty(againpsw)) {
            ToolsUtils.toast(view.getContext(), "请再次输入密码！");
            return;
        }

        // Both values are known to be non-empty here, so equals is never called on a missing
        // password.
        if (!password.equals(againpsw)) {
            ToolsUtils.toast(view.getContext(), "两次密码不一致！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", phone);
        map.put("password", password);
        view.smallDialogLoading();
        HttpUtils.forget(new SubscriberRes<ArrayList<String>>(inflate) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                view.dismissSmallDialogLoading();
                ToolsUtils.toast(view.getContext(), "修改成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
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
        // The first argument is the country code. view.verification() runs right after the request
        // is made, before any code has arrived.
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
        // Nothing is returned here; the verification outcome comes from SMSSDK's own callbacks.
        SMSSDK.submitVerificationCode("86", phone, code);
    }
}

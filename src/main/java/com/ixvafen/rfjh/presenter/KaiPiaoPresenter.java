/*
 * Submits an invoice request built from the form fields through HttpUtils.alter_fapiao. A loading
 * dialog opens before the call. Success shows a toast and closes the screen, while completeDialog
 * only closes the dialog and leaves the user on the form.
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

public class KaiPiaoPresenter extends BasePresenter<StateView> {

    public void alter_fapiao(View v, int typeId, String head, String code, String address, String tel, String bank,
                             String bankCode, String tels, String moneys) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userId", UserUtil.getUser().id);
        data.put("typeId", typeId);
        data.put("head", head);
        // The code parameter is sent under "shibiehao", because the "code" key is filled with the
        // session token below, so the two must not be swapped.
        data.put("shibiehao", code);
        data.put("address", address);
        data.put("tel", tel);
        data.put("bank", bank);
        data.put("bankcode", bankCode);
        data.put("tels", tels);
        // moneys is forwarded exactly as the caller's string, with no parsing.
        data.put("moneys", moneys);
        data.put("code", BaseApp.getModel().getToken());
        data.put("userid", UserUtil.getUser().id);
        view.smallDialogLoading();
        HttpUtils.alter_fapiao(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                view.dismissSmallDialogLoading();
                ToolsUtils.toast(view.getContext(), "提交成功,请耐心等待");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        }, HttpUtils.getMap(data));
    }
}

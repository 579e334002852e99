/*
 * Base subscriber used by HttpUtils wrappers. onNext unwraps BaseEntityRes and passes datas to
 * onSuccess only for code 200, handling every other code itself, and onError shows a generic
 * failure toast. Subclasses implement onSuccess and may override completeDialog, which is called
 * on errors.
 */
package com.ixvafen.rfjh.network;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixvafen.rfjh.activity.LoginActivity;
import com.ixvafen.rfjh.utils.ActivityUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    /**
     * Set from each 200 response just before onSuccess, so onSuccess reads the value for that same
     * response.
     */
    protected int recordCount = 0;//数据总条数
    protected View rootView;

    /**
     * The view supplies the Context for toasts and the login Intent, so it must not be null once
     * an error or a non-200 code arrives.
     */
    public SubscriberRes(View v) {
        rootView = v;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        completeDialog();
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        Log.e("%", String.valueOf(e.getMessage()));
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        ToolsUtils.toast(rootView.getContext(), "请求失败，请稍后重试");
    }

    public abstract void onSuccess(T t);

    @Override
    public void onNext(BaseEntityRes<T> t) {
        if (t.code != 200) {
            // For code 499 this branch finishes activities and opens LoginActivity with the extra
            // "from"; completeDialog is not called in this branch.
            if (t.code == 499) {//登录失效，关闭页面并跳转登录页
                ActivityUtil.finishActivitys();
                rootView.getContext().startActivity(new Intent(rootView.getContext(), LoginActivity.class).putExtra("from","from"));

            } else {
                completeDialog();
                Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                Log.e("%", String.valueOf(t.message));
                Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
                ToolsUtils.toast(rootView.getContext(), t.message);
            }
        } else {
            recordCount = t.recordCount;
            onSuccess(t.datas);
        }

    }

    public void completeDialog() {
    }
}

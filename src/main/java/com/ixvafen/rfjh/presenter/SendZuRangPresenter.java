/*
 * Drives the screen for posting or editing a listing. config opens a multi-image picker whose
 * result returns to the activity under request code 10086. up_assignment encrypts the form fields
 * and uploads them, together with the picked images, as multipart parts. alter_assignment sends
 * edited fields as a plain map without images, and assignment_detail loads one listing into the
 * view through model. Both submit paths show the small loader, then on success broadcast a local
 * refresh, toast, and close the activity.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.GlideEngine;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.RequestBody;

public class SendZuRangPresenter extends BasePresenter<EntityView<JiaMengBean>> {
    /**
     * max caps the selection and minSelectNum(1) requires at least one image. The caller's
     * onActivityResult must match request code 10086 to read the picked images.
     */
    public void config(AppCompatActivity context, int max) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .maxSelectNum(max)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .glideOverride(600, 600)// 加载图片的宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(10086);   //结果回调onActivityResult code
    }

    /**
     * list must be non-null, and each entry's imagepath must point to a readable file, because
     * every entry becomes one upload part.
     */
    public void up_assignment(View rootView, String title, String content, String moneys, String name, String tel, String typeId, int stated,
                              List<PictureBean> list) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", UserUtil.getUser().id);
        objectMap.put("title", title);
        // content is left out of the payload when empty. moneys is always sent and falls back to
        // "0" when empty, so the amount field is never blank.
        if (!StringUtil.isEmpty(content)) {
            objectMap.put("content", content);
        }
        if (StringUtil.isEmpty(moneys)) {
            objectMap.put("moneys", "0");
        } else {
            objectMap.put("moneys", moneys);
        }
        objectMap.put("name", name);
        objectMap.put("tel", tel);
        objectMap.put("typeId", typeId);
        objectMap.put("stated", stated);
        // Every request carries the session token as code and the user id under both userId and
        // userid. Map keys are case-sensitive, so both keys are sent.
        objectMap.put("code", BaseApp.getModel().getToken());
        objectMap.put("userid", UserUtil.getUser().id);
        String json = StringUtil.toJson(objectMap);
        String result = null;
        // The whole field map is serialised to JSON and encrypted into one string. If encryption
        // throws, the stack trace is printed and result is still null when passed on.
        try {
            result = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blanks are stripped from the encrypted string before it is wrapped as the single args
        // part.
        String s = StringUtil.replaceBlank(result);
        Log.e("TAG", s);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("args", ToolsUtils.getBody(s));
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i).imagepath);
                // Each image becomes a part whose key carries its own filename clause. For i = 0
                // and a file a.jpg, the key is s0img"; filename="a.jpg, and the index keeps the
                // keys distinct.
                params.put("s" + i + "img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        // The small loader opened here is closed in completeDialog and again in onSuccess.
        view.smallDialogLoading();
        HttpUtils.up_assignment(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                view.dismissSmallDialogLoading();
                // The local broadcast lets any receiver registered for this action refresh its
                // listing before this activity finishes.
                Intent shuaxin_ = new Intent("android.intent.action.SHUAXINZURANG");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(shuaxin_);
                ToolsUtils.toast(view.getContext(), "提交成功,请耐心等待审核");
                view.finishActivity();
            }
        }, params);
    }


    /**
     * Edits skip the AES step used in up_assignment and go through HttpUtils.getMap with no image
     * parts. id selects the listing being changed.
     */
    public void alter_assignment(View rootView, String id, String title, String content, String moneys, String name, String tel, String typeId, int stated) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("userId", UserUtil.getUser().id);
        objectMap.put("id", id);
        objectMap.put("title", title);
        if (!StringUtil.isEmpty(content)) {
            objectMap.put("content", content);
        }
        //判断空
        if (StringUtil.isEmpty(moneys)) {
            objectMap.put("moneys", "0");
        } else {
            objectMap.put("moneys", moneys);
        }
        objectMap.put("name", name);
        objectMap.put("tel", tel);
        objectMap.put("typeId", typeId);
        objectMap.put("stated", stated);
        objectMap.put("code", BaseApp.getModel().getToken());
        objectMap.put("userid", UserUtil.getUser().id);
        view.smallDialogLoading();
        HttpUtils.alter_assignment(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                view.dismissSmallDialogLoading();
                Intent shuaxin_ = new Intent("android.intent.action.SHUAXINZURANG");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(shuaxin_);
                ToolsUtils.toast(view.getContext(), "提交成功,请耐心等待审核");
                view.finishActivity();
            }
        }, HttpUtils.getMap(objectMap));
    }

    /**
     * Shows no loader; on success the fetched bean is handed to the view through model.
     */
    public void assignment_detail(View rootView, String id) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        objectMap.put("code", BaseApp.getModel().getToken());
        objectMap.put("userid", UserUtil.getUser().id);
        HttpUtils.assignment_detail(new SubscriberRes<JiaMengBean>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(JiaMengBean jiaMengBean) {
                view.model(jiaMengBean);
            }
        }, HttpUtils.getMap(objectMap));
    }
}

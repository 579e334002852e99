/*
 * Collects a request form carrying name, brand, optional spec, need and note, plus photos, and
 * submits it as one multipart call. config opens the image picker with cropping on and a
 * caller-chosen maximum, returning to the activity under request code 10086. needshop encrypts the
 * fields into an args part and adds one part per picked image. On success it shows a toast and
 * closes the activity.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.GlideEngine;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XuQiuPresenter extends BasePresenter<StateView> {
    /**
     * num caps how many images can be picked, and at least one must be chosen.
     */
    public void config(AppCompatActivity activity,int num) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)//单选 or 多选
                .isCamera(true)// 是否显示拍照按钮
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(num)// 最大图片选择数量
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)//配置裁剪的尺寸，glide加载的
                .withAspectRatio(1, 1)  // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(10086);//结果回调onActivityResult code
    }

    public void needshop(View rootView, String name, String brand, String spec, String need, String beizhu, List<PictureBean> list) {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("userId", UserUtil.getUser().id);
        map1.put("name", name);
        map1.put("brand", brand);
        // spec, need and beizhu are left out when null or empty, while name and brand are always
        // put, even when empty.
        if (!StringUtil.isEmpty(spec)) {
            map1.put("spec", spec);
        }
        if (!StringUtil.isEmpty(need)) {
            map1.put("need", need);
        }
        if (!StringUtil.isEmpty(beizhu)) {
            map1.put("beizhu", beizhu);
        }
        map1.put("code", BaseApp.getModel().getToken());
        map1.put("userid", UserUtil.getUser().id);
        // Every field, including the user id and token, goes only inside the encrypted args
        // string.
        String json =StringUtil.toJson( map1);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replace =  StringUtil.replaceBlank(encrypted);

        HashMap map = new HashMap<>();
        map.put("args", ToolsUtils.getBody(replace));
        // list must not be null. For index 2 and shoe.png the key is s2img"; filename="shoe.png,
        // naming part s2img with that file name.
        if(list.size()!=0){
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i).imagepath);
                // the part name also carries the file name of the upload
                map.put("s" + i + "img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        // Closed again by completeDialog, or by onSuccess before the activity finishes.
        view.smallDialogLoading();
        HttpUtils.needshop(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(ArrayList<String> stringArrayList) {
                view.dismissSmallDialogLoading();
                ToolsUtils.toast(view.getContext(),"提交成功");
                // Only the success path closes the screen, so the form stays open after any other
                // outcome.
                view.finishActivity();
            }
        }, map);
    }
}

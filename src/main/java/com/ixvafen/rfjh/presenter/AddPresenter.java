/*
 * Lets the user pick images and then submits a product review with those images as a multipart
 * request. config opens a gallery picker whose result goes back to the calling activity with
 * request code 10086. The chosen images, as PictureBean paths, are then passed to order_ping
 * together with the star rating and text. order_ping turns the review fields into JSON, encrypts
 * it into one "args" part, adds one part per image file, and shows a dialog while the request
 * runs.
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
import com.ixvafen.rfjh.beans.ProductBean;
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

import com.squareup.okhttp.RequestBody;

public class AddPresenter extends BasePresenter<EntityView<ProductBean>> {
    /**
     * Opens a multi-select image picker that allows between 1 and maxSelectNum images, shows a
     * camera button, compresses the result and skips cropping; the activity must match request
     * code 10086 in onActivityResult to read the selection.
     */
    public void config(AppCompatActivity activity, int maxSelectNum) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)// 是否显示拍照按钮
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)
                .withAspectRatio(1, 1)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(10086);//结果回调onActivityResult code
    }

    public void order_ping(View view, String order_id, String goods_id, List<PictureBean> list, int stars, String content) {
        HashMap<String, Object> map1 = new HashMap<>();
        // The same user id is sent under both the userId and userid keys, next to the session
        // token under code.
        map1.put("userId", UserUtil.getUser().id);
        map1.put("order_id", order_id);
        map1.put("goods_id", goods_id);
        map1.put("type", 1);
        map1.put("content", content);
        map1.put("title", "");
        map1.put("stars", stars);
        map1.put("code", BaseApp.getModel().getToken());
        map1.put("userid", UserUtil.getUser().id);
        String s = StringUtil.toJson(map1);
        // If encrypt throws, the stack trace is printed and encrypt stays null when it reaches
        // replaceBlank and getBody.
        String encrypt = null;
        try {
            encrypt = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blank characters are removed from the encrypted text before it becomes the single "args"
        // part.
        encrypt = StringUtil.replaceBlank(encrypt);
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        RequestBody args = ToolsUtils.getBody(encrypt);
        bodyMap.put("args", args);
        // With an empty list the request carries only the args part.
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                File file1 = new File(list.get(i).imagepath);
                RequestBody body = ToolsUtils.getBody(file1);
                // The key closes the part name and adds a filename attribute once it is quoted
                // into the header. For i = 0 and a file a.jpg the key is s0img"; filename="a.jpg,
                // so each image gets a distinct part name s0img, s1img and so on, along with its
                // own file name.
                String key = "s" + i + "img\"; filename=\"" + file1.getName();
                bodyMap.put(key, body);
            }
        }
        this.view.showDialog();
        // On success the dialog is closed, a toast confirms and the screen finishes;
        // completeDialog also closes the dialog whenever SubscriberRes calls it.
        HttpUtils.comment_goods_driver(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {
                AddPresenter.this.view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                AddPresenter.this.view.dismissDialog();
                ToolsUtils.toast(AddPresenter.this.view.getContext(), "评价成功");
                AddPresenter.this.view.finishActivity();
            }
        }, bodyMap);
    }
}

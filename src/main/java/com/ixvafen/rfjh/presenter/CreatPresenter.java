/*
 * Backs the store create and edit screen: it edits one text field through a dialog, checks the
 * store fields, and sends them to the server as a multipart request with an encrypted payload.
 * addstore, addstores and alterstore each build the same parameter map, turn it into JSON, encrypt
 * it with AESCrypt and put the result under the "args" part, adding an image file part when a path
 * is given. Each request shows the view's small loading dialog, and both callbacks dismiss it. The
 * from field must be set through setFrom before a create call, because it decides whether a
 * successful creation also broadcasts the new store locally before the screen is finished.
 */
package com.ixvafen.rfjh.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.MyShopActivity;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.CreatShopBean;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.GlideEngine;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;
import com.ixvafen.rfjh.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CreatPresenter extends BasePresenter<EntityView<CreatShopBean>> {


    /**
     * Caller marker read only by the two create methods: when it is non-empty a success broadcast
     * is sent, and when it is null or empty none is sent.
     */
    private String from;

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Opens an edit dialog seeded with tv's current text. Type 0 edits the store name, with a
     * limit of 15 characters. Any other type gets the detailed-address title, and type 1 has a
     * limit of 30 characters.
     */
    public void dialog(TextView tv, int type) {
        MyDialog dialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The checks run on each right-button press, and the dialog stays open with a
                // toast until the text passes, so tv only ever receives valid text. For example, a
                // 16-character name with type 0 fails the length check and leaves tv unchanged,
                // while 15 characters pass.
                String text = ((MyDialog) dialog).getText(R.id.tv_edit);
                if (type == 0 && StringUtil.isEmpty(text)) {
                    ToolsUtils.toast(view.getContext(), "请输入门店名称");
                } else if (type == 0 && text.length() > 15) {
                    ToolsUtils.toast(view.getContext(), "店铺名称过长，请限制在15个字以内");
                } else if (type == 1 && StringUtil.isEmpty(text)) {
                    ToolsUtils.toast(view.getContext(), "请输入详细地址");
                } else if (type == 1 && text.length() > 30) {
                    ToolsUtils.toast(view.getContext(), "详细地址不能超过30个字");
                } else {
                    dialog.dismiss();
                    tv.setText(text);
                }
            }
        });
        dialog.show();
        // setText returns the dialog, which lets the field text and the title be set in one chain.
        dialog
                .setText(R.id.tv_edit, tv.getText().toString())
                .setText(R.id.tv_title, type == 0 ? "门店名称" : "详细地址");

    }

    /**
     * Creates a store. The checks run in the order name, city, address, and only the first one
     * that fails is toasted, so nothing is sent unless all three are non-empty. The view parameter
     * is the root view handed to SubscriberRes, while this.view is the presenter's bound view.
     */
    public void addstore(View view, String name, String lng, String lat, String province, String city, String district, boolean
            isDefault, String imagePath, String store_address, String address) {
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(this.view.getContext(), "请输入店铺名称");
        } else if (StringUtil.isEmpty(city)) {
            ToolsUtils.toast(this.view.getContext(), "请选择收货地址");
        } else if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(this.view.getContext(), "请输入详细地址！");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // Here both id and userid take the current user's id, unlike alterstore, which sends
            // the store's own id.
            map.put("id", UserUtil.getUser().id);
            map.put("name", name);
            map.put("lng", lng);
            map.put("lat", lat);
            map.put("province", province);
            map.put("city", city);
            map.put("district", district);
            // The boolean goes to the server as 1 or 0 under the defaults key.
            if (isDefault)
                map.put("defaults", 1);
            else
                map.put("defaults", 0);
            map.put("address", address);
            map.put("store_address", store_address);
            map.put("code", BaseApp.getModel().getToken());
            map.put("userid", UserUtil.getUser().id);
            // The whole map, token included, becomes one JSON string that is encrypted, so the
            // server receives these fields only inside the args part.
            String content = StringUtil.toJson(map);
            String result = null;
            try {
                result = AESCrypt.getInstance().encrypt(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String replace = StringUtil.replaceBlank(result);
            Log.e("TAG", replace);
            HashMap bodyMap = new HashMap<>();
            bodyMap.put("args", ToolsUtils.getBody(replace));
            if (!StringUtil.isEmpty(imagePath)) {
                File file = new File(imagePath);
                // The key closes the part name after img and appends a filename attribute. For a
                // path ending in a.jpg, the key becomes img"; filename="a.jpg and the file body is
                // its value.
                bodyMap.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
            map.put("code", BaseApp.getModel().getToken());
            map.put("userid", UserUtil.getUser().id);
            // Both onSuccess and completeDialog dismiss this dialog.
            this.view.smallDialogLoading();
            HttpUtils.addstore(new SubscriberRes<ArrayList<String>>(view) {

                @Override
                public void onSuccess(ArrayList<String> bean) {
                    CreatPresenter.this.view.dismissSmallDialogLoading();
                    ToolsUtils.toast(CreatPresenter.this.view.getContext(), "添加成功");
                    // Only when from is set, a MyShopBean is built from the entered name and
                    // addresses plus the user's real name and mobile. It is sent through
                    // LocalBroadcastManager with the XUANZEDIZHI action. The server's ArrayList
                    // reply is not read.
                    if (!StringUtil.isEmpty(from)) {
                        Intent intent = new Intent("android.intent.action.XUANZEDIZHI");
                        MyShopBean myShopBean = new MyShopBean();
                        myShopBean.name = name;
                        myShopBean.names = UserUtil.getUser().realname;
                        myShopBean.tel = UserUtil.getUser().mobile;
                        myShopBean.store_address = store_address;
                        myShopBean.address = address;
                        intent.putExtra("MyShopBean", myShopBean);
                        LocalBroadcastManager.getInstance(CreatPresenter.this.view.getContext()).sendBroadcast(intent);
                    }
                    // The screen is finished whether or not a broadcast was sent.
                    CreatPresenter.this.view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    CreatPresenter.this.view.dismissSmallDialogLoading();
                }
            }, bodyMap);
        }
    }

    /**
     * Uses the same checks and encrypted payload as addstore, but the server replies with a
     * MyShopBean, which is forwarded as received instead of being rebuilt from the inputs.
     */
    public void addstores(View view, String name, String lng, String lat, String province, String city, String district, boolean
            isDefault, String imagePath, String store_address, String address) {
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(this.view.getContext(), "请输入店铺名称");
        } else if (StringUtil.isEmpty(city)) {
            ToolsUtils.toast(this.view.getContext(), "请选择收货地址");
        } else if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(this.view.getContext(), "请输入详细地址！");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", UserUtil.getUser().id);
            map.put("name", name);
            map.put("lng", lng);
            map.put("lat", lat);
            map.put("province", province);
            map.put("city", city);
            map.put("district", district);
            if (isDefault)
                map.put("defaults", 1);
            else
                map.put("defaults", 0);
            map.put("address", address);
            map.put("store_address", store_address);
            map.put("code", BaseApp.getModel().getToken());
            map.put("userid", UserUtil.getUser().id);
            String content = StringUtil.toJson(map);
            String result = null;
            try {
                result = AESCrypt.getInstance().encrypt(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String replace = StringUtil.replaceBlank(result);
            Log.e("TAG", replace);
            HashMap bodyMap = new HashMap<>();
            bodyMap.put("args", ToolsUtils.getBody(replace));
            if (!StringUtil.isEmpty(imagePath)) {
                File file = new File(imagePath);
                bodyMap.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
            map.put("code", BaseApp.getModel().getToken());
            map.put("userid", UserUtil.getUser().id);
            this.view.smallDialogLoading();
            HttpUtils.addstores(new SubscriberRes<MyShopBean>(view) {

                @Override
                public void onSuccess(MyShopBean bean) {
                    CreatPresenter.this.view.dismissSmallDialogLoading();
                    ToolsUtils.toast(CreatPresenter.this.view.getContext(), "添加成功");
                    if (!StringUtil.isEmpty(from)) {
                        // When from is set, any MyShopActivity instance held in its static field
                        // is finished first, and then the reply is broadcast with the
                        // XUANZESHOUHUODIZHI action.
                        if (MyShopActivity.mActivity != null)
                            MyShopActivity.mActivity.finish();
                        Intent intent = new Intent("android.intent.action.XUANZESHOUHUODIZHI");
                        intent.putExtra("MyShopBean", bean);
                        LocalBroadcastManager.getInstance(CreatPresenter.this.view.getContext()).sendBroadcast(intent);
                    }
                    CreatPresenter.this.view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    CreatPresenter.this.view.dismissSmallDialogLoading();
                }
            }, bodyMap);
        }
    }

    /**
     * Edits an existing store with the same checks and encrypted upload. The map's id is the given
     * store id rather than the user id, and success only toasts and finishes the screen, with no
     * broadcast.
     */
    public void alterstore(View view, String name, String lng, String lat, String province, String city, String district, boolean
            isDefault, String imagePath, String store_address, String address, String id) {
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(this.view.getContext(), "请输入店铺名称");
        } else if (StringUtil.isEmpty(city)) {
            ToolsUtils.toast(this.view.getContext(), "请选择收货地址");
        } else if (StringUtil.isEmpty(address)) {
            ToolsUtils.toast(this.view.getContext(), "请输入详细地址！");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // This is the one field that differs from the create payloads: it names the store
            // being changed.
            map.put("id", id);
            map.put("name", name);
            map.put("lng", lng);
            map.put("lat", lat);
            map.put("province", province);
            map.put("city", city);
            map.put("district", district);
            if (isDefault)
                map.put("defaults", 1);
            else
                map.put("defaults", 0);
            map.put("address", address);
            map.put("store_address", store_address);
            map.put("code", BaseApp.getModel().getToken());
            map.put("userid", UserUtil.getUser().id);
            String content = StringUtil.toJson(map);
            String result = null;
            try {
                result = AESCrypt.getInstance().encrypt(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String replace = StringUtil.replaceBlank(result);
            Log.e("TAG", replace);
            HashMap bodyMap = new HashMap<>();
            bodyMap.put("args", ToolsUtils.getBody(replace));
            if (!StringUtil.isEmpty(imagePath)) {
                File file = new File(imagePath);
                bodyMap.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
            map.put("code", BaseApp.getModel().getToken());
            map.put("userid", UserUtil.getUser().id);
            this.view.smallDialogLoading();
            HttpUtils.alterstore(new SubscriberRes<ArrayList<String>>(view) {

                @Override
                public void onSuccess(ArrayList<String> bean) {
                    CreatPresenter.this.view.dismissSmallDialogLoading();
                    ToolsUtils.toast(CreatPresenter.this.view.getContext(), "修改成功");
                    CreatPresenter.this.view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    CreatPresenter.this.view.dismissSmallDialogLoading();
                }
            }, bodyMap);
        }
    }

    /**
     * Opens the gallery for a single image, with camera capture allowed, no crop and compression
     * on. The selection comes back to the activity's result callback under request code 10086, so
     * the receiving code must check that same number.
     */
    public void config(AppCompatActivity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .cropCompressQuality(10)
                .minimumCompressSize(20)
                .glideOverride(300, 300)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(10086);
    }

}

/*
 * Drives a goods-return screen: it loads one order's goods into the list view and submits a return
 * request with optional photos. getList posts the stored order id with the user id and token, and
 * passes the order's goods to the view. return_goods turns the request fields into JSON,
 * AES-encrypts them into an args part, and attaches each picked image as its own part. Once the
 * server accepts, it reloads the goods. config opens the image picker, which returns to the
 * activity under request code 10086.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.OrderDegitalBean;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.GlideEngine;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuiHuoPresenter extends ListPresenter<ArrayView<ProductBean>> {
    /**
     * Order whose goods getList loads. Set it through setOrder_id before the first load, because
     * getList reads only this field.
     */
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        // p and num are never sent, so every call fetches the same order, and addNews always gets
        // 1 as its second argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUser().id);
        map.put("order_id", order_id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.order_xiang(new SubscriberRes<OrderDegitalBean>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(OrderDegitalBean bean) {
                view.addNews(bean.goods, 1);
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * The order_id argument goes into this request, while the reload after success reads the
     * order_id field instead.
     */
    public void return_goods(View rootView, String order_id, String refund_content, String shopId, List<PictureBean> list) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUser().id);
        map.put("order_id", order_id);
        map.put("refund_content", refund_content);
        map.put("shopId", shopId);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        // These fields travel only inside the encrypted, blank-stripped args string, not as
        // separate form parts.
        String json = StringUtil.toJson(map);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String replace = StringUtil.replaceBlank(encrypted);
        HashMap map1 = new HashMap<>();
        map1.put("args", ToolsUtils.getBody(replace));
        // An empty list sends just the args part. list itself must not be null, since size() is
        // called on it.
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // For index 0 and a file photo.jpg the key becomes s0img"; filename="photo.jpg, so
                // the server sees part s0img carrying that file name.
                File file = new File(list.get(i).imagepath);
                // the part name also carries the file name of the upload
                map1.put("s" + i + "img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        // Either callback closes the loading dialog opened here.
        view.smallDialogLoading();
        HttpUtils.return_goods(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                view.dismissSmallDialogLoading();
                ToolsUtils.toast(view.getContext(), "申请成功，请耐心等待审核");
                getList(rootView,1,20);

            }
        }, map1);
    }

    public void config(AppCompatActivity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)//单选 or 多选
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCamera(true)// 是否显示拍照按钮
                .maxSelectNum(9)// 最大图片选择数量
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)//配置裁剪的尺寸，glide加载的
                .withAspectRatio(1, 1)  // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(10086);//结果回调onActivityResult code
    }
}

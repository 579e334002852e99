/*
 * Shows a form for a listing that either creates a new entry or edits an existing one; a non-empty
 * assignmentId intent extra chooses edit mode. In create mode, picked pictures build up in
 * piclist, and up_assignment sends them together with the form on submit. In edit mode, model
 * fills the form. Each picture pick is uploaded at once through add_img, each delete goes through
 * del_img, and both then reload the picture strip with assignment_detail. message handles every
 * bound click, and a local DELETEPICTURE broadcast carries the position of the picture to remove.
 */
package com.ixvafen.rfjh.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.AddPictureAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.beans.TypeBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.presenter.SendZuRangPresenter;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;
import com.ixvafen.rfjh.wheel.OptionPicker;
import com.ixvafen.rfjh.wheel.TypePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendZuRangActivity extends ToolBarActivity<SendZuRangPresenter> implements EntityView<JiaMengBean> {
    EditText et_miaoshu;
    TextView tv_zhuanzus;
    TextView tv_zhuanrangs;
    TextView tv_type;
    EditText et_title;
    EditText et_price;
    TextView tv_mianyi;
    EditText et_name;
    EditText et_tel;
    RecyclerView recycle_view_pic;
    /**
     * Created with 2 in edit mode and 1 in create mode; its mData holds the pictures on screen,
     * which delete positions refer to and which set how many more can be picked.
     */
    public AddPictureAdapter addPictureAdapter;
    /**
     * Either 2 or 1, set by the two toggle clicks or by model, and sent unchanged with both submit
     * calls.
     */
    public int stated=2;
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * Filled by initType with the type names; it stays null until that request returns a non-empty
     * list, and until then tapping tv_type does nothing.
     */
    public String[] typestr;
    public int types;
    /**
     * Set either by picking a type name or by model; submit refuses to proceed while it is empty.
     */
    public String typeId;
    public ArrayList<TypeBean> list;
    /**
     * Read again on submit, after picking, on delete and on upload refresh, so every one of those
     * paths chooses its edit or create branch from this field.
     */
    public String assignmentId;
    /**
     * Pictures picked since the activity opened, in pick order. In edit mode it is emptied once
     * they are uploaded.
     */
    public ArrayList<PictureBean> piclist = new ArrayList<>();
    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_acyicity_sendzurang;
    }
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SendZuRangPresenter createPresenter() {
        return new SendZuRangPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The delete receiver is registered here for the activity's whole life and is unregistered
        // in onDestroy.
        createLocalBroadcastManager();
        // The type list loads asynchronously; typestr stays null until the request succeeds.
        initType();
        assignmentId = getIntent().getStringExtra("assignmentId");
        // In edit mode the form fields and the picture strip are loaded by separate requests.
        if (!StringUtil.isEmpty(assignmentId)) {
            addPictureAdapter = new AddPictureAdapter(getContext(), 2);
            presenter.assignment_detail(rootView, assignmentId);
            assignment_detail(rootView, assignmentId);
        } else {
            addPictureAdapter = new AddPictureAdapter(getContext(), 1);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view_pic.setLayoutManager(layoutManager);
        // The footer is turned off; pictures are added only through the iv_open click.
        addPictureAdapter.setShowFooter(false);
        recycle_view_pic.setAdapter(addPictureAdapter);
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty price gives tv_mianyi the filled style (white on bigcolor), and any text
            // gives it the outline style, so the button shows whether a price is set.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(et_price.getText().toString())) {
                    tv_mianyi.setTextColor(getResources().getColor(R.color.white));
                    tv_mianyi.setBackgroundResource(R.drawable.radius_solid_bigcolor15);
                } else {
                    tv_mianyi.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_mianyi.setBackgroundResource(R.drawable.radius_solid_color_line15);

                }
            }
        });
    }

    /**
     * Protected rather than private so that the binder in this package can call it.
     */
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_zhuanzu:
                // Selecting one toggle gives it the filled style and the other the outline style,
                // and model reproduces the same two states from the server's stated.
                stated=2;
                tv_zhuanzus.setTextColor(getResources().getColor(R.color.white));
                tv_zhuanzus.setBackgroundResource(R.drawable.radius_solid_bigcolor15);
                tv_zhuanrangs.setTextColor(getResources().getColor(R.color.theme_color));
                tv_zhuanrangs.setBackgroundResource(R.drawable.radius_solid_color_line15);
                break;
            case R.id.tv_zhuanrang:
                stated=1;
                tv_zhuanzus.setTextColor(getResources().getColor(R.color.theme_color));
                tv_zhuanzus.setBackgroundResource(R.drawable.radius_solid_color_line15);
                tv_zhuanrangs.setTextColor(getResources().getColor(R.color.white));
                tv_zhuanrangs.setBackgroundResource(R.drawable.radius_solid_bigcolor15);
                break;
            case R.id.iv_open:
                // Asks for camera and storage permission, retrying when refused; onDenied is
                // empty, so a refusal simply does nothing.
                PermissionCompat.create(this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // The count passed is 5 minus the pictures already shown, for
                                // example 5 - 2 = 3 when two pictures are on screen.
                                presenter.config(SendZuRangActivity.this, 5 - addPictureAdapter.mData.size());
                            }

                            @Override
                            public void onDenied(String permission, boolean forever) {

                            }
                        })
                        .build().request();
                break;
            case R.id.tv_mianyi:
                tv_mianyi.setTextColor(getResources().getColor(R.color.white));
                tv_mianyi.setBackgroundResource(R.drawable.radius_solid_bigcolor15);
                // Clearing the price also triggers the watcher, which applies the same filled
                // style again because the text is now empty.
                TextUtil.setText(et_price, "");
                break;
            case R.id.tv_submit: // 提交
                String title = et_title.getText().toString();
                String info = et_miaoshu.getText().toString();
                String price = et_price.getText().toString();
                String tel = et_tel.getText().toString();
                String names = et_name.getText().toString();
                // Checks run in order: type, title, contact name, phone. The first empty one shows
                // a toast and stops; description and price may be left empty.
                if (StringUtil.isEmpty(typeId)) {
                    ToolsUtils.toast(getContext(), "请选择类型");
                    return;
                }
                if (StringUtil.isEmpty(title)) {
                    ToolsUtils.toast(getContext(), "请输入标题");
                    return;
                }
                if (StringUtil.isEmpty(names)) {
                    ToolsUtils.toast(getContext(), "请输入联系人");
                    return;
                }
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "请输入电话");
                    return;
                }
                // Edit mode sends no pictures because each one was uploaded when it was picked;
                // create mode sends the whole piclist.
                if (!StringUtil.isEmpty(assignmentId)){
                    presenter.alter_assignment(rootView,assignmentId,title,info,price,names,tel,typeId,stated);
                }else {
                    presenter.up_assignment(rootView, title, info, price, names, tel, typeId,stated,piclist);
                }
                break;
            case R.id.tv_type: // 选择类型
                if (typestr != null) {
                    TypePicker picker = new TypePicker(this, typestr);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(String option) {
                            TextUtil.setText(tv_type, option);
                            // Looks up the type by its display name; the loop does not stop early,
                            // so with duplicate names the last match wins, and with no match
                            // typeId keeps its old value.
                            for (int i = 0; i < list.size(); i++) {
                                if (option.equals(list.get(i).name)) {
                                    typeId = list.get(i).typeId;
                                }
                            }
                        }
                    });
                    picker.show();
                }
                break;
        }
    }

    @Override
    public void model(JiaMengBean jiaMengBean) {
        TextUtil.setText(et_title,jiaMengBean.title);
        TextUtil.setText(et_miaoshu,jiaMengBean.content);
        // A price of "0" leaves et_price untouched and gives tv_mianyi the filled style; any other
        // value is shown along with the outline style.
        if (!jiaMengBean.moneys.equals("0")){
            TextUtil.setText(et_price,jiaMengBean.moneys);
            tv_mianyi.setTextColor(getResources().getColor(R.color.theme_color));
            tv_mianyi.setBackgroundResource(R.drawable.radius_solid_color_line15);
        }else {
            tv_mianyi.setTextColor(getResources().getColor(R.color.white));
            tv_mianyi.setBackgroundResource(R.drawable.radius_solid_bigcolor15);
        }
        TextUtil.setText(et_name,jiaMengBean.name);
        TextUtil.setText(et_tel,jiaMengBean.tel);
        TextUtil.setText(tv_type,jiaMengBean.typename);
        typeId = jiaMengBean.typeId;
        stated = jiaMengBean.stated;
        // A stated of 1 highlights tv_zhuanrangs, and any other value highlights tv_zhuanzus,
        // matching the two cases in message.
        if (jiaMengBean.stated==1){
            tv_zhuanzus.setTextColor(getResources().getColor(R.color.theme_color));
            tv_zhuanzus.setBackgroundResource(R.drawable.radius_solid_color_line15);
            tv_zhuanrangs.setTextColor(getResources().getColor(R.color.white));
            tv_zhuanrangs.setBackgroundResource(R.drawable.radius_solid_bigcolor15);
        }else {
            tv_zhuanzus.setTextColor(getResources().getColor(R.color.white));
            tv_zhuanzus.setBackgroundResource(R.drawable.radius_solid_bigcolor15);
            tv_zhuanrangs.setTextColor(getResources().getColor(R.color.theme_color));
            tv_zhuanrangs.setBackgroundResource(R.drawable.radius_solid_color_line15);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each picked item becomes a PictureBean holding its cropped path, not its
                // original path.
                for (int i = 0; i < selectList.size(); i++) {
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.imagepath = selectList.get(i).getCutPath();
                    piclist.add(pictureBean);
                }
                if (!StringUtil.isEmpty(assignmentId)){
                    // Edit mode uploads the pictures just picked and then re-reads the server list.
                    // Create mode redraws the strip from piclist.
                    add_img(rootView, assignmentId, piclist);
                    // add_img has already turned every list entry into a request part before
                    // returning, so clearing here does not affect that upload, and the next pick
                    // will not send these pictures again.
                    piclist.clear();
                }else {
                    // mData is rebuilt from the whole piclist, so the strip shows every picture
                    // picked so far, not just this batch.
                    addPictureAdapter.mData.clear();
                    addPictureAdapter.addDatas(piclist,1);
                    addPictureAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when createLocalBroadcastManager has run, using the same manager
        // instance it registered with.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // 初始化intentFilter：
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DELETEPICTURE");
        // 创建mItemViewListClickReceiver对象：
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 得到要删除的图片的位置
                int position = intent.getIntExtra("position", 0);
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.DELETEPICTURE": // 删除图片
                        if (!StringUtil.isEmpty(assignmentId)){
                            // Edit mode deletes on the server by the imgId of the shown item at
                            // that position; the strip is updated later by the refresh inside
                            // del_img.
                            del_img(rootView, addPictureAdapter.mData.get(position).imgId);
                        }else {
                            // In create mode, mData is always rebuilt from piclist, so the same
                            // position points to the same picture in both lists.
                            piclist.remove(position);
                            addPictureAdapter.mData.clear();
                            addPictureAdapter.addDatas(piclist,1);
                            addPictureAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // 将mItemViewListClickReceiver添加到本地广播接收器中（监听器）
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    public void initType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("code", BaseApp.getModel().getToken());
        SubscriberRes<ArrayList<TypeBean>> subscriberRes = new SubscriberRes<ArrayList<TypeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TypeBean> typeList) {
                // list is replaced even when the result is null or empty, while typestr is rebuilt
                // only for a non-empty result and otherwise keeps its old value.
                list = typeList;
                if (typeList != null && typeList.size() > 0) {
                    typestr = new String[typeList.size()];
                    for (int i = 0; i < typeList.size(); i++) {
                        typestr[i] = typeList.get(i).name;
                    }
                }
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.foodtype(subscriberRes, HttpUtils.getMap(map), 2);
    }

    /**
     * Deletes one picture by its imgId. The refresh below reads the activity's own assignmentId
     * field.
     */
    public void del_img(View view, String imgId) {
        HashMap<String, Object> map = new HashMap<>();
        // Here the id sent is the picture's id, not the assignment id used by the other requests.
        map.put("id", imgId);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<ArrayList<String>> subscriberRes = new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> res) {
                assignment_detail(rootView, SendZuRangActivity.this.assignmentId);
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.del_img(subscriberRes, HttpUtils.getMap(map));
    }

    public void add_img(View view, String id, List<PictureBean> imgs) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        // The args part is the id, code and userid map turned into JSON, AES-encrypted and
        // stripped of blanks.
        String jsons = StringUtil.toJson(map);
        String enString = null;
        try {
            enString = AESCrypt.getInstance().encrypt(jsons);
        } catch (Exception e) {
            e.printStackTrace();
        }
        enString = StringUtil.replaceBlank(enString);
        final HashMap params = new HashMap<>();
        params.put("args", ToolsUtils.getBody(enString));
        if (imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                File file = new File(imgs.get(i).imagepath);
                // Each picture's key carries its own form-data header text; for i = 0 and file
                // a.jpg the key becomes s0img"; filename="a.jpg, which gives the part a field name
                // and a file name.
                params.put("s" + i + "img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        // The loading dialog is closed both on success and in completeDialog.
        smallDialogLoading();
        SubscriberRes<ArrayList<String>> subscriberRes = new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> res) {
                dismissSmallDialogLoading();
                assignment_detail(rootView, SendZuRangActivity.this.assignmentId);
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
        HttpUtils.add_img(subscriberRes, params);
    }

    /**
     * Its parameters hide the activity's rootView and assignmentId fields, so the request uses
     * whatever the caller passes in.
     */
    public void assignment_detail(View rootView, String assignmentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", assignmentId);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        SubscriberRes<JiaMengBean> subscriberRes = new SubscriberRes<JiaMengBean>(rootView) {
            @Override
            public void onSuccess(JiaMengBean jiaMengBean) {
               // Page 1 replaces the strip with the server's pictures.
               addPictureAdapter.addDatas(jiaMengBean.imgs,1);
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.assignment_detail(subscriberRes, HttpUtils.getMap(map));
    }
}

/*
 * Collects a new-product request (name, brand, spec, quantity, notes) plus photos and hands it to
 * XuQiuPresenter for submission. piclist is the shared photo state. A picker result appends to it,
 * and a local broadcast from the adapter's delete button removes from it. After each change the
 * whole list is copied back into the horizontal AddPictureAdapter. The delete receiver is
 * registered in initAllMembersView and unregistered in onDestroy.
 */
package com.ixvafen.rfjh.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.AddPictureAdapter;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.presenter.XuQiuPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class XuQiuActivity extends ToolBarActivity<XuQiuPresenter> implements StateView {

    /**
     * Package-private and non-final so the generated view binder can assign them; they are null
     * before binding and after unbinding.
     */
    EditText et_name, et_pinpai, et_guige, et_num, et_beizhu;
    RecyclerView recycle_view_pic;
    public AddPictureAdapter addPictureAdapter;

    /**
     * Source of truth for chosen photos; the adapter's mData is rebuilt from this list after every
     * add or delete.
     */
    public ArrayList<PictureBean> piclist = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //广播
        createLocalBroadcastManager();
        //真机上传图片
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // A horizontal layout makes the photo thumbnails scroll in a single row.
        recycle_view_pic.setLayoutManager(manager);
        // Type 1 selects the branch in AddPictureAdapter.onBindViewHolder that loads images with
        // the argument 100 instead of 2.
        addPictureAdapter = new AddPictureAdapter(getContext(), 1);
        addPictureAdapter.setShowFooter(false);
        recycle_view_pic.setAdapter(addPictureAdapter);
    }

    @Override
    protected String provideTitle() {
        return "填写新品需求";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xuqiu;
    }

    @Override
    public XuQiuPresenter createPresenter() {
        return new XuQiuPresenter();
    }

    /**
     * Handles both clicks bound by the view binder, choosing the action by view id.
     */
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_open:
                //摄像头
                PermissionCompat.create(XuQiuActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Runs only once camera and storage permissions are granted and passes the
                        // remaining photo slots; with one photo already chosen, the presenter gets
                        // 3 - 1 = 2. Denial does nothing.
                        presenter.config(XuQiuActivity.this, 3 - piclist.size());
                    }

                    @Override
                    public void onDenied(String permission, boolean never) {
                    }
                }).build().request();
                break;
            case R.id.tv_submit:
                String name = et_name.getText().toString();
                String pinpai = et_pinpai.getText().toString();
                String guige = et_guige.getText().toString();
                String num = et_num.getText().toString();
                String beizhu = et_beizhu.getText().toString();
                // Only name, brand and at least one photo are required. The first failing check
                // shows its toast and stops, so an empty name and an empty brand together produce
                // only the name prompt.
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast(getContext(), "请填写名称");
                } else if (StringUtil.isEmpty(pinpai)) {
                    ToolsUtils.toast(getContext(), "请填写品牌");
                } else if (piclist.size() == 0) {
                    ToolsUtils.toast(getContext(), "至少上传一张商品图片");
                } else {
                    // Spec, quantity and notes are sent even when empty, along with the full photo
                    // list.
                    presenter.needshop(rootView, name, pinpai, guige, num, beizhu, piclist);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves piclist unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    PictureBean picturebean = new PictureBean();
                    // Each photo is stored by the cropped path of the picked media.
                    picturebean.imagepath = selectList.get(i).getCutPath();
                    piclist.add(picturebean);
                }
                // Clearing before re-adding the whole list keeps the adapter an exact mirror of
                // piclist instead of appending duplicates of earlier photos.
                addPictureAdapter.mData.clear();
                addPictureAdapter.addDatas(piclist, 1);
                addPictureAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only once initAllMembersView has run, so the check skips
        // unregistering when it was never created.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    //一、创建本地广播：
    public void createLocalBroadcastManager() {
        // 1.得到本地广播对象
        broadcastManager = LocalBroadcastManager.getInstance(this.getContext());
        // 2.设置广播的属性
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match the one AddPictureAdapter sends from its delete button.
        intentFilter.addAction("android.intent.action.DELETEPICTURE");
        // 3.示例化BroadCastReceiver
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The index comes from the adapter row, and the adapter list is copied from
                // piclist in the same order, so it indexes piclist directly; a missing extra
                // yields 0.
                int position = intent.getIntExtra("position", 0);
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.DELETEPICTURE":    //图片删除广播
                        piclist.remove(position);
                        addPictureAdapter.mData.clear();
                        addPictureAdapter.addDatas(piclist, 1);
                        addPictureAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        // 4.注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }
}

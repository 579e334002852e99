/*
 * Lets the user review one ordered product. It shows the product passed in the launching intent,
 * collects a star mark, text and up to three images, and hands them to the presenter. Picked
 * images accumulate in list, and every change copies list into the adapter's mData before
 * refreshing, so list stays the single source. Removal requests arrive as local broadcasts
 * carrying a position; the receiver is registered in initAllMembersView and unregistered in
 * onDestroy.
 */
package com.ixvafen.rfjh.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.OpintionAdapter;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.AddPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.EntityView;
import com.ixvafen.rfjh.widget.Star;

import java.util.ArrayList;
import java.util.List;

public class AddPingActivity extends ToolBarActivity<AddPresenter> implements EntityView<ProductBean>{
    EditText et_content;
    ImageView iv_open;
    ImageView iv_image;
    TextView tv_name;
    TextView tv_price;
    TextView tv_yuexiao;
    RecyclerView recycle_view_pic;
    Star star;
    /**
     * Selected images in display order; its indexes match the adapter's, because mData is rebuilt
     * from it after each change.
     */
    public List<PictureBean> list = new ArrayList<PictureBean>();
    public OpintionAdapter opintionAdapter;
    public ProductBean productBean;
    public String order_id;
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pingjia;
    }

    @Override
    public AddPresenter createPresenter() {
        return new AddPresenter();
    }

    @Override
    protected String provideTitle() {
        return "评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(ProductBean bean) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        createLocalBroadcastManager();
        // Picked images scroll horizontally in a single row.
        recycle_view_pic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        opintionAdapter = new OpintionAdapter(getContext());
        opintionAdapter.setShowFooter(false);
        recycle_view_pic.setAdapter(opintionAdapter);
        // productBean is read right away to fill the header, while order_id is only used later on
        // submit.
        productBean = (ProductBean) getIntent().getSerializableExtra("productBean");
        order_id = getIntent().getStringExtra("order_id");
        TextUtil.setText(tv_name, productBean.name);
        TextUtil.setText(tv_price, "￥" + productBean.price);
        TextUtil.setText(tv_yuexiao, "x" + productBean.num);
        TextUtil.getImagePath(getContext(), productBean.img, iv_image, 2);
        // The mark starts at 5, so submitting without touching the stars sends 5.
        star.setMark(5);
    }

    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // The cap is three images, and the presenter is asked for only the remaining
                // slots: with one image already picked it gets 3 - 1 = 2.
                if (list.size() < 3) {
                    presenter.config(this, 3 - list.size());
                } else {
                    ToolsUtils.toast(getContext(), "最多只能上传3张评价图片");
                }
                break;
            case R.id.tv_submit:
                String content = et_content.getText().toString();
                // Only empty text blocks submission; an empty image list is submitted as is.
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(getContext(), "请输入评价内容");
                } else {
                    presenter.order_ping(rootView, order_id, productBean.goods_id, list, (int)star.getMark(), content);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                PictureBean bean = new PictureBean();
                bean.imagepath = selectList.get(i).getPath();
                list.add(bean);
            }
            // The adapter's data is cleared and refilled from list rather than appended to, so it
            // cannot drift from list or hold duplicates.
            opintionAdapter.mData.clear();
            opintionAdapter.mData.addAll(0,list);
            opintionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null only if initAllMembersView never ran, in which case nothing was
        // registered.
        if (mItemViewListClickReceiver != null) {
            //应该在Activity生命周期结束的时候，也就是销毁的时候移除这条已经注册了的广播
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    //创建本地广播
    public void createLocalBroadcastManager() {
        //首先要注册或者实例化LocalBroadcastManager实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TUIKUAN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a position extra removes the first image, since the default
                // is 0.
                int position = intent.getIntExtra("position", 0);
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.TUIKUAN":
                        list.remove(position);
                        opintionAdapter.mData.clear();
                        opintionAdapter.mData.addAll(0,list);
                        opintionAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        //将设置好的广播进行注册
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }
}

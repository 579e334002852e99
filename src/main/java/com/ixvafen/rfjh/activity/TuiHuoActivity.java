/*
 * Return-request screen for one order. A header above the product list holds a description box, an
 * add-picture button and a horizontal strip of chosen pictures. The product list reloads on every
 * resume, tapping a product not yet refunded toggles its selection, and the toolbar button sends
 * the selected goods ids, the description and the pictures to the presenter. Picked images arrive
 * in onActivityResult and are appended to list, while a local broadcast carrying a position
 * removes one; both paths then copy list into opintionAdapter afresh.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.OpintionAdapter;
import com.ixvafen.rfjh.adapter.TuiHuoAdapter;
import com.ixvafen.rfjh.base.RecycleViewActivity;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.TuiHuoPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货
 */

public class TuiHuoActivity extends RecycleViewActivity<TuiHuoPresenter, TuiHuoAdapter, ProductBean> {
    /**
     * Read from the intent inside provideAdapter. initAllMembersView passes it to the presenter
     * and also uses recycle_view_tui, and provideAdapter sets both of them.
     */
    public String order_id;
    ImageView iv_open;
    EditText et_content;
    RecyclerView recycle_view_tui;

    public OpintionAdapter opintionAdapter;
    /**
     * Holds every chosen picture. The picture adapter's data is rebuilt from it after each change,
     * and it is the list sent with the return request.
     */
    public List<PictureBean> list = new ArrayList<>();
    public int type = 0;
    View header;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected TuiHuoAdapter provideAdapter() {
        // The header is inflated here because the adapter takes it in its constructor and shows it
        // at position 0; this is why onItemClick shifts positions by one.
        header = View.inflate(getContext(), R.layout.ui_head_tuihuo, null);

        et_content = header.findViewById(R.id.et_content);
        iv_open = header.findViewById(R.id.iv_open);
        recycle_view_tui = header.findViewById(R.id.recycle_view_tui);

        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.config(TuiHuoActivity.this);
            }
        });

        order_id = getIntent().getStringExtra("order_id");
        return new TuiHuoAdapter(getContext(), header, order_id);
    }

    @Override
    public TuiHuoPresenter createPresenter() {
        return new TuiHuoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        createLocalBroadcastManager();
        presenter.setOrder_id(order_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view_tui.setLayoutManager(linearLayoutManager);
        opintionAdapter = new OpintionAdapter(getContext());
        recycle_view_tui.setAdapter(opintionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refetches the first page of 20 products of the order.
        presenter.getList(rootView, 1, 20);
    }

    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_edit://退货
                // Goods ids are joined as ",a,b". For example, selected goods 7 and 9 give ",7,9",
                // and substring(1) below drops the leading comma to send "7,9". An empty builder
                // means nothing is selected, so the length check runs first and substring is never
                // reached with an empty string.
                String content = et_content.getText().toString();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelect) {
                        stringBuilder.append("," + adapter.mData.get(i).goods_id);
                    }
                }
                if (stringBuilder.toString().length() < 1) {
                    ToolsUtils.toast(getContext(), "请选择退货商品");
                    return;
                }
                // The selection is checked before the description, and both checks must pass
                // before anything is sent.
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(getContext(), "请输入退货说明");
                    return;
                }
                TextUtil.setText(tv_edit,"退货");
                presenter.return_goods(rootView, order_id, content, stringBuilder.toString().substring(1), list);
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "退货服务";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    public void onItemClick(View view, int position) {
        // Toggling works only while the adapter's static isShow flag is set. Product i sits at
        // position i+1 because the header takes position 0; for example, tapping position 3
        // toggles mData index 2. A product whose refund is nonzero is not toggled and a toast is
        // shown instead.
        if (TuiHuoAdapter.isShow) {
            if (position == 0) {
                return;
            }
            if (adapter.mData.get(position - 1).refund == 0) {
                adapter.mData.get(position - 1).isSelect = !adapter.mData.get(position - 1).isSelect;
                adapter.notifyDataSetChanged();
            } else {
                ToolsUtils.toast(getContext(), "该商品已申请过退款，请不要重复申请");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result appends to list, so pictures add up across picks. The adapter data is
        // cleared and then refilled from list, which keeps both in the same order.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (data == null) {
                return;
            }
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedia.size(); i++) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.imagepath = localMedia.get(i).getPath();
                list.add(pictureBean);
            }
            opintionAdapter.mData.clear();
            opintionAdapter.mData.addAll(0, list);
            opintionAdapter.notifyDataSetChanged();
        }
    }

    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is created during setup; the null check covers the activity being destroyed
        // before setup ran.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());//获取实例
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TUIKUAN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // position is 0 when the extra is missing, so such a broadcast removes the first
                // picture.
                int position = intent.getIntExtra("position", 0);
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.TUIKUAN":
                        // The picture is removed from list first, so the strip and the next
                        // submission both see the same set.
                        list.remove(position);
                        opintionAdapter.mData.clear();
                        opintionAdapter.mData.addAll(0, list);
                        opintionAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}

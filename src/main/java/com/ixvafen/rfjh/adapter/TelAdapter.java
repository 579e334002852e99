/*
 * Lists contact phone numbers in a RecyclerView, each with a label picked from its type and a call
 * icon. Tapping the icon asks for the CALL_PHONE permission through PermissionCompat and dials the
 * row's number through ToolsUtils.callPhone only once the permission is granted. A tap anywhere
 * else on the row goes to the base adapter's item listener with the adapter position.
 */
package com.ixvafen.rfjh.adapter;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.TelBean;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class TelAdapter extends BaseAdapter<TelAdapter.TelHolder, TelBean> {


    public TelAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public TelHolder createVH(View view) {
        return new TelHolder(view);
    }

    @Override
    public void onBindViewHolder(TelHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Only type 1 rows are bound, reading mData at the raw position.
            TelBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            // Types 1, 2 and 3 each get their own label; any other value, such as 0 or 4, falls
            // back to the same label as type 1.
            if (nb.type == 1) {
                TextUtil.setText(holder.tv_name, "客服电话");
            } else if (nb.type == 2) {
                TextUtil.setText(holder.tv_name, "业务经理电话");
            } else if (nb.type == 3) {
                TextUtil.setText(holder.tv_name, "投诉电话");
            } else {
                TextUtil.setText(holder.tv_name, "客服电话");
            }
            TextUtil.setText(holder.tv_tel, nb.tel);

            // The listener is set again on every bind, so it dials the number of the bean bound to
            // this holder now.
            holder.iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission is requested on each tap, so the grant check happens right
                    // before dialling.
                    PermissionCompat.create(context)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onDenied(String permission, boolean isPermanent) {

                                }

                                @Override
                                public void onGrant() {
                                    // Dialling runs only in onGrant, and then with the number
                                    // captured at bind time.
                                    ToolsUtils.callPhone(context, nb.tel);
                                }
                            }).build().request();

                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tel;
    }

    /**
     * Row views filled by ButterKnife through the generated view binder.
     */
    public class TelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_tel;
        ImageView iv_call;

        public TelHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no item listener set, row taps do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

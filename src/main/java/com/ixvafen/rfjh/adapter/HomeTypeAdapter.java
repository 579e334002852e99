/*
 * Shows TypeBean items as rows of an image and a name. onBindViewHolder reads mData at the adapter
 * position itself and fills only view type 1. HomeTypeHolder gets its views from ButterKnife and
 * passes row taps to the base adapter's item listener.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.TypeBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class HomeTypeAdapter extends BaseAdapter<HomeTypeAdapter.HomeTypeHolder, TypeBean> {

    public HomeTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeTypeAdapter.HomeTypeHolder createVH(View itemView) {
        return new HomeTypeAdapter.HomeTypeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeTypeAdapter.HomeTypeHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                // Position maps straight to the data index here, unlike HomeAdapter, which skips a
                // header row.
                TypeBean bean = mData.get(position);
                if (bean == null) return;
                TextUtil.setText(holder.tv_name, bean.content);
                // The image is loaded through TextUtil with 1 as the last argument, where the
                // product adapters pass 2.
                TextUtil.getImagePath(context, bean.imagepath, holder.iv_image, 1);
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home_type;
    }

    public class HomeTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_name;

        public HomeTypeHolder(View itemView) {
            super(itemView);
            // 获取控件对象
            ButterKnife.bind(this, itemView);
            // 设置点击监听
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps go to the listener with getAdapterPosition, which is also the data index in
            // this adapter.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}

/*
 * Fills list rows from ProductBean entries, showing the name, two price lines, a bare one_price
 * figure and an image. Data, context and the click listener come from BaseAdapter. Each holder
 * binds its views when it is built and passes row clicks, with their position, to the listener.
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
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class MiaoShaAdapter extends BaseAdapter<MiaoShaAdapter.MiaoShaHolder, ProductBean> {

    public MiaoShaAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public MiaoShaHolder createVH(View itemView) {
        return new MiaoShaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MiaoShaHolder holder, int position) {
        // Only type 1 holders are filled; a null entry returns early.
        if (holder.getItemViewType() == 1) {
            ProductBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name,bean.name);
            // Example: one_price printing as 30 with one_unit "box", and price 2.5 with unit "kg",
            // show "￥30/box" on tv_all_price and "￥2.5/kg" on tv_price. tv_old_price shows "30",
            // with no currency sign or unit.
            TextUtil.setText(holder.tv_all_price,"￥"+bean.one_price+"/"+bean.one_unit);
            TextUtil.setText(holder.tv_price,"￥"+bean.price+"/"+bean.unit);
            TextUtil.setText(holder.tv_old_price,bean.one_price+"");
            TextUtil.getImagePath(context,bean.img,holder.iv_image,2);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_miaosha;
    }


    public class MiaoShaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_all_price;
        TextView tv_price;
        TextView tv_old_price;

        public MiaoShaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

/*
 * Lists WeiZhiBean entries as rows showing a name and address with a selection mark. It builds on
 * the data, context and click listener kept by BaseAdapter. The mark follows each bean's isSelect
 * flag, and this class never changes that flag itself. A row's mark changes only when the row is
 * bound again after isSelect has changed. Clicks only report the row position through
 * mOnItemClickListener.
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
import com.ixvafen.rfjh.beans.WeiZhiBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class LocationAdapter extends BaseAdapter<LocationAdapter.LocationHolder, WeiZhiBean> {

    public LocationAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public LocationHolder createVH(View itemView) {
        return new LocationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            WeiZhiBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name,bean.name);
            TextUtil.setText(holder.tv_address,bean.address);
            // Both branches set visibility, so a recycled holder never keeps another item's mark.
            if(bean.isSelect){
                holder.iv_select.setVisibility(View.VISIBLE);
            }else {
                holder.iv_select.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_location;
    }


    public class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_address;
        ImageView iv_select;

        public LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be -1 (RecyclerView.NO_POSITION) during removal; it is passed on as
            // it is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

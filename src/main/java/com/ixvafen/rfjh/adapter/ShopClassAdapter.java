/*
 * Binds ShopClassBean entries into single-text rows. The entry whose isSelect is true gets a
 * filled background and white text, and the others get a white background and theme_font text.
 * Taps are reported to mOnItemClickListener with the row's position, and changing which bean is
 * selected and refreshing the list is left to that listener.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ShopClassBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class ShopClassAdapter extends BaseAdapter<ShopClassAdapter.ShopClassHolder, ShopClassBean> {
    public ShopClassAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public ShopClassHolder createVH(View view) {
        return new ShopClassHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopClassHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final ShopClassBean bean = mData.get(position);
            if (bean == null) return;

            // Both branches set the background and the text color, so a recycled row never keeps
            // the look of the entry it showed before.
            if (bean.isSelect) {
                holder.tv_class.setBackgroundResource(R.drawable.radius_solid_color20);
                holder.tv_class.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_class.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_class.setTextColor(context.getResources().getColor(R.color.theme_font));
            }
            TextUtil.setText(holder.tv_class,bean.name);
        }
    }



    public class ShopClassHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_class;

        public ShopClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens and is RecyclerView.NO_POSITION (-1) if
            // the row is being removed.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_class;
    }
}

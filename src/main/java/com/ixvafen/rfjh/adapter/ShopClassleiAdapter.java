/*
 * Shows shop categories as styled text chips in a RecyclerView, on top of BaseAdapter, which
 * supplies mData, context and mOnItemClickListener. provideItemLayoutId names the row layout, and
 * createVH wraps each row in a ShopClassleiHolder. The holder fills its label through the
 * generated view binder and reports row taps with their adapter position. onBindViewHolder sets
 * each chip's look and text from its bean's status and name.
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

public class ShopClassleiAdapter extends BaseAdapter<ShopClassleiAdapter.ShopClassleiHolder, ShopClassBean> {


    public ShopClassleiAdapter(Context context) {
        super(context);
        // The footer flag is set off in the constructor, before any binding happens.
        setShowFooter(false);
    }

    @Override
    public ShopClassleiHolder createVH(View view) {
        return new ShopClassleiHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopClassleiHolder holder, int position) {
        // Only rows of view type 1 are filled from mData; any other type is left as it was
        // created.
        if (holder.getItemViewType() == 1) {
            ShopClassBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            // Both branches set background and text colour, because a recycled holder would
            // otherwise keep the previous row's style; status 1 gets the rounded drawable with
            // white text, and any other value gets a white background with theme text.
            if (nb.status == 1) {
                holder.tv_class.setBackgroundResource(R.drawable.radius_solid_color20);
                holder.tv_class.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_class.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_class.setTextColor(context.getResources().getColor(R.color.theme_font));
            }
            TextUtil.setText(holder.tv_class, nb.name);

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_class;
    }

    /**
     * Inner, not static, so taps can reach the enclosing adapter's mOnItemClickListener.
     */
    public class ShopClassleiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_class;

        public ShopClassleiHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps with no listener set are ignored; getAdapterPosition can be
            // RecyclerView.NO_POSITION while the item is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

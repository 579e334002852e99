/*
 * Shows a read-only list of products, one row each with name, price, quantity and image, in the
 * ui_item_produce layout with no footer. onBindViewHolder fills these fields from the ProductBean
 * at that position. Taps on a row go to the adapter's item click listener, if one is set.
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

public class ProduceAdapter extends BaseAdapter<ProduceAdapter.ProduceHolder, ProductBean> {

    public ProduceAdapter(Context context) {
        super(context);
        // Turns off BaseAdapter's footer, so every row is a product row.
        setShowFooter(false);
    }

    @Override
    public ProduceHolder createVH(View itemView) {
        return new ProduceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProduceHolder holder, int position) {
        // Only view type 1 is bound; any other type keeps its inflated content.
        if (holder.getItemViewType() == 1) {
            final ProductBean nb = mData.get(position);
            if (null == nb) return;
            TextUtil.setText(holder.tv_name, nb.name);
            // The price is shown after a "￥" prefix and the quantity after an "x", so a price of
            // 12.5 with num 3 reads as "￥12.5" and "x3".
            TextUtil.setText(holder.tv_price, "￥" + nb.price);
            TextUtil.setText(holder.tv_yuexiao, "x" + nb.num);
            TextUtil.getImagePath(context, nb.img, holder.iv_image, 2);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_produce;
    }

    public class ProduceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_price;
        TextView tv_yuexiao;

        /**
         * The views are bound before the click listener is set, so the fields are ready as soon as
         * the holder exists.
         */
        public ProduceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when no listener is set; the position passed on is the adapter
            // position at the moment of the tap.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}

/*
 * Lists the products of one order below a header view. For each product it shows name, price,
 * quantity and image. A select icon is shown only for products with refund 0, and tapping it flips
 * the bean's isSelect flag, so the selection stays in mData. A review button opens AddPingActivity
 * for products with comment 0 and otherwise shows a toast. The adapter keeps the order id for that
 * screen and passes the header view to BaseAdapter.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.AddPingActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class TuiHuoAdapter extends BaseAdapter<TuiHuoAdapter.TuiHuoHolder, ProductBean> {
    public static boolean isShow;
    /**
     * Sent with every review request so the review screen knows which order the product came from.
     */
    public String order_id;

    /**
     * The view goes to the base adapter as the header, which is why binding reads mData one
     * position back.
     */
    public TuiHuoAdapter(Context context, View view,String order_id) {
        super(context, view);
        this.order_id = order_id;
        setShowFooter(false);

    }

    @Override
    public TuiHuoHolder createVH(View view) {
        return new TuiHuoHolder(view);
    }

    @Override
    public void onBindViewHolder(TuiHuoHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // offset for the header view passed to the constructor
            ProductBean nb = mData.get(position - 1);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.name);
            // Price gets a currency prefix and quantity an "x" prefix, so a bean with price 12.5
            // and num 3 shows "￥12.5" and "x3".
            TextUtil.setText(holder.tv_price, "￥" + nb.price);
            TextUtil.setText(holder.tv_yuexiao, "x" + nb.num);
            TextUtil.getImagePath(context, nb.img, holder.iv_image, 2);


            // The select icon is visible only while refund is 0; both branches set visibility,
            // because recycled rows would otherwise keep the old state.
            if (nb.refund == 0) {
                holder.iv_select.setVisibility(View.VISIBLE);
            } else {
                holder.iv_select.setVisibility(View.GONE);
            }
            // The icon reflects the bean's stored isSelect, so a row scrolled away and back shows
            // the same choice.
            if (nb.isSelect) {
                holder.iv_select.setImageResource(R.mipmap.xuanzhong);
            } else {
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            }

            // The listener is set again on every bind, so it captures the bean now shown in this
            // holder.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the bean itself, so the selection survives recycling and
                    // can be read from mData later; the icon is updated right away without
                    // rebinding.
                    nb.isSelect = !nb.isSelect;
                    if (nb.isSelect) {
                        holder.iv_select.setImageResource(R.mipmap.xuanzhong);
                    } else {
                        holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
                    }
                }
            });


            holder.tv_pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comment 0 opens the review screen with the bean and order_id; any other
                    // value only shows a toast and opens nothing.
                    if (nb.comment == 0) {
                        context.startActivity(new Intent(context, AddPingActivity.class).putExtra("productBean", nb).putExtra("order_id",order_id));
                    } else {
                        ToolsUtils.toast(context, "该商品已评价，请不要重复评价");
                    }
                }
            });


        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tuihuo;
    }

    /**
     * Inner class, so row taps can reach the adapter's mOnItemClickListener.
     */
    public class TuiHuoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_select;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_price;
        TextView tv_yuexiao;
        TextView tv_pingjia;
        TextView tv_yitui;


        public TuiHuoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports getAdapterPosition, which counts the header row, unlike the position - 1
            // index used for mData.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

/*
 * Lists the products of one order, each row showing name, price, quantity, image and a review
 * button. The order id is given at construction and kept for every row. When the review button is
 * tapped, it checks the product's comment flag: a product not yet reviewed opens AddPingActivity
 * with the product and the order id, while one already reviewed only shows a toast. Rows use the
 * ui_item_tuihuo layout, and the list shows no footer.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.AddPingActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class PingJiaAdapter extends BaseAdapter<PingJiaAdapter.PingJiaHolder, ProductBean> {

    /**
     * Passed along with each product to AddPingActivity, so the review screen knows which order
     * the product belongs to.
     */
    public String order_id;
    public PingJiaAdapter(Context context,String order_id) {
        super(context);
        this.order_id = order_id;
        // Turns off the footer row of BaseAdapter, since every row of this list is a product.
        setShowFooter(false);
    }

    @Override
    public PingJiaHolder createVH(View itemView) {
        return new PingJiaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PingJiaHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final ProductBean nb = mData.get(position);
            if (null == nb) return;
            TextUtil.setText(holder.tv_name, nb.name);
            TextUtil.setText(holder.tv_price, "￥" + nb.price);
            TextUtil.setText(holder.tv_yuexiao, "x" + nb.num);
            TextUtil.getImagePath(context, nb.img, holder.iv_image, 2);
            // The button bar is made visible on every bind, so a recycled holder always shows it
            // whatever state it was in before.
            holder.ll_button.setVisibility(View.VISIBLE);
            // A comment value of 0 means the product has not been reviewed yet; any other value is
            // treated as already reviewed.
            if (nb.comment == 0){
                TextUtil.setText(holder.tv_pingjia,"评价");
            }else{
                TextUtil.setText(holder.tv_pingjia,"已评价");
            }
            // A new listener is set on each bind and replaces the previous one, so a recycled
            // holder always acts on the product it currently shows.
            holder.tv_pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read from nb when the tap happens, not when the row was bound,
                    // so a change to this product object is seen without rebinding.
                    if (nb.comment == 0){
                        context.startActivity(new Intent(context, AddPingActivity.class).putExtra("productBean",nb).putExtra("order_id",order_id));
                    }else{
                        ToolsUtils.toast(context,"该商品已评价，请不要重复评价");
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
     * Holds the views of one product row; ButterKnife fills the package-private fields in the
     * constructor.
     */
    public class PingJiaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_select;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_price;
        TextView tv_yuexiao;
        TextView tv_pingjia;
        TextView tv_yitui;
        LinearLayout ll_button;

        public PingJiaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards a tap on the whole row to the adapter's item listener, if one is set,
            // together with the row's current adapter position.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}

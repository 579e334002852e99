/*
 * Fills product rows of a RecyclerView from ProductBean entries held by the shared BaseAdapter.
 * The base class supplies mData, context and mOnItemClickListener. This class names the row
 * layout, builds holders, and writes the name, ya_price, specifications, price, counts and image
 * into each row. Holders pass row clicks, with their adapter position, to the listener.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class JiLiAdapter extends BaseAdapter<JiLiAdapter.JiLiHolder, ProductBean> {

    public JiLiAdapter(Context context) {
        super(context);
        // Turns off the base adapter's footer before any row is bound.
        setShowFooter(false);
    }

    @Override
    public JiLiHolder createVH(View itemView) {
        return new JiLiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(JiLiHolder holder, int position) {
        // Only holders of view type 1 are filled, and other types keep their inflated content. A
        // null list entry returns early and leaves the recycled row as it was.
        if (holder.getItemViewType() == 1) {
            ProductBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name,bean.name);
            // A zero ya_price hides tv_yajin. Otherwise the value is shown wrapped, so ya_price 50
            // gives "(押金：￥50)". Both branches set visibility, so a recycled row never keeps the
            // previous item's state.
            if(bean.ya_price == 0){
                holder.tv_yajin.setVisibility(View.GONE);
            }else {
                holder.tv_yajin.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_yajin,"(押金：￥"+bean.ya_price+")");
            }
            // tv_old_price receives the specifications text, not a price.
            TextUtil.setText(holder.tv_old_price,bean.specifications);
            // Example: price 12.5 with unit "kg" reads "￥12.5/kg".
            TextUtil.setText(holder.tv_price,"￥"+bean.price+"/"+bean.unit);
            // Both branches hide ll_tianjia and iv_jia. The only difference is that a non-zero car
            // is written into tv_num.
            if(bean.car == 0){//未添加
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.GONE);
            }else {
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_num,bean.car+"");
            }
            // This block runs after the car block, so a non-zero num overwrites the tv_num value
            // just written from car. The tv_tixing background is picked from ti even though
            // tv_tixing ends up hidden in both branches.
            if(bean.sku == 0){//判断是否有规格，sku 为0 则没有规格
                holder.tv_tixing.setVisibility(View.GONE);
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.GONE);
                if(bean.ti == 0){//不提醒
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_color);
                }else {//提醒
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_gray2);
                }
            }else {
                holder.tv_tixing.setVisibility(View.GONE);
                if(bean.num != 0){
                    holder.ll_tianjia.setVisibility(View.GONE);
                    holder.iv_jia.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_num,bean.num+"");
                }
            }
            // Image loading is handed to TextUtil.getImagePath with mode 2, as JiaMengAdapter and
            // MiaoShaAdapter also do.
            TextUtil.getImagePath(context,bean.img,holder.iv_image,2);
        }
    }

    @Override
    public int provideItemLayoutId() {
        // These are the ids the ViewBinder searches for. An id missing from this layout leaves the
        // matching holder field null.
        return R.layout.ui_item_product;
    }


    /**
     * The holder is an inner class, not static, so onClick reads the adapter's current
     * mOnItemClickListener at click time.
     */
    public class JiLiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_hongdian;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_all_price;
        TextView tv_yajin;
        TextView tv_tixing;
        TextView tv_price;
        TextView tv_old_price;
        TextView tv_jiangjia;
        LinearLayout ll_tianjia;
        TextView tv_jian;
        TextView tv_num;
        TextView tv_jia;
        ImageView iv_jia;
        ImageView iv_more;
        View view_zhan;
        RecyclerView recycle_view_more;

        public JiLiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the row view itself gets this listener; no child view such as tv_jia or iv_jia
            // is wired here.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition may return RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and the listener receives that value as it is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

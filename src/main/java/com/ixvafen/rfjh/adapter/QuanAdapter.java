/*
 * Shows coupon rows below a header view, each with its price, minimum spend, claimed state and a
 * circular progress figure. When a row's button is tapped, it sends a claim request through the
 * presenter.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.littlejie.circleprogress.CircleProgress;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.QuanBean;
import com.ixvafen.rfjh.presenter.QuanPresenter;
import com.ixvafen.rfjh.utils.TextUtil;

public class QuanAdapter extends BaseAdapter<QuanAdapter.QuanHolder, QuanBean> {

    public QuanPresenter quanPresenter;

    public QuanAdapter(Context context, View headerView, QuanPresenter quanPresenter) {
        super(context, headerView);
        this.quanPresenter = quanPresenter;
        setShowFooter(false);
    }

    @Override
    public QuanHolder createVH(View view) {
        return new QuanHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_quan;
    }

    @Override
    public void onBindViewHolder(QuanHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Position 0 is the header passed to the constructor, so row position 1 reads mData
            // index 0.
            final QuanBean bean = mData.get(position - 1);
            if (bean == null)
                return;

            TextUtil.setText(holder.tv_money, "￥" + bean.price);
            TextUtil.setText(holder.tv_title, "精选礼券");

            TextUtil.setText(holder.tv_content, "满" + bean.min_price + "元可用");

            // A had of 1 marks the coupon as taken, with its own label and background. Any other
            // value shows the claim prompt.
            if (bean.had == 1) {
                TextUtil.setText(holder.tv_ling, "已领取");
                holder.tv_ling.setBackgroundResource(R.drawable.radius_solid_font);
            } else {
                TextUtil.setText(holder.tv_ling, "立即领取");
                holder.tv_ling.setBackgroundResource(R.drawable.radius_solid_ling);

            }

            // The progress value is total_num minus num, so total_num 100 with num 30 shows 70 of
            // 100.
            holder.view_progress.setMaxValue(bean.total_num);
            holder.view_progress.setValue(bean.total_num - bean.num);
            // The percentage text comes from bai as given, not from the progress values.
            TextUtil.setText(holder.tv_bili, bean.bai + "%");
            // Set on each bind so the closure captures this row's bean. makes_coupon is requested
            // whatever had is.
            holder.tv_ling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    quanPresenter.makes_coupon(holder.tv_ling, bean.id);
                }
            });
        }
    }

    /**
     * Row clicks report getAdapterPosition, which still includes the header offset.
     */
    public class QuanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_money;
        TextView tv_title;
        TextView tv_content;
        CircleProgress view_progress;
        TextView tv_bili;
        TextView tv_ling;

        public QuanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

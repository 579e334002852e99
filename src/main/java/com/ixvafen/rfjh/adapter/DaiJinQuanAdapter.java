/*
 * Lists DaiJinQuanBean coupons in a RecyclerView. Each row shows a status label on a colored
 * background, an expiry line, the amount and the minimum spend. The from string, set in both
 * constructors, decides whether an adapter position maps straight to mData or is shifted down by
 * one for a leading row. The constructor that takes headerView passes it on to BaseAdapter, and
 * both constructors switch the footer off.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.DaiJinQuanBean;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;

public class DaiJinQuanAdapter  extends BaseAdapter<DaiJinQuanAdapter.DaiJinQuanHolder, DaiJinQuanBean> {
    /**
     * When StringUtil finds this empty, positions are used as they are; any other value shifts
     * them down by one.
     */
    public String from;
    public DaiJinQuanAdapter(Context context, View headerView, String from) {
        super(context,headerView);
        this.from=from;
        setShowFooter(false);
    }
    public DaiJinQuanAdapter(Context context, String from) {
        super(context);
        this.from=from;
        setShowFooter(false);
    }
    @Override
    public DaiJinQuanHolder createVH(View itemView) {
        return new DaiJinQuanHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DaiJinQuanHolder holder, int postion) {

        if (holder.getItemViewType() == 1) {
            int position=0;
            DaiJinQuanBean daiJinQuanBean;
            // With from set, position 3 reads mData index 2, so data rows must start at position 1
            // in that case.
            if(StringUtil.isEmpty(from)){
                position=postion;
                daiJinQuanBean= mData.get(position);
            }else{
                // skip the header row
                position=postion-1;
                daiJinQuanBean= mData.get(position);
            }
            if (daiJinQuanBean == null) {
                return;
            }
            // state_p 1 means unused and gets a red background; 2 means used and 3 means expired,
            // both on theme_font. Any other value leaves the label and background from the
            // holder's previous row.
            if(daiJinQuanBean.state_p==1) {
                TextUtil.setText(holder.tv_name, "未使用");
                holder.ll_type.setBackgroundResource(R.color.theme_red);
            } else if(daiJinQuanBean.state_p==2) {
                TextUtil.setText(holder.tv_name, "已使用");
                holder.ll_type.setBackgroundResource(R.color.theme_font);
            }else if(daiJinQuanBean.state_p==3) {
                TextUtil.setText(holder.tv_name, "已过期");
                holder.ll_type.setBackgroundResource(R.color.theme_font);
            }

            // Texts are built by concatenation; for example, price 10 and min_price 100 give ￥10
            // and 满100可用.
            TextUtil.setText(holder.tv_time, "有效期："+daiJinQuanBean.end_time);
            TextUtil.setText(holder.tv_money, "￥"+daiJinQuanBean.price);
            TextUtil.setText(holder.tv_man, "满"+daiJinQuanBean.min_price+"可用");
        }
    }


    /**
     * Row views bound by ButterKnife. A tap on the row reports its adapter position to
     * mOnItemClickListener when one is set.
     */
    public class DaiJinQuanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_type;
        TextView tv_name;
        TextView tv_time;
        TextView tv_money;
        TextView tv_man;
        public DaiJinQuanHolder(View itemView) {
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

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_youhuiquan ;
    }
}

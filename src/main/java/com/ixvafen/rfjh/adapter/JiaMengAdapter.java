/*
 * Shows JiaMengBean items as rows with a title, content, a price line and an image. It uses the
 * list, context and click listener kept by BaseAdapter. Each holder binds its views in its
 * constructor and reports row clicks with the adapter position.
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
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class JiaMengAdapter extends BaseAdapter<JiaMengAdapter.JiaMengHolder, JiaMengBean> {

    public JiaMengAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public JiaMengHolder createVH(View itemView) {
        return new JiaMengHolder(itemView);
    }

    @Override
    public void onBindViewHolder(JiaMengHolder holder, int position) {
        // Only view type 1 is bound; a null entry leaves the row untouched.
        if (holder.getItemViewType() == 1) {
            JiaMengBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            TextUtil.setText(holder.tv_title,bean.title);
            TextUtil.setText(holder.tv_content,bean.content);
            // The test is a plain string match, so only exactly "0" shows "面议". "5000" becomes
            // "5000元", while "0.0" or "00" also take the else branch and read "0.0元" or "00元".
            if(bean.moneys.equals("0")){
                TextUtil.setText(holder.tv_price,"面议");
            }else {
                TextUtil.setText(holder.tv_price,bean.moneys+"元");
            }
            TextUtil.getImagePath(context,bean.img,holder.iv_image,2);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_jiameng;
    }


    public class JiaMengHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_content;
        TextView tv_price;

        public JiaMengHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after the rows were bound still
            // receives clicks.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

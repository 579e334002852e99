/*
 * Shows GuiGeBean entries as name and value pairs in a RecyclerView, with the footer turned off.
 * onBindViewHolder reads mData at the given position, with no header offset, and fills the two
 * text fields of a GuiGeHolder. Row taps go to mOnItemClickListener with the adapter position.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.GuiGeBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class GuiGeAdapter extends BaseAdapter<GuiGeAdapter.GuiGeHolder, GuiGeBean> {
    public GuiGeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }
    @Override
    public GuiGeHolder createVH(View itemView) {
        return new GuiGeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GuiGeHolder holder, int position) {
        // Rows of other view types, and null beans, are skipped without touching their views.
        if (holder.getItemViewType() == 1) {
            GuiGeBean guiGeBean= mData.get(position);
            if (guiGeBean == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, guiGeBean.name);
            TextUtil.setText(holder.tv_content, guiGeBean.value);
        }
    }


    public class GuiGeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_content;
        public GuiGeHolder(View itemView) {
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
        // Row layout whose ids tv_name and tv_content the ViewBinder looks up.
        return R.layout.ui_item_guige ;
    }
}

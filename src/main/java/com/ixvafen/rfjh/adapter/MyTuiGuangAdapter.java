/*
 * Shows a read-only list of referred users: name, phone, join time and avatar, one per row. Rows
 * are filled only for view type 1. Whole-row taps are passed to the base class's item listener,
 * which is the only interaction.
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
import com.ixvafen.rfjh.beans.MyTuiGuangBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class MyTuiGuangAdapter extends BaseAdapter<MyTuiGuangAdapter.MyTuiGuangHolder, MyTuiGuangBean> {

    public MyTuiGuangAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myxiaji;
    }

    @Override
    public MyTuiGuangHolder createVH(View view) {
        return new MyTuiGuangHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTuiGuangHolder holder, int position) {
        // Rows of any other view type are skipped, and a null entry in the data leaves its row
        // unchanged.
        if (holder.getItemViewType() == 1) {
            MyTuiGuangBean nb = mData.get(position);
            if (nb == null) return;

            TextUtil.setText(holder.tv_name, nb.realname);
            // The phone number is passed through TextUtil.getTel before display rather than shown
            // raw.
            TextUtil.setText(holder.tv_tel, TextUtil.getTel(nb.mobile));
            TextUtil.setText(holder.tv_time, nb.addtime);
            // The avatar URL is loaded straight into the ImageView. The trailing argument is 6
            // here and 2 in the transfer list adapter.
            TextUtil.getImagePath(context, nb.avatar, holder.iv_head, 6);
        }
    }

    public class MyTuiGuangHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;
        TextView tv_name;
        TextView tv_tel;
        TextView tv_time;

        public MyTuiGuangHolder(View itemView) {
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

}

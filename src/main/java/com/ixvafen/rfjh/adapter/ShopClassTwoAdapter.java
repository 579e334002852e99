/*
 * Binds ShopClassBean entries into text-only rows. The selected entry's text is set to theme_color
 * at size 14 and the others to theme_font at size 13. Row taps go to mOnItemClickListener with the
 * adapter position, which is where selection changes have to be made.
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

public class ShopClassTwoAdapter extends BaseAdapter<ShopClassTwoAdapter.ShopClassTwoHolder, ShopClassBean> {
    public ShopClassTwoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public ShopClassTwoHolder createVH(View view) {
        return new ShopClassTwoHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopClassTwoHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final ShopClassBean bean = mData.get(position);
            if (bean == null) return;

            // setTextSize with one argument uses sp units, so the selected row is 1sp larger. Each
            // branch sets both color and size, so recycled rows never carry the old state.
            if (bean.isSelect) {
                holder.tv_classtwo.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.tv_classtwo.setTextSize(14);

            } else {
                holder.tv_classtwo.setTextColor(context.getResources().getColor(R.color.theme_font));
                holder.tv_classtwo.setTextSize(13);
            }
            TextUtil.setText(holder.tv_classtwo,bean.name);
        }
    }



    public class ShopClassTwoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_classtwo;

        public ShopClassTwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_classtwo;
    }
}

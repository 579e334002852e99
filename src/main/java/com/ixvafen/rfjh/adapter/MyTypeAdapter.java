/*
 * Shows a list of type names and colours each one by whether its bean is marked selected. The
 * adapter never changes the selection itself. A caller flips isSelect on the beans and refreshes
 * the list, usually from the item click listener that each holder forwards to.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.TypeBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class MyTypeAdapter extends BaseAdapter<MyTypeAdapter.MyTypeHolder, TypeBean> {

    public MyTypeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_mytype;
    }

    @Override
    public MyTypeHolder createVH(View view) {
        return new MyTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyTypeHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final TypeBean nb = mData.get(position);
            if (nb == null) return;

            // Both branches set a colour, so a recycled row cannot keep the highlight of a
            // previously selected type.
            if (nb.isSelect) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.theme_blacker));
            }

            TextUtil.setText(holder.tv_name, nb.name);
        }
    }

    public class MyTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_name;

        public MyTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the row's adapter position to whatever listener the base class holds, if one
            // is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}

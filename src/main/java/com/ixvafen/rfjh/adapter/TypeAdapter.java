/*
 * Shows a list of strings, one per ui_item_guige row, with BaseAdapter's footer turned off.
 * Tapping a row calls BaseAdapter's item click listener with the tapped position.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.utils.TextUtil;

public class TypeAdapter extends BaseAdapter<TypeAdapter.TypeHolder, String> {

    public class TypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;


        public TypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current place in the adapter. It is -1
                // (NO_POSITION) if the row is gone by the time the tap arrives.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public TypeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_guige;
    }

    @Override
    public TypeHolder createVH(View view) {
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        // Only rows of view type 1 get text. A null string returns early, so a recycled row keeps
        // its previous text.
        if (holder.getItemViewType() == 1) {
            String message = mData.get(position);
            if (message == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, message);
        }
    }
}

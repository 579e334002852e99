/*
 * Lists PictureBean images in a RecyclerView on top of BaseAdapter, using its mData list and item
 * click listener. Each bound row shows the bean's picture and a video_del icon whose click sends a
 * local broadcast carrying the row position, leaving any follow-up to whoever receives it. A click
 * on the row itself goes to the item listener.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class OpintionAdapter extends BaseAdapter<OpintionAdapter.TuKuanHolder, PictureBean> {

    public OpintionAdapter(Context context) {
        super(context);
        this.setShowFooter(false);
    }

    @Override
    public TuKuanHolder createVH(View view) {
        return new TuKuanHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_pic;
    }

    @Override
    public void onBindViewHolder(TuKuanHolder holder, int position) {
        // Only rows of view type 1 are filled from mData; a row of any other type returns with its
        // view untouched.
        if (holder.getItemViewType() != 1) {
            return;
        }
        final PictureBean bean = mData.get(position);
        if (bean == null) return;
        TextUtil.getImagePath(context, bean.imagepath, holder.iv_img, 100);
        holder.video_del.setVisibility(position < mData.size() ? View.VISIBLE : View.GONE);
        holder.video_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.TUIKUAN");
                // The position sent is the one captured at bind time; it is not re-read when the
                // click happens.
                intent.putExtra("position", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });

    }

    public class TuKuanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        ImageView video_del;
        View v_back;

        public TuKuanHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time, so it reflects the row's current place in
            // the adapter.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}

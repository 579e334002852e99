/*
 * Shows PictureBean images in a RecyclerView row, each with a delete button. Delete does not
 * change the data itself: it sends a local broadcast carrying the row position with the
 * DELETEPICTURE action. The registered receiver, XuQiuActivity, removes the entry and refills
 * mData. Taps on a whole row go to the inherited mOnItemClickListener with the row's current
 * adapter position.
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

public class AddPictureAdapter extends BaseAdapter<AddPictureAdapter.AddPictureHolder, PictureBean> {

    /**
     * Chooses the last argument passed to TextUtil.getImagePath: 100 when type is 1, otherwise 2.
     */
    public int type;

    public AddPictureAdapter(Context context, int type) {
        super(context);
        this.type = type;
        this.setShowFooter(false);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_images;
    }

    @Override
    public void onBindViewHolder(AddPictureHolder holder, final int position) {
        // Only rows of view type 1 are filled; rows of any other view type are left as inflated.
        if (holder.getItemViewType() == 1) {
            PictureBean picturebean = mData.get(position);
            // A null entry leaves the row without an image or delete handler.
            if (picturebean == null) {
                return;
            }
            if (type==1){
                TextUtil.getImagePath(context, picturebean.imagepath, holder.iv_img, 100);
            }else {
                TextUtil.getImagePath(context, picturebean.imagepath, holder.iv_img, 2);
            }

            holder.video_del.setVisibility(position < mData.size() ? View.VISIBLE : View.GONE);
            holder.video_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LocalBroadcastManager delivers this only within the app, to receivers
                    // registered for the same action string.
                    Intent intent = new Intent("android.intent.action.DELETEPICTURE");
                    // The position sent is the one this row was bound with.
                    intent.putExtra("position", position);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });
        }

    }


    @Override
    public AddPictureHolder createVH(View itemView) {
        return new AddPictureHolder(itemView);
    }

    public class AddPictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_img;
        ImageView video_del;
        View v_back;
        public AddPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

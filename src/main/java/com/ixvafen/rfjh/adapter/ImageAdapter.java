/*
 * Lists ProductBean images, one ImageView per row with no text. Rows are read from mData at the
 * raw position, and the constructor turns off the footer row. A tap on a row is passed to the base
 * adapter's item listener with its position.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.utils.TextUtil;

public class ImageAdapter extends BaseAdapter<ImageAdapter.ImageHolder,ProductBean> {

    public ImageAdapter(Context context ) {
        super( context );
        setShowFooter(false);
    }

    @Override
    public ImageAdapter.ImageHolder createVH(View itemView) {
        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ImageHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                // There is no header here, so position is the data index. A null bean leaves the
                // recycled image as it was.
                ProductBean bean = mData.get(position);
                if (bean == null) return;
                // Uses the same last argument 2 that HomeAdapter passes for product images.
                TextUtil.getImagePath(context, bean.img, holder.iv_image, 2);
                break;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_image;
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView iv_image;

        public ImageHolder(View itemView) {
            super(itemView);
            // 获取控件对象
            ButterKnife.bind(this,itemView);
            // 设置点击监听
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}

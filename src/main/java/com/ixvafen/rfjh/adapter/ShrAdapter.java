/*
 * Lists consignee entries (name, phone, selected state) in a RecyclerView and sends each row's
 * actions out of the adapter. Editing opens AddShrActivity with the bean. Deleting and selecting
 * go to the ShrPresenter given to the constructor, keyed by the bean's auId. Row taps go to the
 * base adapter's item listener.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.AddShrActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ShrBean;
import com.ixvafen.rfjh.presenter.ShrPresenter;
import com.ixvafen.rfjh.utils.TextUtil;

public class ShrAdapter extends BaseAdapter<ShrAdapter.ShrHolder, ShrBean> {

    /**
     * Must be non-null before any delete or select tap, since both listeners call it without a
     * check.
     */
    public ShrPresenter shrPresenter;

    public ShrAdapter(Context context, ShrPresenter shrPresenter) {
        super(context);
        this.shrPresenter = shrPresenter;
        setShowFooter(false);
    }

    @Override
    public ShrHolder createVH(View view) {
        return new ShrHolder(view);
    }

    @Override
    public void onBindViewHolder(ShrHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Rows of view type 1 only; the bean is read at the raw position, with no header
            // offset.
            ShrBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.name);
            TextUtil.setText(holder.tv_tel, nb.tel);
            // Status 1 shows the selected icon and any other value shows the unselected one; both
            // branches set it, because holders are recycled.
            if (nb.status == 1) {
                holder.iv_select.setImageResource(R.mipmap.xuanzhong);
            } else {
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            }

            // Listeners are replaced on every bind, so each one captures the bean now shown in
            // this holder and not one from an earlier row.
            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean travels as an Intent extra, which needs ShrBean to be Serializable
                    // or Parcelable.
                    context.startActivity(new Intent(context, AddShrActivity.class).putExtra("title", "编辑收货人").putExtra("Shr", nb));
                }
            });
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view and the entry's auId are passed together.
                    shrPresenter.del_address_user(holder.ll_del, nb.auId);
                }
            });

            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is not flipped here; it changes only when the row is bound again
                    // from the bean's status.
                    shrPresenter.alter_address_user(holder.iv_select,nb.auId, nb.name,nb.tel,true,nb);
                }
            });

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_shr;
    }

    /**
     * Inner class, so the tap handler can read the adapter's mOnItemClickListener.
     */
    public class ShrHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        TextView tv_tel;
        ImageView iv_select;
        LinearLayout ll_edit;
        LinearLayout ll_del;


        public ShrHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap anywhere on the row else reports its position; the edit, delete and select
            // views have their own listeners.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

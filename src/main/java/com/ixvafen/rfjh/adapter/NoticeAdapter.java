/*
 * Lists notices with title, time, note text and a marker for entries whose see flag is 0. Tapping
 * the body opens a web detail screen keyed by the notice id. Tapping delete hands the id to the
 * presenter, which owns the actual removal.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.WebUrlActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.NoticeBean;
import com.ixvafen.rfjh.presenter.NoticePresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class NoticeAdapter extends BaseAdapter<NoticeAdapter.NoticeHolder, NoticeBean> {

    public NoticePresenter noticePresenter;

    public NoticeAdapter(Context context, NoticePresenter noticePresenter) {
        super(context);
        this.noticePresenter = noticePresenter;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_notice;
    }

    @Override
    public NoticeHolder createVH(View view) {
        return new NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticeHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final NoticeBean nb = mData.get(position);
            if (nb == null) return;

            holder.scroll_item.apply();

            // Only see equal to 0 shows the marker; GONE for every other value also frees its
            // space. Both branches are needed because holders are recycled.
            if (nb.see == 0) {
                holder.tv_dian.setVisibility(View.VISIBLE);
            }else {
                holder.tv_dian.setVisibility(View.GONE);
            }
            TextUtil.setText(holder.tv_title, nb.title);
            TextUtil.setText(holder.tv_time, nb.addtime);
            TextUtil.setText(holder.tv_content, nb.beizhu);

            // The listener is replaced on each bind, so the id passed belongs to the notice
            // currently shown.
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticePresenter.delnotice(holder.tv_del,nb.id);
                }
            });

            holder.ll_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The notice id travels under the key path with type 3.
                    context.startActivity(new Intent(context, WebUrlActivity.class)
                                    .putExtra("title","通知详情")
                                    .putExtra("path",nb.id)
                                    .putExtra("type",3)
                    );
                }
            });
        }
    }

    /**
     * The fields stay package-private so the ViewBinder in the same package can assign them.
     */
    public class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyRecyclerViewItem scroll_item;//控制item滑动
        LinearLayout ll_notice;
        TextView tv_del;
        TextView tv_dian;

        TextView tv_content;
        TextView tv_title;
        TextView tv_time;

        public NoticeHolder(View itemView) {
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

/*
 * Lists the user's own transfer listings with title, description, price, image and review status.
 * Deletion goes through the presenter, and a tap on the content opens the edit screen. Listeners
 * are set again on every bind, so each one acts on the listing the row currently shows.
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
import com.ixvafen.rfjh.activity.SendZuRangActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.presenter.MyZuRangPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class MyZuRangAdapter extends BaseAdapter<MyZuRangAdapter.MyZuRangHolder, JiaMengBean> {

    private MyZuRangPresenter myZuRangPresenter;

    public MyZuRangAdapter(Context context,MyZuRangPresenter myZuRangPresenter) {
        super(context);
        this.myZuRangPresenter = myZuRangPresenter;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myzurang;
    }

    @Override
    public MyZuRangHolder createVH(View view) {
        return new MyZuRangHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyZuRangHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final JiaMengBean nb = mData.get(position);
            if (nb == null) return;

            holder.scroll_item.apply();
            TextUtil.setText(holder.tv_title,nb.title);
            TextUtil.setText(holder.tv_content,nb.content);
            // moneys must be non-null. A value of exactly "0" shows the fixed negotiable-price
            // text. Any other value gets the currency suffix; for example, "1500" becomes "1500元".
            if (nb.moneys.equals("0")){
                TextUtil.setText(holder.tv_price,"面议");
            }else {
                TextUtil.setText(holder.tv_price,nb.moneys+"元");
            }
            // The trailing argument is 2 here and 6 in the referral list.
            TextUtil.getImagePath(context, nb.img,holder.iv_image,2);
            holder.tv_state.setVisibility(View.VISIBLE);
            // Each of statuses 1, 2 and 3 sets its own label and colour.
            if (nb.status == 1){
                TextUtil.setText(holder.tv_state,"审核中");
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.user_yellow));
            }else if (nb.status == 2){
                TextUtil.setText(holder.tv_state,"已通过");
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.theme_color));
            }else if (nb.status == 3){
                TextUtil.setText(holder.tv_state,"已拒绝");
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.theme_red));
            }

            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only assignmentId identifies the listing for the presenter's delete call.
                    myZuRangPresenter.del_foodlist(holder.tv_del,nb.assignmentId);
                }
            });

            holder.content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit screen receives only the assignmentId and a title, not the bean
                    // itself.
                    context.startActivity(new Intent(context, SendZuRangActivity.class)
                                    .putExtra("title","修改")
                                    .putExtra("assignmentId",nb.assignmentId)
                    );
                }
            });
        }
    }

    /**
     * The fields stay non-private because the ViewBinder assigns them directly.
     */
    public class MyZuRangHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyRecyclerViewItem scroll_item;//控制item滑动
        LinearLayout content_layout;
        TextView tv_del;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_price;
        TextView tv_content;
        TextView tv_state;

        public MyZuRangHolder(View itemView) {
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

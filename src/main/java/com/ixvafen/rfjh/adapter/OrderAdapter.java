/*
 * Binds one order per row of a RecyclerView, using the mData list and item click listener that
 * BaseAdapter provides. onBindViewHolder reads bean.type to pick the tv_status text and which
 * action buttons show, then fills order time, item count and price and gives the row a horizontal
 * nested list of the order's images. Button clicks carry the order id onward: tv_cancel and
 * tv_delete go to the OrderPresenter passed to the constructor, tv_pay goes out as a local
 * broadcast, tv_tuikuan opens a popup, and tv_sure and tv_pingjia start activities. updateTextView
 * writes a seconds count into a given TextView and is not called within this adapter.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.PingJiaActivity;
import com.ixvafen.rfjh.activity.TuiHuoActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.OrderBean;
import com.ixvafen.rfjh.presenter.OrderPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class OrderAdapter extends BaseAdapter<OrderAdapter.OrderHolder,OrderBean> {
    /**
     * Set once by the constructor and used without a null check by the tv_delete and tv_cancel
     * listeners, so it must be non-null for those clicks to work.
     */
    private OrderPresenter orderPresenter;
    public OrderAdapter(Context context, OrderPresenter orderPresenter) {
        super(context);
        this.orderPresenter=orderPresenter;
        // As with the nested image adapter below, the footer row is switched off for this list.
        this.setShowFooter(false);
    }

    @Override
    public OrderHolder createVH(View view) {
        return new OrderHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myorder;
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, int position) {
        // Rows of any view type other than 1 return here unchanged.
        if (holder.getItemViewType() != 1) {
            return;
        }
        // A null entry in mData returns early, so the recycled row keeps whatever the previous
        // order left in it.
        final OrderBean bean = mData.get(position);
        if (bean == null) return;
        // Visibility is set explicitly in each branch because holders are recycled and keep the
        // previous row's state. Handled types are 0, 1, 3, 4, 7 and 8 to 14. Any other value
        // leaves the status text and buttons as the recycled view had them.
        if (bean.type==0){
            // Type 0 is the only state that shows tv_pay and tv_cancel; every handled type writes
            // tv_time as the fixed prefix followed by order_no.
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            TextUtil.setText(holder.tv_status,"未付款");
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.VISIBLE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.GONE);
        }else if (bean.type==1){
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            TextUtil.setText(holder.tv_status,"已付款");
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            // Types 1 and 3 differ only in the tv_status text; both leave tv_tuikuan as the only
            // visible action.
            holder.tv_tuikuan.setVisibility(View.VISIBLE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        }else  if (bean.type==3){
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            TextUtil.setText(holder.tv_status,"已发货");
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.VISIBLE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        }else if (bean.type==4){
            TextUtil.setText(holder.tv_status,"已完成");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            // Types 4 and 7 set identical text and buttons: tv_sure, tv_pingjia and tv_delete are
            // shown and everything else is hidden.
            holder.tv_sure.setVisibility(View.VISIBLE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.VISIBLE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else if (bean.type==7){
            TextUtil.setText(holder.tv_status,"已完成");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.VISIBLE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.VISIBLE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else if (bean.type==8){
            // Types 8 and 12 hide every action button, so the row shows only status, number and
            // totals.
            TextUtil.setText(holder.tv_status,"待退货");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        }else if (bean.type==9){
            // Types 9, 10, 11, 13 and 14 leave tv_delete as the only visible button.
            TextUtil.setText(holder.tv_status,"已退货");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else if (bean.type==10){
            TextUtil.setText(holder.tv_status,"已取消");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else if (bean.type==11){
            TextUtil.setText(holder.tv_status,"商家拒绝退货");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else if (bean.type==12){
            TextUtil.setText(holder.tv_status,"待退款");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        }else if (bean.type==13){
            TextUtil.setText(holder.tv_status,"已退款");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else if (bean.type==14){
            TextUtil.setText(holder.tv_status,"商家拒绝退款");
            TextUtil.setText(holder.tv_time,"订单号："+bean.order_no);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_wuliu.setVisibility(View.GONE);
            holder.tv_tuikuan.setVisibility(View.GONE);
            holder.tv_sure.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.tv_pingjia.setVisibility(View.GONE);
            holder.tv_cancel.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }
        // These fields are set for every type, handled or not; for example count 3 is placed
        // between the fixed prefix and suffix, and a total_price of 12.5 shows as the yen sign
        // followed by 12.5.
        TextUtil.setText(holder.tv_time2,"下单时间："+bean.addtime);
        TextUtil.setText(holder.tv_num,"共计"+bean.count+"件商品");
        TextUtil.setText(holder.tv_price,"￥"+bean.total_price);
        // A new horizontal layout manager and ImageAdapter are built on every bind, so the nested
        // list never carries images from the order the recycled row showed before; it is fed the
        // bean's img list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false);
        holder.recycle_view_produce.setLayoutManager(linearLayoutManager);
        ImageAdapter subImgAdapter = new ImageAdapter(context);
        subImgAdapter.setShowFooter(false);
        holder.recycle_view_produce.setAdapter(subImgAdapter);
        subImgAdapter.addDatas(bean.img,1);


        // Every button's listener is replaced on each bind and captures this bind's bean, so a
        // click on a recycled row acts on the order it shows now.
        holder.tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.tv_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.tv_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to tv_tuikuan and receives the order id and the label
                // text; the adapter itself makes no request here.
                ToolsUtils.showPopwindowTuiKuan(context,holder.tv_tuikuan,bean.id,"退款");
            }
        });
        holder.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_sure opens TuiHuoActivity with the order id and a fixed type extra of 0.
                context.startActivity(new Intent(context, TuiHuoActivity.class).putExtra("order_id",bean.id).putExtra("type",0));
            }
        });
        holder.tv_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_pingjia opens PingJiaActivity with only the order id.
                context.startActivity(new Intent(context, PingJiaActivity.class).putExtra("order_id",bean.id));
            }
        });

        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_pay does not call the presenter; it sends an in-process local broadcast with
                // the order id, so whichever component registered for this action decides what
                // happens next.
                Intent intent = new Intent("android.intent.action.QUFUKUAN");
                intent.putExtra("order_id", bean.id);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete and cancel both go to the presenter keyed by bean.id, and both pass
                // tv_cancel as the view argument.
                orderPresenter.del_order(holder.tv_cancel,bean.id);
            }
        });

        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderPresenter.cancel_order(holder.tv_cancel,bean.id);
            }
        });


    }
    /**
     * Zero or negative seconds hide tv; positive seconds are formatted by TextUtil.getTimes. It
     * never makes tv visible again, so a view hidden by a zero count stays hidden on later
     * positive calls unless the caller shows it.
     */
    public void updateTextView(final int seconds, final TextView tv) {
        if (seconds <= 0) {
            tv.setVisibility(View.GONE);
        } else {
            TextUtil.setText(tv, TextUtil.getTimes(seconds));
        }
    }
    /**
     * Holder whose fields are filled by the generated ViewBinder during ButterKnife.bind;
     * tv_daojishi is bound there but onBindViewHolder never writes to it.
     */
    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_daojishi;
        TextView tv_time;
        TextView tv_status;
        RecyclerView recycle_view_produce;
        TextView tv_num;
        TextView tv_price;
        TextView tv_pay;
        TextView tv_cancel;
        TextView tv_again;
        TextView tv_wuliu;
        TextView tv_tuikuan;
        TextView tv_sure;
        TextView tv_pingjia;
        TextView tv_delete;
        TextView tv_time2;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row click reports getAdapterPosition taken at click time, and does nothing when
            // no item listener has been set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

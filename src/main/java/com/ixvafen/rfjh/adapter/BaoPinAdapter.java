/*
 * Binds product rows of view type 1 into a RecyclerView list. On each bind, the fields car, sku
 * and num decide whether a row shows the add icon, the minus/count/plus stepper or the reminder
 * button. The click handlers send cart and reminder requests to BaoPinPresenter, start
 * MainActivity's cart animation and spin the row's red-dot icon through animOpen. An add-icon tap
 * only records the row; a later PRODUCEJIA local broadcast raises that row's car, sends ADDCAR and
 * rebinds the list. Every holder measures the minus and plus buttons once and stores the results
 * in adapter-wide fields, and the animations use them as their slide distance.
 */
package com.ixvafen.rfjh.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.BaoPinPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

/**
 * Binds ProductBean rows with an add icon, a minus/count/plus stepper and a reminder button. Each
 * instance of this adapter has its own receiver, which the owner unregisters at destroy.
 */
public class BaoPinAdapter extends BaseAdapter<BaoPinAdapter.BaoPinHolder, ProductBean> {
    /**
     * Duration in milliseconds used by both animOpen and animClose.
     */
    private static final long TIME = 300;
    //减按钮距离左侧的距离
    private int reduceLeft = 0;
    //加按钮距离左侧的距离
    private int addLeft = 0;
    private MainActivity mainActivity;
    private BaoPinPresenter baoPinPresenter;
    /**
     * Both the manager and the receiver stay null until the first type-1 bind. A non-null receiver
     * is what stops onBindViewHolder from registering a second one.
     */
    public LocalBroadcastManager broadcastManager;	//系统自带的广播Manager
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * The row and bean of the last add-icon tap, for the receiver, which clears clickBean. The
     * stepper buttons change car themselves and leave these unset.
     */
    private BaoPinHolder clickHolder;
    private ProductBean clickBean;
    public BaoPinAdapter(Context context, MainActivity mainActivity, BaoPinPresenter baoPinPresenter) {
        super(context);
        this.mainActivity = mainActivity;
        this.baoPinPresenter = baoPinPresenter;
        setShowFooter(false);

    }

    @Override
    public BaoPinHolder createVH(View view) {
        return new BaoPinHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_product;
    }

    @Override
    public void onBindViewHolder(final BaoPinHolder holder, int position) {
        // Only view type 1 is bound. Rows of any other type get no text, visibility or listeners
        // here.
        switch (holder.getItemViewType()) {
            case 1:
                final ProductBean bean = mData.get(position);
                // Returning early leaves a recycled holder showing the previous row's content and
                // listeners.
                if (bean == null) {
                    return;
                }
                // Each adapter registers its receiver on its first type-1 bind.
                if (mItemViewListClickReceiver == null){
                    //初始化广播,接收LocalBroadcastManager广播的数据
                    createLocalBroadcastManager();
                }
                TextUtil.setText(holder.tv_name,bean.name);
                if (bean.price == bean.oldprice) {
                    holder.tv_old_price.setVisibility(View.VISIBLE);
                    holder.tv_jiangjia.setVisibility(View.GONE);
                } else {
                    holder.tv_old_price.setVisibility(View.VISIBLE);
                    holder.tv_jiangjia.setVisibility(View.GONE);
                }
                // The deposit is compared exactly against 0.0. For example, ya_price 5.0 shows
                // "(押金：￥5.0)".
                if (bean.ya_price ==0.0){
                    holder.tv_yajin.setVisibility(View.GONE);
                }else {
                    holder.tv_yajin.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_yajin,"(押金：￥"+bean.ya_price+")");
                }
                // The tv_old_price view carries the specifications text, not a price.
                TextUtil.setText(holder.tv_old_price,bean.specifications);

                TextUtil.setText(holder.tv_price, "￥" + bean.price + "/" + bean.unit);
                //购物车部分
                if (bean.car ==0){
                    holder.ll_tianjia.setVisibility(View.GONE);
                    holder.iv_jia.setVisibility(View.VISIBLE);
                }else {
                    holder.ll_tianjia.setVisibility(View.VISIBLE);
                    holder.iv_jia.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_num,bean.car+"");
                }
                //判断该商品是不是售空的
                if (bean.sku ==0){
                    holder.tv_tixing.setVisibility(View.VISIBLE);
                    holder.ll_tianjia.setVisibility(View.GONE);
                    holder.iv_jia.setVisibility(View.GONE);
                    if (bean.ti ==0){
                        holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_color);
                    }else {
                        holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_gray2);
                    }
                }else {
                    holder.tv_tixing.setVisibility(View.GONE);
                    // In stock, a non-zero num replaces the car count set above. For example, car
                    // 2 and num 3 leave tv_num showing "3".
                    if (bean.num != 0){
                        holder.ll_tianjia.setVisibility(View.VISIBLE);
                        holder.iv_jia.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_num,bean.num+"");
                    }
                }
                // New listeners are made on every bind so they capture this row's bean and holder,
                // replacing those left on a recycled holder.
                holder.tv_tixing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //ti的值等于0时是未订阅状态，点击表示订阅
                        if (bean.ti ==1){
                            baoPinPresenter.add_tis(holder.tv_tixing,bean.id,2);
                        }else{
                            baoPinPresenter.add_tis(holder.tv_tixing,bean.id,1);
                        }
                    }
                });
                TextUtil.getImagePath(context, bean.img, holder.iv_image,2);
                //点击跳入购物车的动画
                holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add icon leaves car unchanged. It stores the row and sends a
                        // quantity of 1; the PRODUCEJIA receiver later raises car for the stored
                        // bean.
                        clickHolder = holder;
                        clickBean = bean;
                        baoPinPresenter.add_cart(holder.iv_jia,bean.id,1,bean.name,bean.img);
                        mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                        animOpen(holder.iv_hongdian);
                    }
                });

                holder.tv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // car is raised before the request, so the presenter receives the new
                        // total. For example, car 2 sends 3.
                        bean.car++;
                        baoPinPresenter.add_cart(holder.tv_jia,bean.id,bean.car,bean.name,bean.img);
                        mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                        animOpen(holder.iv_hongdian);
                    }
                });
                holder.tv_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lowered total is sent the same way. For example, car 1 sends 0.
                        bean.car--;
                        baoPinPresenter.add_cart(holder.iv_jia,bean.id,bean.car,bean.name,bean.img);
                    }
                });
                holder.tv_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsUtils.showPopwindowAdd(holder.tv_num,bean.id,bean.name,bean.img,5);
                    }
                });
                // The empty listener makes the placeholder take its own taps, so a tap on it does
                // not fire the item view's click handler.
                holder.view_zhan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //空白占位
                    }
                });
                break;

        }
    }
    //动画效果（两个按钮）
    //打开动画，平移回默认位置并旋转
    public void animOpen(final ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        // The icon starts offset by addLeft minus reduceLeft and slides back to 0 while turning
        // half a circle. For example, addLeft 200 and reduceLeft 80 start it 120 px to the right.
        // Until both buttons have been laid out the offset is 0, and only the rotation shows.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        // play(...).with(...) runs the slide and the rotation at the same time, both for TIME.
        set.play(objectAnimator).with(animator);
        set.setDuration(TIME).start();
    }

    //关闭动画，平移结束后复位并隐藏
    public void animClose(final ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        // This is the reverse slide, from 0 out to the same addLeft minus reduceLeft offset.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, addLeft - reduceLeft);
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        set.play(objectAnimator).with(animator);
        set.setDuration(TIME).start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, a zero-duration animator snaps the translation back to 0 before
                // hiding the icon. A later setVisibility to VISIBLE then shows it in its normal
                // place, still rotated 180 degrees from the close run.
                ObjectAnimator translator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
                translator.setDuration(0);
                translator.start();
                imageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The holder's fields are filled by the generated ViewBinder. The constructor routes item,
     * minus and plus clicks to onClick. A type-1 bind then replaces the minus and plus listeners,
     * so after that only item-view taps reach onClick.
     */
    public class BaoPinHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_hongdian;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_all_price;
        TextView tv_yajin;
        TextView tv_tixing;
        TextView tv_price;
        TextView tv_old_price;
        TextView tv_jiangjia;
        LinearLayout ll_tianjia;
        TextView tv_jian;
        TextView tv_num;
        TextView tv_jia;
        ImageView iv_jia;
        ImageView iv_more;
        View view_zhan;
        RecyclerView recycle_view_more;

        public BaoPinHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // The left edge is only valid after layout, so a one-shot global-layout listener reads
            // it and removes itself. Each new holder overwrites the shared reduceLeft, and
            // likewise addLeft below.
            tv_jian.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    reduceLeft = tv_jian.getLeft();
                    tv_jian.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });
            tv_jian.setOnClickListener(this);
            tv_jia.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    addLeft = tv_jia.getLeft();
                    tv_jia.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            tv_jia.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Item clicks reach the outside listener only when one is set. The position comes from
            // getAdapterPosition at click time, which is NO_POSITION (-1) if the row is no longer
            // in the adapter.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
    //注册接收"加入购物车"的本地广播
    public void createLocalBroadcastManager(){
        //初始化系统自带的本地广播Manager
        broadcastManager = LocalBroadcastManager.getInstance(context);
        //设定过滤IntentFilter的actionName
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only reacts to broadcasts whose action equals this string exactly.
        intentFilter.addAction("android.intent.action.PRODUCEJIA");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter only lets PRODUCEJIA through, so this switch handles that single
                // case.
                switch (action){
                    case "android.intent.action.PRODUCEJIA": {
                        // Only an add-icon tap in this adapter is answered, once.
                        if (clickBean == null) {
                            break;
                        }
                        // The count is changed before notifyDataSetChanged so the rebind shows the
                        // new count. The row changed is the tapped one.
                        clickBean.car++;
                        // The animation runs on the stored row's red-dot icon, so the tapped row
                        // shows the effect even after other rows were bound.
                        mainActivity.addGoods2CartAnim(clickHolder.iv_hongdian);
                        animOpen(clickHolder.iv_hongdian);
                        Intent intent1 = new Intent("android.intent.action.ADDCAR");
                        //通知购物车数量变化
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                        notifyDataSetChanged();
                        clickBean = null;
                        break;
                    }
                }
            }
        };
        //注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver,intentFilter);
    }
}

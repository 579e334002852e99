/*
 * Shows product rows below a header in a RecyclerView and drives each row's cart controls.
 * onBindViewHolder fills a row from its ProductBean and installs click handlers. The add, plus and
 * minus taps call HomePresenter.add_cart, and the add taps also start the red-dot animation. A
 * local PRODUCEJIA broadcast then reaches the receiver built in createLocalBroadcastManager, which
 * updates car, sends ADDCAR or JIAN and redraws the list. Because the last tap is kept in single
 * shared fields, a second tap before the broadcast arrives replaces the first one's row and bean.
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
import com.ixvafen.rfjh.presenter.HomePresenter;
import com.ixvafen.rfjh.utils.TextUtil;

/**
 * Adapter for ProductBean rows under one header row. Only view type 1 is bound. Each click handler
 * writes the fields type, clickHolder and clickBean before calling the presenter. The adapter's
 * local broadcast receiver later reads them to decide how to change that bean's car.
 */
public class HomeAdapter extends BaseAdapter<HomeAdapter.HomeHolder, ProductBean> {
    private HomePresenter homePresenter;
    private MainActivity mainActivity;
    public LocalBroadcastManager broadcastManager; // 创建一个广播
    public BroadcastReceiver mItemViewListClickReceiver;   // 接收从本地广播
    /**
     * Horizontal offsets for the red-dot slide: animOpen and animClose use addLeft - reduceLeft as
     * the far end of the movement.
     */
    private int reduceLeft = 0;
    private int addLeft = 0;
    /**
     * Tells the receiver which tap to answer: 1 for iv_jia, 2 for tv_jia, 3 for tv_jian. Any value
     * other than 1 or 2 falls into the minus branch.
     */
    public int type = 1;
    /**
     * The row and bean of the last cart tap, for the receiver. The receiver clears clickBean.
     */
    private HomeHolder clickHolder;
    private ProductBean clickBean;
    /**
     * Duration in milliseconds for both dot animations.
     */
    private static final long TIME = 300;

    /**
     * With the footer turned off, the positions are the header first and then one row per product.
     */
    public HomeAdapter(Context context, View root, MainActivity mainActivity, HomePresenter homePresenter) {
        super(context, root);
        this.mainActivity = mainActivity;
        this.homePresenter = homePresenter;
        setShowFooter(false);
    }

    @Override
    public HomeAdapter.HomeHolder createVH(View itemView) {
        return new HomeAdapter.HomeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeAdapter.HomeHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                // position 0 is taken by the header view
                ProductBean bean = mData.get(position - 1);
                // A null entry returns early and leaves the recycled row showing its previous
                // content.
                if (bean == null) return;
                // Each adapter builds its receiver once, on its first bound type-1 row. The owner
                // unregisters it at destroy.
                if (mItemViewListClickReceiver == null) {
                    createLocalBroadcastManager();
                }
                TextUtil.setText(holder.tv_name, bean.name);
                if (bean.ya_price == 0) {
                    holder.tv_yajin.setVisibility(View.GONE);
                } else {
                    holder.tv_yajin.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_yajin, "(押金：￥" + bean.ya_price + ")");
                }
                TextUtil.setText(holder.tv_old_price, bean.specifications);
                TextUtil.setText(holder.tv_price, "￥" + bean.price + "/" + bean.unit);
                // car chooses the cart control: the single add icon at 0, otherwise the
                // minus/count/plus group with car as the count. Both branches set both views
                // because rows are recycled.
                if (bean.car == 0) {
                    holder.ll_tianjia.setVisibility(View.GONE);
                    holder.iv_jia.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_tianjia.setVisibility(View.VISIBLE);
                    holder.iv_jia.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_num, "" + bean.car);
                }
                // A sku of 0 overrides the choice above: the reminder label shows and both cart
                // controls hide. Its background follows ti, with 0 giving one drawable and any
                // other value the gray one.
                if (bean.sku == 0) {
                    holder.tv_tixing.setVisibility(View.VISIBLE);
                    holder.ll_tianjia.setVisibility(View.GONE);
                    holder.iv_jia.setVisibility(View.GONE);
                    if (bean.ti == 0) {
                        holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_color);
                    } else {
                        holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_gray2);
                    }
                } else {
                    holder.tv_tixing.setVisibility(View.GONE);
                    // When sku is non-zero, a non-zero num replaces what the car branch set. For
                    // example, car 2 and num 5 show 5. A num of 0 keeps the car result.
                    if (bean.num != 0) {
                        holder.ll_tianjia.setVisibility(View.VISIBLE);
                        holder.iv_jia.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_num, "" + bean.num);
                    }
                }
                // The listeners are rebuilt on every bind, so they capture this bind's bean and
                // holder, and a recycled row acts on its new product.
                holder.tv_tixing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends 2 when ti is 1 and 1 otherwise. ti itself is not changed here.
                        if (bean.ti == 1) {
                            homePresenter.add_tis(holder.tv_tixing, bean.id, 2);
                        } else {
                            homePresenter.add_tis(holder.tv_tixing, bean.id, 1);
                        }
                    }
                });
                TextUtil.getImagePath(context, bean.img, holder.iv_image, 2);
                // This is an add from zero: type 1 sends a quantity of 1 and leaves car untouched,
                // and the receiver raises car by 1 when PRODUCEJIA arrives. The dot animation
                // starts at once, before any reply.
                holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 1;
                        clickHolder = holder;
                        clickBean = bean;
                        homePresenter.add_cart(holder.iv_jia, bean.id, 1, bean.name, bean.img);
                        mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                        animOpen(holder.iv_hongdian);
                    }
                });
                holder.tv_jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 2;
                        clickHolder = holder;
                        clickBean = bean;
                        // Plus raises car before the call, so add_cart receives the new total. For
                        // example, car 2 becomes 3 and 3 is sent.
                        bean.car = bean.car + 1;
                        homePresenter.add_cart(holder.tv_jia, bean.id, bean.car, bean.name, bean.img);
                        mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                        animOpen(holder.iv_hongdian);
                    }
                });
                holder.tv_jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 3;
                        clickHolder = holder;
                        clickBean = bean;
                        // Minus lowers car first and sends the new total, passing iv_jia as the
                        // view. For example, car 1 becomes 0, and the receiver then closes the dot
                        // and clears the count.
                        bean.car = bean.car - 1;
                        homePresenter.add_cart(holder.iv_jia, bean.id, bean.car, bean.name, bean.img);
                    }
                });
                // Even an empty listener makes view_zhan clickable, so taps on it stay with this
                // view and do not fire the row's item click.
                holder.view_zhan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
        }
    }

    // 动画开始
    public void animOpen(ImageView imageView) {
        AnimatorSet outAnimatorSet = new AnimatorSet();
        // The dot slides from addLeft - reduceLeft to 0 while turning half a turn. With both
        // offsets at their starting 0, only the rotation is visible.
        ObjectAnimator translator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
        ObjectAnimator rotator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
        outAnimatorSet.play(translator).with(rotator);
        outAnimatorSet.setDuration(TIME).start();
    }

    // 动画结束
    public void animClose(ImageView imageView) {
        AnimatorSet outAnimatorSet = new AnimatorSet();
        // Runs the slide the other way, from 0 out to addLeft - reduceLeft, with the same half
        // turn.
        ObjectAnimator translator = ObjectAnimator.ofFloat(imageView, "translationX", 0, addLeft - reduceLeft);
        ObjectAnimator rotator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
        outAnimatorSet.play(translator).with(rotator);
        outAnimatorSet.setDuration(TIME).start();
        // When the close ends, translationX snaps back through a zero-length animator. The dot
        // then becomes INVISIBLE, keeping its layout space, so the next animOpen starts from the
        // rest position.
        outAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator translator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
                translator.setDuration(0);
                translator.start();
                imageView.setVisibility(View.INVISIBLE);
            }
        });
    }

    // 创建广播
    public void createLocalBroadcastManager() {
        // getInstance returns one manager per application, so the broadcasts sent from the
        // receiver below go through the same manager this receiver is registered on.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // 创建意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PRODUCEJIA");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // PRODUCEJIA is the only action in the filter, so it is the only case that reaches
                // this switch.
                switch (action) {
                    case "android.intent.action.PRODUCEJIA":
                        // Only a cart tap in this adapter is answered, once.
                        if (clickBean == null) {
                            break;
                        }
                        // For type 1, car 0 becomes 1, so the dot animation runs and ADDCAR is
                        // sent. If car 3 becomes 4, only ADDCAR is sent.
                        if (type == 1) {
                            clickBean.car = clickBean.car + 1;
                            if (clickBean.car == 1) {
                                mainActivity.addGoods2CartAnim(clickHolder.iv_hongdian);
                                animOpen(clickHolder.iv_hongdian);
                            }
                            // ADDCAR goes out before the redraw. notifyDataSetChanged rebinds
                            // every row, so the new car picks the control layout.
                            Intent intent2 = new Intent("android.intent.action.ADDCAR");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                            notifyDataSetChanged();
                        } else if (type == 2) {
                            // tv_jia has already raised car. Unlike type 1, this case animates on
                            // every increment.
                            mainActivity.addGoods2CartAnim(clickHolder.iv_hongdian);
                            animOpen(clickHolder.iv_hongdian);
                            Intent intent2 = new Intent("android.intent.action.ADDCAR");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                            notifyDataSetChanged();
                        } else {
                            // tv_jian has already lowered car. At 0 the red dot closes and tv_num
                            // is cleared. Below 0 the value is reset to 0 without animation. JIAN
                            // is sent in every case.
                            if (clickBean.car == 0) {
                                // For example, a minus from car 1 gives 0: the dot closes and the
                                // count is emptied, and the rebind then applies car 0.
                                animClose(clickHolder.iv_hongdian);
                                clickHolder.tv_num.setText("");
                            } else if (clickBean.car < 0) {
                                clickBean.car = 0;
                            }
                            Intent intent2 = new Intent("android.intent.action.JIAN");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                            notifyDataSetChanged();
                        }
                        clickBean = null;
                        break;
                }
            }
        };
        //注册本地广播监听器
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    public int provideItemLayoutId() {
        // Layout for each product row. Its ids must match those looked up by HomeHolder's binder,
        // though a missing one only leaves a null field.
        return R.layout.ui_item_product;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor, and passes a tap on
     * the whole row to the adapter's item listener.
     */
    public class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public HomeHolder(View itemView) {
            super(itemView);
            // 获取控件对象
            ButterKnife.bind(this, itemView);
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

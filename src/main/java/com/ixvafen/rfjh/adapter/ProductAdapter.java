/*
 * Binds product rows in a RecyclerView and turns taps on them into cart and reminder requests
 * through the presenter. A tap stores the row, the bean and a type code in adapter fields, and
 * then the presenter request is made. When a PRODUCEJIA local broadcast arrives, the receiver
 * built in createLocalBroadcastManager reads those fields, adjusts the bean's cart count,
 * rebroadcasts ADDCAR or JIAN and refreshes the list. Holders measure the minus and plus buttons
 * once they are laid out, and the dot animations slide across the gap between them. Because the
 * pending click is kept in single fields, a newer tap replaces an older one that is still waiting
 * for its broadcast.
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
import com.ixvafen.rfjh.presenter.ShopClassPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

/**
 * Adapter for the product list. Each row shows a cart stepper, an add icon or a reminder button.
 * It reacts to the PRODUCEJIA local broadcast by updating the tapped row's cart count and animating
 * the red dot.
 */
public class ProductAdapter extends BaseAdapter<ProductAdapter.ProductHolder, ProductBean> {
    /**
     * Receives the cart-flight animation for the row's dot view on adds.
     */
    private MainActivity mainActivity;
    /**
     * Target of the add_cart and add_tis requests made from row taps.
     */
    private ShopClassPresenter shopClassPresenter;
    /**
     * One receiver per instance of this adapter, created on its first bind. The owner unregisters
     * it at destroy.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * Left edges of tv_jian and tv_jia, written by each holder's one-shot layout listener. Both
     * stay 0 until a row is laid out, and their difference is how far the dot slides.
     */
    private int reduceLeft = 0;
    private int addLeft = 0;
    /**
     * Duration in milliseconds of both dot animations.
     */
    private static final long TIME = 300;
    /**
     * Passed unchanged to every presenter and popup call.
     */
    public int from;

    /**
     * Which cart control was tapped last: 1 for iv_jia, 2 for tv_jia and 3 for tv_jian. The
     * receiver picks its branch by this value.
     */
    public int type = 1;
    /**
     * The row and bean of the last cart click, for the receiver. The receiver clears clickBean.
     */
    private ProductHolder clickHolder;
    private ProductBean clickBean;

    /**
     * No header view is passed to super, so onBindViewHolder can index mData by position directly.
     * The footer row is switched off.
     */
    public ProductAdapter(Context context, MainActivity mainActivity, ShopClassPresenter shopClassPresenter, int from) {
        super(context);
        this.mainActivity = mainActivity;
        this.shopClassPresenter = shopClassPresenter;
        this.from = from;
        setShowFooter(false);
    }

    @Override
    public ProductHolder createVH(View view) {
        return new ProductHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_product;
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        // Only rows of view type 1 are filled. Any other type is left as it was inflated.
        if (holder.getItemViewType() == 1) {
            // position is used as the data index as it is, with no header offset.
            final ProductBean bean = mData.get(position);
            if (bean == null) return;

            // Registers only while this adapter's receiver is unset, so later binds reuse it.
            if (mItemViewListClickReceiver == null) {
                createLocalBroadcastManager();//注册广播
            }

            TextUtil.setText(holder.tv_name, bean.name);
            if (bean.price == bean.oldprice) {
                holder.tv_old_price.setVisibility(View.VISIBLE);
                holder.tv_jiangjia.setVisibility(View.GONE);

            } else {
                holder.tv_old_price.setVisibility(View.VISIBLE);
                holder.tv_jiangjia.setVisibility(View.GONE);
            }

            // A ya_price of 0 hides the deposit label. Any other value is written into the label
            // after the currency sign.
            if (bean.ya_price == 0) {
                holder.tv_yajin.setVisibility(View.GONE);
            } else {
                holder.tv_yajin.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_yajin, "(押金：￥" + bean.ya_price + ")");

            }

            // tv_old_price carries the specifications text, and tv_price joins the price and the
            // unit with a slash after the currency sign.
            TextUtil.setText(holder.tv_old_price, bean.specifications);
            TextUtil.setText(holder.tv_price, "￥" + bean.price + "/" + bean.unit);
            // The stepper or the add icon is chosen from car first. The sku checks below can then
            // override both.
            if (bean.car == 0) {
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.VISIBLE);
            } else {
                holder.ll_tianjia.setVisibility(View.VISIBLE);
                holder.iv_jia.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_num, "" + bean.car);
            }
            // An sku of 0 shows only the reminder button and hides the stepper and the add icon,
            // whatever car says. ti picks the button's background, which is gray when ti is
            // nonzero.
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

                // When sku is nonzero, a nonzero num forces the stepper on and replaces the count
                // shown, so car 2 with num 3 displays 3. A num of 0 keeps what the car check set.
                if (bean.num != 0) {
                    holder.ll_tianjia.setVisibility(View.VISIBLE);
                    holder.iv_jia.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_num, "" + bean.num);
                }
            }

            // Listeners are set again on every bind because holders are recycled, and each closure
            // must capture the bean now at this position.
            holder.tv_tixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A ti of 1 sends 2 to add_tis, and any other ti sends 1. The tapped button is
                    // handed to the presenter as well.
                    if (bean.ti == 1) {
                        shopClassPresenter.add_tis(holder.tv_tixing, bean.id, 2, from);
                    } else {
                        shopClassPresenter.add_tis(holder.tv_tixing, bean.id, 1, from);
                    }
                }
            });
            TextUtil.getImagePath(context, bean.img, holder.iv_image, 2);

            // Add icon: car is not raised here, because the receiver adds 1 when PRODUCEJIA
            // arrives. add_cart asks for quantity 1, and the dot animates at once.
            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    type = 1;
                    clickHolder = holder;
                    clickBean = bean;

                    shopClassPresenter.add_cart(holder.iv_jia, bean.id, 1, bean.name, bean.img, from);
                    mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);


                }
            });
            holder.tv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    type = 2;
                    clickHolder = holder;
                    clickBean = bean;
                    // The count is raised before the request, so add_cart receives the new total;
                    // for example, car 2 sends 3. Type 2 keeps the receiver from adding again.
                    bean.car++;
                    shopClassPresenter.add_cart(holder.tv_jia, bean.id, bean.car, bean.name, bean.img, from);
                    mainActivity.addGoods2CartAnim(holder.iv_hongdian);

                    animOpen(holder.iv_hongdian);

                }
            });
            holder.tv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    type = 3;
                    clickHolder = holder;
                    clickBean = bean;
                    // The count is lowered before the request, so car 1 sends 0 and car 0 sends
                    // -1. No animation runs here; the close animation waits for the broadcast.
                    bean.car--;
                    shopClassPresenter.add_cart(holder.iv_jia, bean.id, bean.car, bean.name, bean.img, from);

                }
            });

            holder.tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the count hands the row's product to showPopwindowAdd instead of
                    // changing car here.
                    ToolsUtils.showPopwindowAdd(holder.tv_num, bean.id, bean.name, bean.img, from);

                }
            });

            // An empty listener still makes view_zhan clickable, so taps on it stop there and do
            // not reach the row's item click.
            holder.view_zhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * An inner class, so its layout listeners can write the adapter's reduceLeft and addLeft and
     * its clicks can reach mOnItemClickListener.
     */
    public class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public ProductHolder(View itemView) {
            super(itemView);
            // Must run before the tv_jian and tv_jia calls below, which rely on the fields that
            // bind sets.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // Records tv_jian's left edge after the first layout pass, then removes itself so it
            // fires once. Every holder writes the same adapter field, so the last holder measured
            // wins.
            tv_jian.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    reduceLeft = tv_jian.getLeft();
                    tv_jian.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // For rows of view type 1, onBindViewHolder replaces this listener with its own, since
            // a view keeps only one click listener. The same holds for tv_jia below.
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


        /**
         * Forwards the clicked view and the current adapter position, which can be NO_POSITION
         * while the row is being removed.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * 小球集合动画
     */
    public void animOpen(ImageView view) {
        /**
         * 动画集合 AnimatorSet
         */
        AnimatorSet set = new AnimatorSet();
        /**
         * ObjectAnimator.ofFloat(Object object, String property, float ... values)：
         * object 目标对象，property：对象属性
         * 1、动态修改某个属性的值
         * 2、values：值 ... ：可变长参数
         */
        ObjectAnimator translator = ObjectAnimator.ofFloat(view, "translationX", addLeft - reduceLeft, 0);
        // Runs with the slide above, which goes from an offset of addLeft - reduceLeft to 0. With
        // addLeft 200 and reduceLeft 80, the dot starts 120 px right of its place while it turns 0
        // to 180 degrees. Before any layout both values are 0, so only the rotation shows.
        ObjectAnimator rotator = ObjectAnimator.ofFloat(view, "rotation", 0, 180f);
        // with makes both animators run together.
        set.play(translator).with(rotator);

        // Both animators last TIME, 300 ms.
        set.setDuration(TIME).start();
    }

    /**
     * 小球集合动画
     */
    public void animClose(final ImageView imageView) {
        // The reverse slide, from rest out to the offset, with the same rotation as animOpen.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translator = ObjectAnimator.ofFloat(imageView, "translationX", 0, addLeft - reduceLeft);
        ObjectAnimator rotator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180f);
        set.play(translator).with(rotator);

        set.setDuration(TIME).start();
        // Attached after start, yet still called, since the end comes TIME later.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                ObjectAnimator translator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
                // A zero duration snaps the dot back to its rest offset at once.
                translator.setDuration(0);
                translator.start();
                // INVISIBLE hides the dot but keeps its space in the layout.
                imageView.setVisibility(View.INVISIBLE);

            }

        });
    }

    /**
     * Builds the receiver that settles pending cart clicks and registers it for PRODUCEJIA on the
     * LocalBroadcastManager. Only broadcasts sent through that manager within the process reach
     * it.
     */
    public void createLocalBroadcastManager() {

        broadcastManager = LocalBroadcastManager.getInstance(context);

        //广播过滤器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PRODUCEJIA");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter admits only PRODUCEJIA, so the switch sees only that action.
                switch (action) {
                    case "android.intent.action.PRODUCEJIA"://自定义
                        // Only a cart click in this adapter is answered, once.
                        if (clickBean == null) {
                            break;
                        }
                        // Any type other than 1 and 2 falls to the last branch, which handles the
                        // minus button.
                        if (type == 1) {
                            // The count changed is the clicked bean's.
                            clickBean.car++;


                            // A car of 1 after the increment means the product just entered the
                            // cart, as when 0 becomes 1, so the dot is flown and opened again.
                            if (clickBean.car == 1) {
                                mainActivity.addGoods2CartAnim(clickHolder.iv_hongdian);
                                animOpen(clickHolder.iv_hongdian);
                            }

                            // ADDCAR tells other local listeners that the cart grew.
                            Intent intentAdd = new Intent("android.intent.action.ADDCAR");
                            //发送
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intentAdd);

                            // Rebinding every row lets the stepper and the count pick up the
                            // changed car.
                            ProductAdapter.this.notifyDataSetChanged();
                        } else if (type == 2) {
                            // tv_jia has already raised the count.
                            mainActivity.addGoods2CartAnim(clickHolder.iv_hongdian);
                            animOpen(clickHolder.iv_hongdian);

                            Intent intentAdd = new Intent("android.intent.action.ADDCAR");
                            //发送
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intentAdd);

                            ProductAdapter.this.notifyDataSetChanged();
                        } else {
                            // tv_jian has already lowered the count. At zero the dot is animated
                            // away and the number cleared. A negative result is reset to 0 without
                            // animation.
                            if (clickBean.car == 0) {
                                animClose(clickHolder.iv_hongdian);
                                clickHolder.tv_num.setText("");
                            }else if (clickBean.car<0){
                                clickBean.car=0;
                            }

                            // JIAN is sent for every decrement, including one that was reset from
                            // a negative count.
                            Intent intentAdd = new Intent("android.intent.action.JIAN");
                            //发送
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intentAdd);
                            ProductAdapter.this.notifyDataSetChanged();


                        }
                        clickBean = null;
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}

/*
 * Lists products as RecyclerView rows. Each row has a name, price, spec text, an optional deposit,
 * an image and a cart control. onBindViewHolder reads a ProductBean from mData and chooses which
 * control shows: a single plus icon, a minus/count/plus counter, or a stock reminder button. The
 * plus icon and the plus and minus buttons call the presenter's add_cart with a quantity and
 * record which button was used in type. The two plus actions also start the activity's cart
 * animation and animOpen on the row's red dot. The counter buttons change product.car on the bean
 * itself, so the new count is still there when the same bean is bound again.
 */
package com.ixvafen.rfjh.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.TuiJianActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.TuiJianPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class TuiJiansAdapter extends BaseAdapter<TuiJiansAdapter.TuiJiansHolder, ProductBean> {
    /**
     * Read by the two plus listeners to start the cart animation.
     */
    public TuiJianActivity tuiJianActivity;

    public class TuiJiansHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        RecyclerView recycle_view_more;


        public TuiJiansHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the whole row go to BaseAdapter's item click listener. Taps on the cart
            // controls are handled by their own listeners set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Receives every add_cart call made from the row controls.
     */
    private TuiJianPresenter tuiJianPresenter;

    public TuiJiansAdapter(Context context, TuiJianActivity tuiJianActivity, TuiJianPresenter tuiJianPresenter) {
        super(context);
        this.tuiJianPresenter = tuiJianPresenter;
        this.tuiJianActivity = tuiJianActivity;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_product;
    }


    @Override
    public TuiJiansHolder createVH(View view) {
        return new TuiJiansHolder(view);
    }

    /**
     * Holds the last control used: 1 for the plus icon, 2 for the counter plus, 3 for the counter
     * minus. One field is shared by all rows, so it reflects only the most recent tap.
     */
    public int type = 1;

    @Override
    public void onBindViewHolder(final TuiJiansHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Rows of other view types, and null entries, are left as they were.
            ProductBean product = mData.get(position);
            if (product == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, product.name);
            if (product.price == product.oldprice) {
                holder.tv_old_price.setVisibility(View.VISIBLE);
                holder.tv_jiangjia.setVisibility(View.GONE);
            } else {
                holder.tv_old_price.setVisibility(View.VISIBLE);
                holder.tv_jiangjia.setVisibility(View.GONE);
            }
            // A deposit of 0 hides the deposit label. Any other value shows it in parentheses.
            if (product.ya_price == 0) {
                holder.tv_yajin.setVisibility(View.GONE);
            } else {
                holder.tv_yajin.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_yajin, "(押金：￥" + product.ya_price + ")");
            }
            TextUtil.setText(holder.tv_old_price, product.specifications);
            TextUtil.setText(holder.tv_price, "￥" + product.price + "/" + product.unit);

            // Every path below sets the visibility of ll_tianjia, iv_jia and tv_tixing, so a
            // recycled row never keeps controls from its previous product. This first step shows
            // the single plus icon when car is 0 and the counter with car otherwise.
            if (product.car == 0) {
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.VISIBLE);
            } else {
                holder.ll_tianjia.setVisibility(View.VISIBLE);
                holder.iv_jia.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_num, "" + product.car);
            }
            // Stock overrides the cart state. When sku is 0, both add controls are hidden and the
            // reminder is shown. Its background and isTixing follow ti: 0 means off, anything else
            // means on. For example, car 2 with sku 0 shows only the reminder.
            if (product.sku == 0) {
                holder.tv_tixing.setVisibility(View.VISIBLE);
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.GONE);
                if (product.ti == 0) {
                    product.isTixing = false;
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_gray2);
                } else {
                    product.isTixing = true;
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_color);
                }
            } else {
                holder.tv_tixing.setVisibility(View.GONE);
                // When in stock, a nonzero num overrides the car step. For example, car 0 with num
                // 3 shows the counter reading 3 instead of the plus icon. When num is 0, the car
                // result stays.
                if (product.num != 0) {
                    holder.ll_tianjia.setVisibility(View.VISIBLE);
                    holder.iv_jia.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_num, "" + product.num);
                }
            }
            TextUtil.getImagePath(context, product.img, holder.iv_image, 2);
            // Listeners are set again on every bind, so a recycled row acts on the product it now
            // shows. The plus icon always sends a quantity of 1.
            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 1;
                    tuiJianPresenter.add_cart(holder.iv_jia,product.id,1,product.name,product.img);
                    tuiJianActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);
                }
            });
            holder.tv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 2;
                    // car goes up by one and the new total is sent. For example, car 2 becomes 3
                    // and 3 is sent.
                    product.car++;
                    // This listener does not refresh tv_num. The new count appears after the row
                    // is bound again.
                    tuiJianPresenter.add_cart(holder.tv_jia, product.id, product.car, product.name, product.img);
                    tuiJianActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);
                }
            });
            holder.tv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 3;
                    // Sends the lowered count. For example, car 1 becomes 0 and 0 is sent.
                    product.car--;
                    tuiJianPresenter.add_cart(holder.iv_jia, product.id, product.car, product.name, product.img);
                }
            });
            holder.tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a quantity popup anchored at tv_num, passing the product's id, name
                    // and image together with the constant 5.
                    ToolsUtils.showPopwindowAdd(holder.tv_num, product.id, product.name, product.img, 5);
                }
            });
        }
    }

    /**
     * addLeft and reduceLeft are never written in this class, so every slide runs from 0 to 0 over
     * these 300 ms and only the half turn shows.
     */
    private static final long TIME = 300;
    private int reduceLeft = 0;
    private int addLeft = 0;

    /**
     * 加号的动画效果
     */
    public void animOpen(ImageView imageView) {
        // The turn from 0 to 180 degrees plays together with the slide, and it starts again from 0
        // on each call.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
        set.play(translationAnimator).with(rotationAnimator);
        set.setDuration(TIME).start();
    }

    /**
     * 减号的动画效果
     */
    public void animClose(final ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, addLeft - reduceLeft);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
        set.play(translationAnimator).with(rotationAnimator);
        set.setDuration(TIME).start();

        //恢复初始状态
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
                translationAnimator.setDuration(0);
                translationAnimator.start();

                imageView.setVisibility(View.GONE);
            }
        });
    }
}

/*
 * Shows recommended products as RecyclerView rows, and each row can add its product to the cart.
 * The class gives BaseAdapter the row layout and holder type through provideItemLayoutId and
 * createVH. onBindViewHolder then fills a TuiJianHolder from the ProductBean at that position.
 * Tapping the plus icon calls the presenter's add_cart, asks the activity to animate the row's red
 * dot toward the cart, and runs animOpen on the same dot. Taps on the whole row go to the item
 * click listener kept by BaseAdapter.
 */
package com.ixvafen.rfjh.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.DegitalActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.DegitalPresenter;
import com.ixvafen.rfjh.utils.TextUtil;

public class TuiJianAdapter extends BaseAdapter<TuiJianAdapter.TuiJianHolder, ProductBean> {
    /**
     * In this class these are read only by the plus-icon listener in onBindViewHolder, and the
     * constructor sets them once.
     */
    public DegitalActivity degitalActivity;
    public DegitalPresenter degitalPresenter;

    /**
     * TuiJianAdapter$TuiJianHolder$$ViewBinder fills these fields when ButterKnife.bind runs in
     * the constructor. Before that call they are null.
     */
    public class TuiJianHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_hongdian;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_all_price;
        TextView tv_price;
        TextView tv_old_price;
        ImageView iv_jia;


        public TuiJianHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row has been removed
            // by the time the tap is handled, and that value is passed on unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public TuiJianAdapter(Context context, DegitalActivity degitalActivity, DegitalPresenter degitalPresenter) {
        super(context);
        this.degitalActivity = degitalActivity;
        this.degitalPresenter = degitalPresenter;
        // Turns off BaseAdapter's footer for this list.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tuijian;
    }


    @Override
    public TuiJianHolder createVH(View view) {
        return new TuiJianHolder(view);
    }

    @Override
    public void onBindViewHolder(final TuiJianHolder holder, int position) {
        // Only rows of view type 1 are filled. Rows of any other type, and rows whose mData entry
        // is null, are left as they were.
        if (holder.getItemViewType() == 1) {
            ProductBean product = mData.get(position);
            if (product == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, product.name);
            TextUtil.setText(holder.tv_all_price, "￥" + product.one_price + "/" + product.one_unit);
            TextUtil.setText(holder.tv_price, "￥" + product.price + "/" + product.unit);
            TextUtil.setText(holder.tv_old_price, product.specifications);
            TextUtil.getImagePath(context, product.img, holder.iv_image, 1);
            // The listener is replaced on every bind, so a recycled row always acts on the product
            // it was last bound to. This row sends one more than product.num as the quantity.
            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    degitalPresenter.add_cart(holder.iv_jia,product.id,product.num + 1,product.name,product.img);
                    degitalActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);
                }
            });
        }
    }

    /**
     * Duration in milliseconds of both animations. reduceLeft and addLeft are only read in this
     * class and stay 0, so each translation runs from 0 to 0 and only the rotation can be seen.
     */
    private static final long TIME = 300;
    private int reduceLeft = 0;
    private int addLeft = 0;

    /**
     * 加号的动画效果
     */
    public void animOpen(ImageView imageView) {
        // Plays the slide and a 0 to 180 degree turn together. The turn starts from 0 on every
        // call, so repeated taps give the same half turn each time.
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

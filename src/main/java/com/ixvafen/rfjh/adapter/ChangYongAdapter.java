/*
 * Shows a RecyclerView list of ProductBean items; each row has price lines, an optional deposit
 * note, a cart-quantity stepper and a delete action. onBindViewHolder fills a ChangYongHolder from
 * mData and attaches click listeners. These listeners change the bean's car count and report it
 * through ChangYongPresenter.add_cart, delete the item through del_history, and start
 * MainActivity's add-to-cart animation. animOpen and animClose move a red-dot image by the
 * horizontal distance between the plus and minus buttons and rotate it. Each holder measures that
 * distance once, after its first layout, into the adapter-wide fields reduceLeft and addLeft. The
 * constructor turns the footer off.
 */
package com.ixvafen.rfjh.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.ChangYongPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class ChangYongAdapter  extends BaseAdapter<ChangYongAdapter.ChangYongHolder, ProductBean> {
    /**
     * Left edge of tv_jian in pixels, written by a holder's one-shot layout listener, and 0 until
     * a holder has been laid out. All holders share it, so the latest measurement wins.
     */
    private int reduceLeft=0;//减号出现的时候的Left
    /**
     * Left edge of tv_jia, set the same way. addLeft-reduceLeft is the horizontal offset used by
     * both animations.
     */
    private int addLeft=0;//加号出现的时候的Left
    /**
     * Duration in milliseconds of the animOpen and animClose animator sets.
     */
    private static final long TIME=300;
    private MainActivity mainActivity;
    private ChangYongPresenter changYongPresenter;
    public ChangYongAdapter(Context context, MainActivity mainActivity, ChangYongPresenter changYongPresenter) {
        super(context);
        this.mainActivity=mainActivity;
        this.changYongPresenter=changYongPresenter;
        setShowFooter(false);
    }

    @Override
    public ChangYongHolder createVH(View itemView) {
        return new ChangYongHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChangYongHolder holder, int position) {
        // Only view type 1 is filled; rows of any other view type return without binding.
        if (holder.getItemViewType() == 1) {
            // nb is final so the listeners below can capture it. They change this same object in
            // mData, so the updated car count shows on the next bind of this position.
            final ProductBean nb= mData.get(position);
            if (nb == null) {
                return;
            }
            holder.scroll_item.apply();

            TextUtil.setText(holder.tv_name, nb.name);
            // Prices are joined with their units; for example, one_price 12.5 and one_unit 箱 give
            // ￥12.5/箱.
            TextUtil.setText(holder.tv_all_price, "￥"+nb.one_price+"/"+nb.one_unit);
            TextUtil.setText(holder.tv_price, "￥"+nb.price+"/"+nb.unit);
            TextUtil.setText(holder.tv_old_price,nb.specifications);
            // A zero deposit hides the note. Otherwise the note reads like (含押金：￥5) for a ya_price
            // of 5.
            if (nb.ya_price==0){
                holder.tv_yajin.setVisibility(View.GONE);
            }else{
                holder.tv_yajin.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_yajin,"(含押金：￥"+nb.ya_price+")");
            }

            // car is the quantity in the cart. At 0 only the single plus icon shows. Above 0 the
            // minus, count and plus group shows instead, with the count as text.
            if (nb.car==0){
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.VISIBLE);
            }else{
                holder.ll_tianjia.setVisibility(View.VISIBLE);
                holder.iv_jia.setVisibility(View.GONE);
                holder.tv_num.setText(""+nb.car);
            }
            TextUtil.getImagePath(context,nb.img, holder.iv_image,2);

            // The icon plus reports only the first unit: when car goes from 0 to 1, it calls
            // add_cart and runs both animations. If car was already above 0, the count rises with
            // no call.
            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nb.car++;
                    if (nb.car==1){
                        changYongPresenter.add_cart(holder.tv_jia,nb.id,nb.car,nb.name,nb.img);
                        mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                        animOpen(holder.iv_hongdian);
                    }
                }
            });
            // The stepper's plus always reports the new count and runs both animations.
            holder.tv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nb.car++;
                    changYongPresenter.add_cart(holder.tv_jia,nb.id,nb.car,nb.name,nb.img);
                    mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);
                }
            });
            // Lowering to 0 plays animClose on the red dot and blanks the count text, and a count
            // that would go negative is held at 0. add_cart is called in every case with the
            // resulting count; for example, 2 becomes 1 and is sent as 1.
            holder.tv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nb.car--;
                    if (nb.car==0){
                        animClose(holder.iv_hongdian);
                        holder.tv_num.setText("");
                    }else if (nb.car<0){
                        nb.car=0;
                    }
                    changYongPresenter.add_cart(holder.tv_jia,nb.id,nb.car,nb.name,nb.img);
                }
            });
            // Deletion is handed to the presenter. This listener does not remove the row from
            // mData itself.
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changYongPresenter.del_history(holder.tv_del,nb.id);
                }
            });

            holder.tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the count opens ToolsUtils' add popup for this product, anchored on
                    // tv_num, with 6 as its last argument.
                    ToolsUtils.showPopwindowAdd(holder.tv_num,nb.id,nb.name,nb.img,6);
                }
            });
            // Giving view_zhan a listener makes it clickable, so taps on it end here and do
            // nothing instead of reaching the row's item click.
            holder.view_zhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    /**
     * Slides the image from addLeft-reduceLeft pixels back to its resting place while turning it
     * half a turn, both over TIME. With addLeft 300 and reduceLeft 100, it starts 200 px to the
     * right. Before either edge is measured the offset is 0, and only the rotation is visible.
     */
    public void animOpen( final ImageView imageView){
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator animJianhao=ObjectAnimator.ofFloat(imageView,"translationX",addLeft-reduceLeft,0);
        ObjectAnimator rotate= ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        mAnimatorSet.play(animJianhao).with(rotate);
        mAnimatorSet.setDuration(TIME).start();
    }

    /**
     * Mirrors animOpen: moves the image from its place out to addLeft-reduceLeft while rotating it
     * from 0 to 180 degrees.
     */
    public void animClose( final ImageView imageView){
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator animJianhao=ObjectAnimator.ofFloat(imageView,"translationX",0,addLeft-reduceLeft);
        ObjectAnimator rotate= ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        mAnimatorSet.play(animJianhao).with(rotate);
        mAnimatorSet.setDuration(TIME).start();

        // The listener is added just after start, but the end is reported only after TIME has
        // passed, so onAnimationEnd still fires.
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, a zero-length animator resets the translation to 0 and the image is
                // made INVISIBLE. It is hidden but keeps its layout space and resting spot for the
                // next animOpen.
                ObjectAnimator maglin_left=ObjectAnimator.ofFloat(imageView,"translationX",addLeft-reduceLeft,0);
                maglin_left.setDuration(0);
                maglin_left.start();
                imageView.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through the ViewBinder. A tap on the item
     * view is passed to mOnItemClickListener with the adapter position.
     */
    public class ChangYongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyRecyclerViewItem scroll_item;
        TextView tv_del;
        ImageView iv_hongdian;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_all_price;
        TextView tv_price;
        TextView tv_old_price;
        TextView tv_jiangjia;
        LinearLayout ll_tianjia;
        TextView tv_yajin;
        TextView tv_jian;
        TextView tv_num;
        TextView tv_jia;
        ImageView iv_jia;
        ImageView iv_more;
        View view_zhan;
        RecyclerView recycle_view_more;
        public ChangYongHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            //获取减号出现的时候Left
            tv_jian.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    reduceLeft=tv_jian.getLeft();
                    tv_jian.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // This listener and the one on tv_jia are replaced by the ones onBindViewHolder
            // installs, since a view keeps only one click listener.
            tv_jian.setOnClickListener(this);
            //获取加号出现的时候的Left
            tv_jia.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    addLeft=tv_jia.getLeft();
                    tv_jia.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            tv_jia.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed; the value is passed on as it is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        // Row layout id for BaseAdapter; its ids must match the ones the ViewBinder looks up.
        return R.layout.ui_item_gouwuche;
    }
}

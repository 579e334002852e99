/*
 * Binds search-result products to RecyclerView rows and turns taps on a row's cart controls into
 * presenter calls and animations. onBindViewHolder fills the name, price, deposit and image from a
 * ProductBean. It then uses the bean's car, sku, num and ti values to choose which of the add
 * icon, the quantity stepper or the reminder label is shown. Each bind installs new listeners that
 * capture the current bean and holder. The plus and minus handlers change bean.car in place before
 * calling SearchPresenter.add_cart, and the add handlers also start SearchActivity's cart
 * animation and turn the row's iv_hongdian view. The shared type field records which control was
 * tapped last.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.SearchActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.SearchPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class SearchAdapter extends BaseAdapter<SearchAdapter.SearchHolder, ProductBean> {
    private SearchPresenter searchPresenter;
    public SearchActivity searchActivity;

    /**
     * Both collaborators are kept for the adapter's lifetime and used only inside click handlers,
     * so passing null for either makes those handlers throw when tapped.
     */
    public SearchAdapter(Context context, SearchActivity searchActivity, SearchPresenter searchPresenter) {
        super(context);
        this.searchPresenter = searchPresenter;
        this.searchActivity = searchActivity;
    }

    /**
     * Duration in milliseconds shared by animOpen and animClose. Nothing in this class assigns
     * reduceLeft or addLeft, so the animation offset addLeft - reduceLeft stays 0 - 0 = 0.
     */
    private static final long TIME = 300;
    // 执行减法缩回到左边的距离，默认0
    private int reduceLeft = 0;
    // 执行加法移动到的位置，默认0
    private int addLeft = 0;
    // 1:点击加号图标
    //2:点击+号
    //3:点击减号
    public int type = 1;

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_product;
    }


    /**
     * This is the BaseAdapter hook that wraps an inflated row; the row's views are bound in the
     * SearchHolder constructor.
     */
    @Override
    public SearchHolder createVH(View itemView) {
        return new SearchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SearchHolder holder, int position) {
        // Only rows whose view type is 1 are filled, and any other type keeps its inflated state
        // with no data or listeners.
        if (holder.getItemViewType() == 1) {
            final ProductBean nb = mData.get(position);
            // A null entry in mData returns early and leaves a recycled row showing what it held
            // before.
            if (nb == null) return;
            TextUtil.setText(holder.tv_name, nb.name);
            if (nb.price == nb.oldprice) {
                holder.tv_old_price.setVisibility(View.VISIBLE);
                holder.tv_jiangjia.setVisibility(View.GONE);
            } else {
                holder.tv_old_price.setVisibility(View.VISIBLE);
                holder.tv_jiangjia.setVisibility(View.GONE);
            }
            // A zero deposit hides the deposit label; any other value shows the amount inside the
            // fixed label text.
            if (nb.ya_price == 0) {
                holder.tv_yajin.setVisibility(View.GONE);
            } else {
                holder.tv_yajin.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_yajin, "(押金：￥" + nb.ya_price + ")");

            }
            // tv_old_price displays the specifications text here, not a price.
            TextUtil.setText(holder.tv_old_price, nb.specifications);
            TextUtil.setText(holder.tv_price, "￥" + nb.price + "/" + nb.unit);
            // The first choice comes from car: zero shows only the add icon, and any other value
            // shows the stepper with car as its count. The sku block below can override this.
            if(nb.car==0){
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.VISIBLE);
            } else {
                holder.ll_tianjia. setVisibility(View.VISIBLE);
                holder.iv_jia.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_num, "" + nb.car);
            }

            // A zero sku shows the reminder label and hides both cart controls whatever car was,
            // and ti then sets isTixing and the label background. When sku is nonzero, a nonzero
            // num shows the stepper with num as its count; for example, car 0, sku 5 and num 2
            // show the stepper reading 2. A num of 0 keeps the choice made from car.
            if (nb.sku ==0 ){
                holder.tv_tixing .setVisibility(View.VISIBLE);
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.GONE);
                if (nb.ti==0){
                    nb.isTixing=false;
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_gray2);
                }else {
                    nb.isTixing=true;
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_color);
                }
            }else {
                holder.tv_tixing.setVisibility(View.GONE);
                if (nb.num!=0){
                    holder.ll_tianjia.setVisibility(View.VISIBLE);
                    holder.iv_jia .setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_num, "" + nb.num);
                }

            }

            TextUtil.getImagePath(context, nb.img, holder.iv_image, 2);
            // Listeners are set on every bind, so a recycled holder acts on its current bean and
            // not the one it showed before. The add icon always requests quantity 1 and leaves
            // nb.car unchanged.
            holder.iv_jia.setOnClickListener(new View.OnClickListener() {//点击加号图标事件
                @Override
                public void onClick(View view) {
                    type=1;
                    searchPresenter.add_cart(holder.iv_jia, nb.id, 1, nb.name, nb.img);
                    searchActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);
                }
            });
            // The plus handler raises nb.car first and sends the new total, so a car of 3 becomes
            // 4 and 4 is sent. The bean changes in place, but this handler does not update the
            // row's text.
            holder.tv_jia.setOnClickListener(new View.OnClickListener() {//点击+号事件
                @Override
                public void onClick(View view) {
                    type=2;
                    nb.car++;
                    searchPresenter.add_cart(holder.tv_jia, nb.id, nb.car, nb.name, nb.img);
                    searchActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);
                }
            });
            // The minus handler lowers nb.car and sends the new total, so a car of 1 sends 0. It
            // sets type to 3 and plays no animation.
            holder.tv_jian.setOnClickListener(new View.OnClickListener() {//点击减号事件
                @Override
                public void onClick(View view) {
                    type=3;
                    nb.car--;
                    searchPresenter.add_cart(holder.iv_jia, nb.id, nb.car, nb.name, nb.img);
                }
            });
            // Tapping the count opens ToolsUtils' add popup anchored at tv_num for this product.
            holder.tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolsUtils.showPopwindowAdd(holder.tv_num, nb.id, nb.name, nb.img, 5);
                }
            });
        }
    }

    /**
     * 从偏移位置平移回原位，同时旋转180度
     */
    public void animOpen(final ImageView imageView) {
        // With the offset at 0, the translation runs from 0 to 0, so the visible effect is a turn
        // from 0 to 180 degrees over 300 ms, with both animators playing together.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        set.play(objectAnimator).with(rotate);
        set.setDuration(TIME).start();
    }

    /**
     * 从原位平移到偏移位置并旋转180度，结束后复位并隐藏
     */
    public void animClose(final ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        // This plays the same 180-degree turn while moving from 0 toward the offset.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0, addLeft - reduceLeft);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180f);
        set.play(objectAnimator).with(rotate);
        set.setDuration(TIME).start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A zero-duration animator snaps translationX back from the offset to 0, and the
                // view is then set GONE, so it stays hidden until something makes it visible
                // again.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
                objectAnimator.setDuration(0);
                objectAnimator.start();
                imageView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The holder is an inner (non-static) class so that its click handler can read the adapter's
     * mOnItemClickListener.
     */
    public class SearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_hongdian)
        ImageView iv_hongdian;
        @Nullable
        @Bind(R.id.iv_image)
        ImageView iv_image;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_all_price)
        TextView tv_all_price;
        @Nullable
        @Bind(R.id.tv_yajin)
        TextView tv_yajin;
        @Nullable
        @Bind(R.id.tv_tixing)
        TextView tv_tixing;
        @Nullable
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Nullable
        @Bind(R.id.tv_old_price)
        TextView tv_old_price;
        @Nullable
        @Bind(R.id.tv_jiangjia)
        TextView tv_jiangjia;
        @Nullable
        @Bind(R.id.ll_tianjia)
        LinearLayout ll_tianjia;
        @Nullable
        @Bind(R.id.tv_jian)
        TextView tv_jian;
        @Nullable
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Nullable
        @Bind(R.id.tv_jia)
        TextView tv_jia;
        @Nullable
        @Bind(R.id.iv_jia)
        ImageView iv_jia;
        @Nullable
        @Bind(R.id.iv_more)
        ImageView iv_more;
        @Nullable
        @Bind(R.id.recycle_view_more)
        RecyclerView recycle_view_more;

        public SearchHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated binder and fills these fields from itemView
            // before the row click listener is set.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Row clicks are forwarded only when a listener is set. getAdapterPosition can return
            // RecyclerView.NO_POSITION while the row is being removed or before it is laid out.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

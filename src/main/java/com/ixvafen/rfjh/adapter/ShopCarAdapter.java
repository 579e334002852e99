/*
 * Binds cart entries (ProductBean) into rows of a RecyclerView and turns taps on each row into
 * cart operations. onBindViewHolder fills the row from the bean and picks which selection icon and
 * which quantity control to show. It also attaches click listeners that change the bean in place,
 * call ShopCarPresenter, and announce the change through LocalBroadcastManager with fixed action
 * strings. The isEdit flag, set from outside, switches every row between iv_select, driven by
 * statusd, and iv_select_del, driven by isSelect. animOpen and animClose move and rotate the row's
 * iv_hongdian marker when the quantity changes.
 */
package com.ixvafen.rfjh.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.DegitalActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.ShopCarPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class ShopCarAdapter extends BaseAdapter<ShopCarAdapter.ShopCarHolder, ProductBean> {
    /**
     * Duration in milliseconds for every animator started by animOpen and animClose.
     */
    private static final long TIME = 300;
    private MainActivity mainActivity;
    private ShopCarPresenter shopCarPresenter;
    /**
     * addLeft - reduceLeft is the horizontal offset that both animations travel; with both at
     * their initial 0, the marker only rotates.
     */
    private int reduceLeft = 0;
    private int addLeft = 0;
    /**
     * When true, rows show iv_select_del instead of iv_select. setEdit only stores the flag, so
     * visible rows switch only after the next bind, for example after notifyDataSetChanged.
     */
    private boolean isEdit;


    /**
     * mainActivity supplies the add-to-cart animation, and shopCarPresenter receives every cart
     * action triggered from a row.
     */
    public ShopCarAdapter(Context context, MainActivity mainActivity, ShopCarPresenter shopCarPresenter) {
        super(context);
        setShowFooter(false);
        this.mainActivity = mainActivity;
        this.shopCarPresenter = shopCarPresenter;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }



    @Override
    public ShopCarHolder createVH(View view) {
        return new ShopCarHolder(view);
    }

    /**
     * Only holders of view type 1 are filled. For any other type, or a null entry, nothing is set,
     * so a recycled row keeps whatever it showed for its previous entry.
     */
    @Override
    public void onBindViewHolder(ShopCarHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final ProductBean bean = mData.get(position);
            if (bean == null) return;
            holder.scroll_item.apply();
            TextUtil.setText(holder.tv_name, bean.name);
            // A ya_price of 0 hides tv_yajin. Otherwise the amount is shown, with a multiplier
            // once num exceeds 1: ya_price 50 and num 3 give (押金：￥50x3). With a nonzero ya_price
            // and num of 0 or below, neither branch runs, so the view keeps its previous
            // visibility and text.
            if (bean.ya_price==0){
                holder.tv_yajin.setVisibility(View.GONE);
            }else {
                if (bean.num==1){
                    holder.tv_yajin.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_yajin,"(押金：￥"+bean.ya_price+")");
                }else if (bean.num>1){
                    holder.tv_yajin.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_yajin,"(押金：￥"+bean.ya_price+"x"+bean.num+")");
                }
            }
            TextUtil.setText(holder.tv_old_price, bean.specifications);
            // Both branches hide tv_all_price and tv_jiangjia. A nonzero one_price only changes
            // the hidden tv_all_price text: one_price 12 and one_unit kg give ￥12/kg.
            if (bean.one_price!=0){
                holder.tv_all_price.setVisibility(View.GONE);
                holder.tv_jiangjia.setVisibility(View.GONE);
                TextUtil.setText(holder.tv_all_price,"￥"+bean.one_price+"/"+bean.one_unit);
            }else {
                holder.tv_all_price.setVisibility(View.GONE);
                holder.tv_jiangjia.setVisibility(View.GONE);
            }
            // Shows the price per unit, e.g. price 8 and unit box give ￥8/box; tv_old_price above
            // carries the specifications text.
            TextUtil.setText(holder.tv_price,"￥"+bean.price+"/"+bean.unit);
            TextUtil.getImagePath(context, bean.img, holder.iv_image, 2);
            // isEdit decides only which checkbox is visible. Both images are still set below, so
            // the hidden one is current when the mode switches.
            if (isEdit) {
                holder.iv_select_del.setVisibility(View.VISIBLE);
                holder.iv_select.setVisibility(View.GONE);
            } else {
                holder.iv_select.setVisibility(View.VISIBLE);
                holder.iv_select_del.setVisibility(View.GONE);
            }

            // A statusd of 0 shows the unselected image and any other value shows the selected
            // one. isSelect drives iv_select_del separately, so the two selections are
            // independent.
            if (bean.statusd == 0) {
                holder.iv_select.setImageResource(R.mipmap.weixuanzhong);
            } else {
                holder.iv_select.setImageResource(R.mipmap.xuanzhong);
            }

            if (bean.isSelect) {
                holder.iv_select_del.setImageResource(R.mipmap.xuanzhong);
            } else {
                holder.iv_select_del.setImageResource(R.mipmap.weixuanzhong);
            }

            // An sku of 0 replaces the quantity controls with tv_tixing. Its background follows
            // ti: 0 gets radius_solid_color and any other value gets radius_solid_gray2.
            if (bean.sku == 0) {
                holder.tv_tixing.setVisibility(View.VISIBLE);
                holder.ll_tianjia.setVisibility(View.GONE);
                holder.iv_jia.setVisibility(View.GONE);
                if (bean.ti==0){
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_color);
                }else {
                    holder.tv_tixing.setBackgroundResource(R.drawable.radius_solid_gray2);
                }
            }else {
                holder.tv_tixing.setVisibility(View.GONE);
                // With num 0 only the add icon shows.
                if (bean.num != 0) {
                    //显示数字不显示加
                    holder.ll_tianjia.setVisibility(View.VISIBLE);
                    holder.iv_jia.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_num,bean.num+"");
                } else {
                    holder.ll_tianjia.setVisibility(View.GONE);
                    holder.iv_jia.setVisibility(View.VISIBLE);
                }
            }
            // Sends 2 to add_tis when ti is 1 and 1 otherwise. The bean's ti is not changed here,
            // so the background only updates on a later bind.
            holder.tv_tixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.ti==1){
                        shopCarPresenter.add_tis(holder.tv_tixing,bean.goods_id,2);
                    }else {
                        shopCarPresenter.add_tis(holder.tv_tixing,bean.goods_id,1);
                    }
                }
            });


            // Toggles isSelect in memory only, redraws every row, then broadcasts the SHOPCARDEL
            // action.
            holder.iv_select_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bean.isSelect = !bean.isSelect;
                    notifyDataSetChanged();
                    Intent intent = new Intent("android.intent.action.SHOPCARDEL");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });

            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by the cart entry id.
                    shopCarPresenter.del_cart(holder.tv_del, bean.id);
                }
            });

            holder.view_zhan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Opens DegitalActivity with the product's goods_id under the extra key goodsId, not
            // the cart entry id.
            holder.content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, DegitalActivity.class).putExtra("goodsId",bean.goods_id));
                }
            });

            // Flips statusd between 0 and 1 before calling carstatus, so the presenter receives
            // the new status. Selecting broadcasts ADDCAR and deselecting broadcasts JIAN, and
            // SHOPCARSELECT follows in both cases. A statusd other than 0 or 1 counts as selected
            // and is reset to 0.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.statusd == 0) {
                        bean.statusd = 1;
                        Intent intent = new Intent("android.intent.action.ADDCAR");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("android.intent.action.JIAN");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        bean.statusd  = 0;
                    }
                    shopCarPresenter.carstatus(holder.iv_select,bean.id,bean.statusd);
                    notifyDataSetChanged();

                    //刷新全选
                    Intent intent = new Intent("android.intent.action.SHOPCARSELECT");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });

            // This icon is shown only when sku is nonzero and num is 0. It sends a count of 1 to
            // add_cart without changing bean.num.
            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.addGoods2CartAnim(holder.iv_hongdian);

                    animOpen(holder.iv_hongdian);
                    shopCarPresenter.add_cart(holder.iv_jia,bean.goods_id, 1,bean.name,bean.img);

                    Intent intent = new Intent("android.intent.action.ADDCAR");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    //刷新全选
                    Intent intent2 = new Intent("android.intent.action.SHOPCARSELECT");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);

                    notifyDataSetChanged();
                }
            });

            // Increments num first, so add_cart receives the new total rather than a delta: a
            // count of 2 sends 3.
            holder.tv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bean.num ++;
                    mainActivity.addGoods2CartAnim(holder.iv_hongdian);
                    animOpen(holder.iv_hongdian);
                    shopCarPresenter.add_cart(holder.tv_jia,bean.goods_id, bean.num,bean.name,bean.img);

                    Intent intent = new Intent("android.intent.action.ADDCAR");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    //刷新全选
                    Intent intent2 = new Intent("android.intent.action.SHOPCARSELECT");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                }
            });

            holder.tv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At 0 the item is removed by its cart entry id and the red dot closes; below
                    // 0 the count is clamped to 0. add_cart is then sent the resulting count in
                    // every case, including 0.
                    bean.num --;
                    if (bean.num == 0) {
                        animClose(holder.iv_hongdian);
                        shopCarPresenter.del_cart(holder.tv_jian, bean.id);
                    } else if (bean.num < 0) {
                        bean.num = 0;
                    }

                    shopCarPresenter.add_cart(holder.tv_jia,bean.goods_id, bean.num,bean.name,bean.img);

                    Intent intent = new Intent("android.intent.action.JIAN");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    //刷新全选
                    Intent intent2 = new Intent("android.intent.action.SHOPCARSELECT");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                }
            });

            holder.tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolsUtils.showPopwindowAdd(holder.tv_num,bean.goods_id,bean.name,bean.img,3);
                }
            });
        }
    }


    /**
     * Field names must match the ones ShopCarAdapter$ShopCarHolder$$ViewBinder assigns. They are
     * package-private so that binder can write them.
     */
    public class ShopCarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_del;
        ImageView iv_hongdian;
        ImageView iv_select;
        ImageView iv_select_del;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_price;
        TextView tv_all_price;
        TextView tv_old_price;
        ImageView iv_jia;
        TextView tv_jiangjia;
        LinearLayout ll_tianjia;
        View view_zhan;
        RecyclerView recycle_view_more;
        ImageView iv_more;
        MyRecyclerViewItem scroll_item;
        LinearLayout content_layout;
        TextView tv_num;
        TextView tv_jian;
        TextView tv_yajin;
        TextView tv_tixing;
        TextView tv_jia;



        public ShopCarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition is read at tap time, so the reported position reflects inserts and
         * removals made since binding. It is RecyclerView.NO_POSITION (-1) while the row is being
         * removed.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_gouwuche;
    }

    /**
     * 打开购物车动画
     */
    public void animOpen(final ImageView imageView) {
        // Slides the marker from addLeft - reduceLeft back to 0 while rotating it from 0 to 180
        // degrees, both over TIME ms. Visibility is not changed here.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translate = ObjectAnimator.ofFloat(imageView, "translationX",
                addLeft - reduceLeft, 0);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", 0F, 180F);

        set.play(translate).with(rotate);
        set.setDuration(TIME).start();
    }

    /**
     * 关闭购物车动画
     */
    public void animClose(final ImageView imageView) {
        // Plays the slide in the other direction, from 0 to addLeft - reduceLeft, with the same
        // rotation. When it ends, a zero-length animator puts translationX back at the start
        // offset and the marker is set INVISIBLE, so the next animOpen starts from a reset
        // position.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translate = ObjectAnimator.ofFloat(imageView, "translationX", 0,
                addLeft - reduceLeft);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", 0F, 180F);

        set.play(translate).with(rotate);
        set.setDuration(TIME).start();
        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator translate = ObjectAnimator.ofFloat(imageView, "translationX",
                        addLeft - reduceLeft, 0);
                translate.setDuration(0).start();
                imageView.setVisibility(View.INVISIBLE);
            }
        });
    }
}

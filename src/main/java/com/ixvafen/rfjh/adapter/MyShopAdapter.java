/*
 * Lists the user's shops and sends each row's actions to a presenter or to other screens. The from
 * string, fixed at construction, sets the mode. When it is empty, the list manages shops: tapping
 * the marker icon makes that shop the default, and tapping the row opens the edit screen with the
 * shop bean. When it is set, tapping the row broadcasts the chosen shop locally instead. Delete
 * taps go to the presenter in both modes.
 */
package com.ixvafen.rfjh.adapter;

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
import com.ixvafen.rfjh.activity.CreatShopActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.presenter.MyShopPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.widget.MyRecyclerViewItem;

public class MyShopAdapter extends BaseAdapter<MyShopAdapter.MyShopHolder, MyShopBean> {

    /**
     * Receives the delete and set-default calls and must be non-null before a row is tapped.
     */
    public MyShopPresenter myShopPresenter;
    public String from;

    public MyShopAdapter(Context context, MyShopPresenter myShopPresenter, String from) {
        super(context);
        this.myShopPresenter = myShopPresenter;
        this.from = from;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myshop;
    }

    @Override
    public MyShopHolder createVH(View view) {
        return new MyShopHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyShopHolder holder, int position) {
        // Only rows of view type 1 are filled in; rows of any other type are left as inflated.
        if (holder.getItemViewType() == 1) {
            final MyShopBean nb = mData.get(position);
            if (nb == null) return;

            holder.scroll_item.apply();
            TextUtil.setText(holder.tv_name,nb.name);
            TextUtil.setText(holder.tv_district,nb.district_name);
            // The two address parts are joined with no separator; for example, "Block 3" and "Room
            // 5" give "Block 3Room 5".
            TextUtil.setText(holder.tv_address,nb.store_address+nb.address);

            // Only is_default equal to 1 shows the selected icon. Both branches set an image, so a
            // recycled row never keeps the previous shop's icon.
            if (nb.is_default == 1){
                //已选中
                holder.iv_moren.setImageResource(R.mipmap.xuanzhong);
            }else {
                //未选中
                holder.iv_moren.setImageResource(R.mipmap.weixuanzhong);
            }
            // In picking mode no listener is attached here, so tapping the icon cannot change the
            // default.
            if (StringUtil.isEmpty(from)) {
                holder.iv_moren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lng and lat must hold numeric text, because Double.parseDouble throws on
                        // anything else.
                        myShopPresenter.alterstore(holder.iv_moren,nb.name,Double.parseDouble(nb.lng),Double.parseDouble(nb.lat),
                                nb.province_name,nb.city_name,nb.district_name,true,"",nb.store_address,nb.address,nb.id);
                    }
                });
            }

            // Listeners are replaced on each bind, so a recycled holder acts on the bean it now
            // shows.
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myShopPresenter.delstore(holder.tv_del,nb.id);
                }
            });

            holder.content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isEmpty(from)) {
                        context.startActivity(new Intent(context, CreatShopActivity.class)
                                        .putExtra("MyShopBean",nb)
                                        .putExtra("title","修改门店信息")
                        );
                    }else {
                        // Only receivers registered with LocalBroadcastManager for this action get
                        // the chosen bean.
                        Intent intent = new Intent("android.intent.action.XUANZEDIZHI");
                        intent.putExtra("myShopBean", nb);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                }
            });


        }
    }

    /**
     * The fields stay non-private because the matching ViewBinder class assigns them directly from
     * the same package.
     */
    public class MyShopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyRecyclerViewItem scroll_item;//控制item滑动
        LinearLayout content_layout;
        TextView tv_del;
        ImageView iv_moren;
        TextView tv_name;
        TextView tv_district;
        TextView tv_address;

        public MyShopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the current adapter position, which can be RecyclerView.NO_POSITION while the
            // data is changing. Taps caught by a child's own listener never reach this method.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}

/*
 * Shows review entries in a RecyclerView, one row per PingBean, with name, text, time, a five-star
 * rating and a grid of picture thumbnails. onBindViewHolder fills the text and stars, then
 * rebuilds the picture grid by calling addImg once per row of three images. addImg inflates each
 * row and its cells, sizes every thumbnail from the screen width and wires a click that opens
 * PicsActivity on the whole image list. The list data (mData), the inflater and the item click
 * listener come from BaseAdapter, and each holder's views are bound through ButterKnife when it is
 * created.
 */
package com.ixvafen.rfjh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.PicsActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.beans.PingBean;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

import java.util.List;

public class PingAdapter extends BaseAdapter<PingAdapter.PingHolder, PingBean> {
    /**
     * Number of thumbnails per grid row; both the row count in onBindViewHolder and the slice
     * bounds in addImg divide by it, so changing it reshapes the grid consistently.
     */
    private int count = 3;
    public PingAdapter(Context context) {
        super(context);
    }

    @Override
    public PingHolder createVH(View itemView) {
        return new PingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PingHolder holder, int position) {
        // Only view type 1 is filled with data; a holder of any other type is left exactly as it
        // was inflated.
        if (holder.getItemViewType() == 1) {
            final PingBean group = mData.get(position);
            if (null == group) return;
            TextUtil.setText(holder.tv_content, group.content);
            TextUtil.setText(holder.tv_name, TextUtil.getName(group.realname));
            TextUtil.setText(holder.tv_time, group.addtime);
            // Holders are recycled, so the rows added for the previous entry have to be dropped
            // first; without this, images from earlier entries would pile up under the current
            // one.
            holder.gi_pics.removeAllViews();
            if (null != group.img && group.img.size() > 0) {
                holder.gi_pics.setVisibility(View.VISIBLE);
                // Row count is size / count rounded up. For example, 7 images give 3 rows,
                // holding images 0-2, 3-5 and 6, and 6 images give 2.
                for (int i = 0; i < (group.img.size() + count - 1) / count; i++) {//行
                    addImg(holder, group, i);
                }
            } else {
                holder.gi_pics.setVisibility(View.GONE);
            }

            // Maps the rating to filled and empty star icons, with the first n stars filled for n
            // from 1 to 5. Any other value, such as 0, a negative number or 6, falls to the last
            // branch and shows all five stars filled.
            if (group.stars == 1){
                holder.iv_star1.setImageResource(R.mipmap.wuxing1);
                holder.iv_star2.setImageResource(R.mipmap.wuxing0);
                holder.iv_star3.setImageResource(R.mipmap.wuxing0);
                holder.iv_star4.setImageResource(R.mipmap.wuxing0);
                holder.iv_star5.setImageResource(R.mipmap.wuxing0);
            }else if(group.stars == 2){
                holder.iv_star1.setImageResource(R.mipmap.wuxing1);
                holder.iv_star2.setImageResource(R.mipmap.wuxing1);
                holder.iv_star3.setImageResource(R.mipmap.wuxing0);
                holder.iv_star4.setImageResource(R.mipmap.wuxing0);
                holder.iv_star5.setImageResource(R.mipmap.wuxing0);
            }else if(group.stars == 3){
                holder.iv_star1.setImageResource(R.mipmap.wuxing1);
                holder.iv_star2.setImageResource(R.mipmap.wuxing1);
                holder.iv_star3.setImageResource(R.mipmap.wuxing1);
                holder.iv_star4.setImageResource(R.mipmap.wuxing0);
                holder.iv_star5.setImageResource(R.mipmap.wuxing0);
            }else if(group.stars == 4){
                holder.iv_star1.setImageResource(R.mipmap.wuxing1);
                holder.iv_star2.setImageResource(R.mipmap.wuxing1);
                holder.iv_star3.setImageResource(R.mipmap.wuxing1);
                holder.iv_star4.setImageResource(R.mipmap.wuxing1);
                holder.iv_star5.setImageResource(R.mipmap.wuxing0);
            }else if(group.stars == 5){
                holder.iv_star1.setImageResource(R.mipmap.wuxing1);
                holder.iv_star2.setImageResource(R.mipmap.wuxing1);
                holder.iv_star3.setImageResource(R.mipmap.wuxing1);
                holder.iv_star4.setImageResource(R.mipmap.wuxing1);
                holder.iv_star5.setImageResource(R.mipmap.wuxing1);
            }else{
                holder.iv_star1.setImageResource(R.mipmap.wuxing1);
                holder.iv_star2.setImageResource(R.mipmap.wuxing1);
                holder.iv_star3.setImageResource(R.mipmap.wuxing1);
                holder.iv_star4.setImageResource(R.mipmap.wuxing1);
                holder.iv_star5.setImageResource(R.mipmap.wuxing1);
            }
        }
    }

    /**
     * Adds the given row to gi_pics, filled with the slice of group.img from row * count up to
     * count items. The end index is clamped to the list size. For 7 images, row 2 takes
     * subList(6, 7).
     */
    private void addImg(PingHolder holder, final PingBean group, int row) {

        // Each call adds one new horizontal row container to gi_pics; the thumbnails for this row
        // are added to it below.
        LinearLayout rowView = (LinearLayout) mInflater.inflate(R.layout.layout_pic, null);
        holder.gi_pics.addView(rowView);

        List<PictureBean> pics = group.img.subList(row * count, row * count + count >= group.img.size() ? group.img.size() : row * count + count);
        for (int i = 0; i < pics.size(); i++) {
            // The loop index is copied into a final local so the anonymous click listener can
            // capture it; it counts within this row's slice, from 0 up to count minus 1.
            final int position = i;
            PictureBean pic = pics.get(i);
            LinearLayout picView = (LinearLayout) mInflater.inflate(R.layout.singer_pic, null);
            ImageView imageView = picView.findViewById(R.id.img);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Thumbnails are square, with each side a quarter of M_SCREEN_WIDTH; for a width of
            // 1080 px, each image becomes 270 by 270 px.
            params.width = ToolsUtils.M_SCREEN_WIDTH / 4;
            params.height = ToolsUtils.M_SCREEN_WIDTH / 4;
            imageView.setLayoutParams(params);
            rowView.addView(picView);
            TextUtil.getImagePath(context, pic.img, imageView, 2);
            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tapped index as "pos" and the full image list of the entry,
                    // serialized to JSON with Gson, as "pics"; serializing the whole list rather
                    // than the row slice lets the viewer page through every image.
                    context.startActivity(new Intent(context, PicsActivity.class).putExtra("pos", position).putExtra("pics", new Gson().toJson(group.img)));
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_ping;
    }

    /**
     * Holds the views of one review row; the package-private fields are assigned by the matching
     * ViewBinder when ButterKnife.bind runs in the constructor.
     */
    public class PingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_head;
        LinearLayout gi_pics;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        ImageView iv_star1;
        ImageView iv_star2;
        ImageView iv_star3;
        ImageView iv_star4;
        ImageView iv_star5;

        public PingHolder(View itemView) {
            super(itemView);
            // Binding comes first so that every view field is filled before onBindViewHolder can
            // use it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when no listener is set; getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) if the item was removed but its layout has not yet
            // been recomputed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }
}

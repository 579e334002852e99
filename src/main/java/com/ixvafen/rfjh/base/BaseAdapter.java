package com.ixvafen.rfjh.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header row above the data and a load-more footer row below it.
 * Data rows have view type 1; header and footer rows get holders from createVH too, so their
 * bound fields stay null.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public List<M> mData = new ArrayList<>();
    protected Context context;
    protected LayoutInflater mInflater;
    protected OnItemClickListener mOnItemClickListener;
    private View headerView;
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(Context context, View headerView) {
        this(context);
        this.headerView = headerView;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View itemView);

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (headerView != null ? 1 : 0) + (showFooter ? 1 : 0);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return createVH(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            VH holder = createVH(mInflater.inflate(R.layout.ui_footer, parent, false));
            // The footer is not a data row: it takes no item clicks.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            return holder;
        }
        return createVH(mInflater.inflate(provideItemLayoutId(), parent, false));
    }

    public void setShowFooter(boolean showFooter) {
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    /**
     * Page 1 replaces the rows with a copy of list; any other page appends it.
     */
    public void addDatas(List<M> list, int page) {
        List<M> copy = list == null ? new ArrayList<M>() : new ArrayList<>(list);
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner is not served): a ViewPager of images
// loaded with Glide that turns to the next page at a fixed interval while attached to a window.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    private final ViewPager viewPager;
    private final List<String> urls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;
    private boolean turning;
    private OnItemClickListener onItemClickListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                // After the last page this jumps back to page 0; the real banner keeps moving
                // forward through a looping pager instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
            }
            handler.postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                    }
                });
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext()).load(urls.get(position)).into(iv);
                container.addView(iv, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    /** Shows one page per image URL, replacing any earlier pages. */
    public ConvenientBanner<T> setPages(List<String> pages) {
        // Takes image URLs and loads each with Glide itself; the real setPages also takes a holder
        // creator that builds each page's view from a T.
        urls.clear();
        urls.addAll(pages);
        viewPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    /** Reports a tap on a page with that page's position. */
    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    /** Turns to the next page every interval ms, starting over after the last one. */
    public ConvenientBanner<T> startTurning(long interval) {
        this.interval = interval;
        // Turning does not pause while a finger is on the banner, unlike the real class.
        turning = true;
        handler.removeCallbacks(turn);
        if (isAttachedToWindow()) handler.postDelayed(turn, interval);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}

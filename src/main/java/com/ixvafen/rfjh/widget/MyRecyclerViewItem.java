package com.ixvafen.rfjh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.ixvafen.rfjh.R;

/**
 * Swipe-to-delete row. Its one horizontal child holds content_layout, made as wide as the screen,
 * and the delete button tv_del beyond the right edge. A swipe to the left reveals the button; on
 * release the row snaps fully open or back closed.
 */
public class MyRecyclerViewItem extends HorizontalScrollView {

    public MyRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = findViewById(R.id.content_layout);
        if (content != null) {
            int width = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params != null) {
                params.width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float downX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A tap on a closed row (no swipe) is a click on the row.
        if (action == MotionEvent.ACTION_UP && getScrollX() == 0
                && Math.abs(ev.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            performClick();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            View del = findViewById(R.id.tv_del);
            int delWidth = del == null ? 0 : del.getWidth();
            if (delWidth > 0 && getScrollX() >= delWidth / 2) {
                smoothScrollTo(delWidth, 0);
            } else {
                smoothScrollTo(0, 0);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Closes the row again (rows are recycled, so every bind calls this).
     */
    public void apply() {
        scrollTo(0, 0);
    }
}

/*
 * Draws five stars in a row and fills them up to a float mark that setMark clamps to 0–5. A touch
 * always sets a whole mark from 1 to 5, taken from the cell under the finger. setMark also accepts
 * fractions, which onDraw shows as a partly coloured star. onMeasure asks for 24dp stars with 6dp
 * gaps, but drawing and touch split the actual content width into five equal cells.
 */
package com.ixvafen.rfjh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rating of 0 to 5 stars. A tap or a drag over the stars sets the mark to the star under the
 * finger.
 */
public class Star extends View {
    private static final int COUNT = 5;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float mark;

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        offPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
    }

    public void setMark(float mark) {
        // Clamped to 0..COUNT: 7 becomes 5 and -1 becomes 0. invalidate then redraws with the new
        // fill.
        this.mark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public float getMark() {
        return mark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (24 * density);
        int gap = (int) (6 * density);
        // At density 2 each star is 48px and each gap 12px, so 5*48 + 4*12 = 288px plus padding;
        // resolveSize then lets the parent's spec cap or replace it.
        int width = resolveSize(COUNT * size + (COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The star fits the smaller of the cell width and the content height, shrunk to 90% to
        // leave a margin.
        float radius = Math.min(cell, height) / 2 * 0.9f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, radius);
            // The fill of star i is mark minus i, clamped to 0..1. With mark 3.5, stars 0–2 get 1,
            // star 3 gets 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill >= 1) {
                canvas.drawPath(path, onPaint);
            } else {
                canvas.drawPath(path, offPaint);
                if (fill > 0) {
                    // A part mark colours the left part of its star.
                    canvas.save();
                    canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                    canvas.drawPath(path, onPaint);
                    canvas.restore();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = cellWidth();
            if (cell > 0) {
                // Cell index plus one: with 40px cells and no padding, x=95 gives 2+1, which is
                // star 3. The clamp maps touches left or right of the stars to 1 or 5, so a touch
                // never sets 0.
                int star = (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
                setMark(Math.max(1, Math.min(COUNT, star)));
            }
            if (action == MotionEvent.ACTION_DOWN) {
                // Stops a scrolling parent from taking over a sideways drag across the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
    }

    /**
     * Five-pointed star centred on (cx, cy), the first point straight up.
     */
    private void buildStar(float cx, float cy, float radius) {
        path.reset();
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees (straight up). Even vertices
            // sit on the outer radius and odd ones on 40% of it.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}

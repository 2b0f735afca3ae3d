/*
 * Turns the horizontal SeekBar on its side. Measuring and size changes are passed to SeekBar with
 * width and height swapped, and drawing rotates the canvas so the bar's start sits at the bottom.
 * Touches are turned from vertical position into progress here instead of in SeekBar, and the
 * listener set through setOnSeekBarChangeListener gets start, change and stop events with this
 * bar.
 */
package com.ixtalor.qingkcloud.general.commonview.vertivalSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar standing upright: the bottom is 0, the top the maximum. Dragging tells its own
 * listener.
 */
public class VerticalSeekBar extends SeekBar {
    private OnSeekBarChangeListener listener;

    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar bar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar bar);

        void onStopTrackingTouch(VerticalSeekBar bar);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // SeekBar lays out its track for a width of h, the view's height, so the bar runs along
        // the upright side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The measured sizes came from swapped specs, so swapping them back gives the upright view
        // its real width and height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn, shifting by the height puts the bar's left end at the bottom:
        // a point x along the bar lands at height minus x from the top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the touched point is a new value too
            case MotionEvent.ACTION_MOVE:
                // At least 1, so a view with no room left after padding does not divide by zero.
                int height = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
                float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                // Progress is the share of the padded height below the touch: height 200, no
                // padding, max 100 and a touch at y 50 give 150 from the bottom and progress 75.
                // Touches below or above the bar clamp to 0 or max.
                int progress = Math.max(0, Math.min(getMax(), Math.round(getMax() * fromBottom / height)));
                setProgress(progress);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }
}

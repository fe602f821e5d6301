// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar): a track with one or two draggable thumbs.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs bound a range. The bar has a single thumb (the left one, measured from the minimum)
 * once setProgress(float) has been called, and two again after setProgress(float, float).
 */
public class RangeSeekBar extends View {

    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private float minProgress = 0;
    private float maxProgress = 100;
    private float minInterval = 0;
    private boolean single;
    private SeekBar touching;
    private OnRangeChangedListener listener;

    /**
     * The XML attributes are ignored. Range, mode, colours and sizes start fixed and change only
     * from code, while the library reads them from its rsb_ attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 3 * density;
        rightSeekBar.value = maxProgress;
    }

    public void setRange(float min, float max) {
        setRange(min, max, minInterval);
    }

    /** minInterval is the smallest distance allowed between the two thumbs. */
    public void setRange(float min, float max, float minInterval) {
        minProgress = min;
        maxProgress = max;
        this.minInterval = minInterval;
        setValues(leftSeekBar.value, rightSeekBar.value, false);
    }

    /** Makes this a single-thumb bar at the value. */
    public void setProgress(float value) {
        // Switching to single-thumb mode is this stub's own rule. In the library,
        // setProgress(float) only puts the left thumb at the value and the right thumb at the
        // maximum, and the mode comes from the rsb_mode attribute or setSeekBarMode.
        single = true;
        setValues(value, maxProgress, false);
    }

    public void setProgress(float leftValue, float rightValue) {
        single = false;
        setValues(leftValue, rightValue, false);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void setValues(float left, float right, boolean fromUser) {
        right = clamp(right, minProgress, maxProgress);
        left = clamp(left, minProgress, single ? maxProgress : Math.max(minProgress, right - minInterval));
        if (!single && right - left < minInterval) {
            right = Math.min(maxProgress, left + minInterval);
        }
        leftSeekBar.value = left;
        rightSeekBar.value = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || maxProgress <= minProgress) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = single || Math.abs(value - leftSeekBar.value) <= Math.abs(value - rightSeekBar.value)
                        ? leftSeekBar : rightSeekBar;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touching == leftSeekBar);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching != null) {
                    boolean isLeft = touching == leftSeekBar;
                    touching = null;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * There are no steps or tick marks, so a thumb can stop at any value between the ends, while
     * the library can snap thumbs to steps.
     */
    private void moveThumb(float value) {
        if (touching == leftSeekBar) {
            setValues(Math.min(value, single ? maxProgress : rightSeekBar.value - minInterval), rightSeekBar.value, true);
        } else if (touching == rightSeekBar) {
            setValues(leftSeekBar.value, Math.max(value, leftSeekBar.value + minInterval), true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(start, cy - trackHeight / 2, end, cy + trackHeight / 2, trackHeight, trackHeight, paint);
        float leftX = xOf(leftSeekBar.value);
        float rightX = xOf(rightSeekBar.value);
        paint.setColor(0xFF7B61DE);
        canvas.drawRoundRect(single ? start : leftX, cy - trackHeight / 2, single ? leftX : rightX,
                cy + trackHeight / 2, trackHeight, trackHeight, paint);
        drawThumb(canvas, leftSeekBar, leftX, cy);
        if (!single) {
            drawThumb(canvas, rightSeekBar, rightX, cy);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float cx, float cy) {
        Drawable thumb = seekBar.thumb;
        if (thumb != null) {
            thumb.setBounds((int) (cx - thumbRadius), (int) (cy - thumbRadius), (int) (cx + thumbRadius), (int) (cy + thumbRadius));
            thumb.draw(canvas);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, thumbRadius - 1, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(0xFF7B61DE);
        canvas.drawCircle(cx, cy, thumbRadius - 1, paint);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        float range = maxProgress - minProgress;
        float percent = range <= 0 ? 0 : (value - minProgress) / range;
        return trackStart() + (trackEnd() - trackStart()) * percent;
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        float percent = width <= 0 ? 0 : clamp((x - trackStart()) / width, 0, 1);
        return minProgress + (maxProgress - minProgress) * percent;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}

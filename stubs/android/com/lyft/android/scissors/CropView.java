// Stand-in for Scissors' CropView (com.lyft:scissors): a square viewport over a picture that can be dragged and pinched.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The viewport is the largest centred square that fits the view. The picture always covers it:
 * it starts scaled to fill it, can be zoomed up to 4 times that, and moves with a drag.
 * crop() returns what the viewport shows, at view resolution.
 */
public class CropView extends ImageView {

    /**
     * The zoom limit is fixed at 4 times the fill scale, unlike the library, whose maximum scale
     * is configurable.
     */
    private static final float MAX_ZOOM = 4f;

    private final RectF viewport = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Paint dim = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float minScale;
    private float scale;
    private float dx;
    private float dy;
    private float lastX;
    private float lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dim.setColor(0x99000000);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(0xFFFFFFFF);
        frame.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(minScale, Math.min(scale * detector.getScaleFactor(), minScale * MAX_ZOOM));
                float f = target / scale;
                dx = detector.getFocusX() - (detector.getFocusX() - dx) * f;
                dy = detector.getFocusY() - (detector.getFocusY() - dy) * f;
                scale = target;
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        reset();
    }

    /** The part of the picture inside the viewport, or null when there is no picture. */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        if (viewport.width() <= 0) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        Bitmap out = Bitmap.createBitmap(Math.round(viewport.width()), Math.round(viewport.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-viewport.left, -viewport.top);
        canvas.drawBitmap(bitmap, imageMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        int last = event.getPointerCount() - 1;
        if (action == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            dx += event.getX(last) - lastX;
            dy += event.getY(last) - lastY;
            applyMatrix();
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            last = event.getActionIndex() == last ? last - 1 : last;
        }
        lastX = event.getX(last);
        lastY = event.getY(last);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewport.width() <= 0) {
            return;
        }
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(viewport, Path.Direction.CW);
        canvas.drawPath(outside, dim);
        canvas.drawRect(viewport, frame);
    }

    /** Fits the viewport to the view and the picture to the viewport. */
    private void reset() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0 || bitmap == null) {
            viewport.setEmpty();
            return;
        }
        // The viewport is always square here. The library's viewport ratio, set by attribute or
        // setViewportRatio, has no counterpart.
        float side = Math.min(w, h);
        float left = getPaddingLeft() + (w - side) / 2;
        float top = getPaddingTop() + (h - side) / 2;
        viewport.set(left, top, left + side, top + side);
        minScale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
        scale = minScale;
        dx = viewport.centerX() - bitmap.getWidth() * scale / 2;
        dy = viewport.centerY() - bitmap.getHeight() * scale / 2;
        applyMatrix();
    }

    /** Keeps the picture over the whole viewport and shows it at the current scale and offset. */
    private void applyMatrix() {
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        dx = Math.min(viewport.left, Math.max(viewport.right - width, dx));
        dy = Math.min(viewport.top, Math.max(viewport.bottom - height, dy));
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}

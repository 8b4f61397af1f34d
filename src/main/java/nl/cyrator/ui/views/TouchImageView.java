/*
 * Keeps one Matrix as the image transform and a zoom level relative to the fitted size. fit resets
 * both: it maps the drawable's intrinsic rectangle onto the view, centred with its aspect kept,
 * and sets zoom to 1. It runs whenever a new bitmap is set and whenever the size changes. Every
 * touch goes to the scale detector, whose onScale multiplies the matrix by the clamped step around
 * the fingers' focus.
 */
package nl.cyrator.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows its image fitted and centred, and lets the user pinch-zoom it between 1 and the maximum
 * zoom, around the point between the fingers.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;
    /**
     * Scale relative to the fitted image; 1 means fitted.
     */
    private float zoom = 1f;
    private float maxZoom = 3f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // Clamps the running product, not the step. For example, zoom 2.5 with scale
                // factor 1.4 gives 3.5, which is cut to 3, so factor is 3/2.5 = 1.2 and the matrix
                // grows only by that.
                float newZoom = Math.max(1f, Math.min(maxZoom, zoom * gesture.getScaleFactor()));
                float factor = newZoom / zoom;
                zoom = newZoom;
                // Back at zoom 1 the image is fitted again, dropping any drift from the focus.
                if (zoom == 1f) fit();
                else matrix.postScale(factor, factor, gesture.getFocusX(), gesture.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Takes effect at the next scale step, where a zoom already above the new maximum is pulled
     * down to it.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fit();
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Claims every touch so the detector sees whole gestures; nothing is passed on to the
        // default handling.
        return true;
    }

    private void fit() {
        zoom = 1f;
        Drawable drawable = getDrawable();
        // Without a drawable the matrix is left unchanged, but zoom is still reset to 1.
        if (drawable == null) return;
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }
}

/*
 * Draws an image view's content clipped to a circle or to a rounded rectangle with separate corner
 * radii read from XML attributes. onDraw turns the current drawable into a bitmap and opens an
 * offscreen layer over the whole view. It lets the base class draw, then paints the bitmap and the
 * corner path with a DST_IN transfer mode, and merges the layer back. The radii and the circle
 * flag are set once, in init; a view built with only a Context keeps square corners.
 */
package net.evtetix.wbw.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import net.evtetix.wbw.base.R;

/**
 * 圆角圆形 ImageView
 */

public class RoundImageView extends AppCompatImageView {
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * A ColorDrawable has no intrinsic size, so it is rasterised into a 1x1 bitmap.
     */
    private static final int COLOR_DRAWABLE_DIMENSION = 1;
    /**
     * Set from the type attribute; only the value 1 selects the circle.
     */
    boolean isCircle = false;
    RectF srcRectF = new RectF();
    Paint paint = new Paint();
    Path path = new Path();

    /**
     * DST_IN keeps the pixels already in the layer only where the next shape drawn is opaque,
     * which cuts the content down to that shape.
     */
    PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    /**
     * Eight values in the order Path.addRoundRect expects: x and y radius for top-left, top-right,
     * bottom-right, then bottom-left. Each corner uses one value for both axes.
     */
    float[] srcRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * This constructor does not call init, so the view draws in rounded-rectangle mode with all
     * radii zero.
     */
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        Context context = getContext();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // A corner attribute that is not given falls back to radius; for example, radius 8dp
            // with topLeftRadius 16dp gives 16dp at top-left and 8dp at the other three corners.
            float radius = a.getDimension(R.styleable.RoundImageView_radius, 0);
            float topLeftRadius = a.getDimension(R.styleable.RoundImageView_topLeftRadius, radius);
            float topRightRadius = a.getDimension(R.styleable.RoundImageView_topRightRadius, radius);
            float bottomLeftRadius = a.getDimension(R.styleable.RoundImageView_bottomLeftRadius, radius);
            float bottomRightRadius = a.getDimension(R.styleable.RoundImageView_bottomRightRadius, radius);
            // A zero or negative radius is skipped, so that corner stays square.
            if (topLeftRadius > 0) {
                srcRadii[1] = srcRadii[0] = topLeftRadius;
            }
            if (topRightRadius > 0) {
                srcRadii[3] = srcRadii[2] = topRightRadius;
            }
            if (bottomRightRadius > 0) {
                srcRadii[5] = srcRadii[4] = bottomRightRadius;
            }
            if (bottomLeftRadius > 0) {
                srcRadii[7] = srcRadii[6] = bottomLeftRadius;
            }
            int type = a.getInt(R.styleable.RoundImageView_type, 0);
            isCircle = type == 1;
            a.recycle();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        // With no bitmap, or one of zero size, the view draws as a plain image view without
        // clipping.
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (bw <= 0 || bh <= 0) {
            super.onDraw(canvas);
            return;
        }

        int vw = getWidth();
        int vh = getHeight();

        srcRectF.set(0, 0, vw, vh);

        // The layer keeps DST_IN acting only on what is drawn here, not on whatever lies behind
        // the view; restore at the end composites the layer back.
        canvas.saveLayer(srcRectF, null);

        super.onDraw(canvas);
        path.reset();
        if (isCircle) {
            // The larger side sets the radius. On a 200x100 view the radius is 100 and the circle
            // is centred at (100, 50), so it overhangs the top and bottom edges and trims only the
            // corners.
            int radius = Math.max(vw, vh) / 2;
            path.addCircle(vw / 2f, vh / 2f, radius, Path.Direction.CCW);
        } else {
            path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        // Both draws use DST_IN. The content drawn by super.onDraw is kept first only where the
        // bitmap, stretched over the view, is opaque, and then only inside the path.
        canvas.drawBitmap(bitmap, null, srcRectF, paint);
        canvas.drawPath(path, paint);

        // The Paint is reused on every frame, so its transfer mode is cleared after use.
        paint.setXfermode(null);

        canvas.restore();
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable == null ? null : getBitmapFromDrawable(drawable);
    }

    /**
     * A BitmapDrawable's own bitmap is returned. Any other drawable is rasterised again on every
     * onDraw. A drawable with no size, or running out of memory, yields null, which falls back to
     * an unclipped draw.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                // Returns the drawable's own bitmap without making a copy.
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLOR_DRAWABLE_DIMENSION, COLOR_DRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();
                if (w <= 0 || h <= 0) {
                    return null;
                }
                bitmap = Bitmap.createBitmap(w, h, BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Draws one dot per page of the attached ViewPager's adapter, centred as a row, and repaints
 * whenever the pager reports a selected page or the radius changes.
 */
package com.alvinor.smart_canteen_use.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, the current page's dot filled.
 */
public class LinePageIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mRadius = 6;
    private int mCurrentItem;

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        invalidate();
    }

    public void setCurrentItem(int item) {
        mCurrentItem = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No pager or no adapter means zero dots and nothing drawn.
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        // Each dot is 2r wide with a gap of r, so the row spans (3n - 1)r; for width 100, n 3 and
        // r 6 the row is 48 wide and centres fall at 32, 50 and 68.
        float x = (getWidth() - (count * 3 - 1) * mRadius) / 2f + mRadius;
        for (int i = 0; i < count; i++, x += 3 * mRadius) {
            mPaint.setColor(i == mCurrentItem ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, getHeight() / 2f, mRadius, mPaint);
        }
    }
}

/*
 * Makes a LinearLayout square by measuring it with one spec for both sides: a horizontal layout
 * uses its width spec and any other orientation uses its height spec.
 */
package com.alvinor.smart_canteen_use.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

public class SquareLayout extends LinearLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getOrientation()==LinearLayout.HORIZONTAL) {
            // An exact 300px width spec reused as the height spec makes the height exactly 300px
            // too.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }else{
            // The height spec is copied into the width.
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}

/*
 * Static helpers that set the visibility, text, colour and text size of views, quietly skipping
 * null views and child ids that are not found. Every visibility helper ends in
 * setVisibility(View[], int). Each text helper first looks up a TextView by id under the given
 * parent view and does nothing when that lookup returns null.
 */
package net.evtetix.wbw.base.util;

import android.content.res.ColorStateList;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {
    /**
     * Test that visibleIf and invisibleIf apply to the view they are given, to choose its
     * visibility.
     */
    public interface Predicate<T> { boolean apply(T t); }

    public static void visible(View... views) {
        setVisibility(views, View.VISIBLE);
    }

    public static void invisible(View... views) {
        setVisibility(views, View.INVISIBLE);
    }

    public static void gone(View... views) {
        setVisibility(views, View.GONE);
    }

    public static void setVisibility(View view, int visibility) {
        setVisibility(new View[]{view}, visibility);
    }

    /**
     * A null or empty array is a no-op, and null entries are skipped one by one, so visible(a,
     * null, b) still shows a and b.
     */
    public static void setVisibility(View[] views, int visibility) {
        if (views == null || views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * A null predicate leaves the view as it is; otherwise true makes it VISIBLE and false makes
     * it GONE.
     */
    public static void visibleIf(View view, Predicate<View> predicate) {
        if (predicate == null) {
            return;
        }
        if (predicate.apply(view)) {
            visible(view);
        } else {
            gone(view);
        }
    }

    /**
     * True makes the view INVISIBLE, so it still takes space in the layout, while false makes it
     * GONE.
     */
    public static void invisibleIf(View view, Predicate<View> predicate) {
        if (predicate == null) {
            return;
        }
        if (predicate.apply(view)) {
            invisible(view);
        } else {
            gone(view);
        }
    }

    public static void setText(View view, int viewId, String text) {
        TextView textView = view.findViewById(viewId);
        if (null != textView) {
            textView.setText(text);
        }
    }

    public static void setTextRes(View view, int viewId, int textId) {
        TextView textView = view.findViewById(viewId);
        if (null != textView) {
            textView.setText(textId);
        }
    }

    public static void setTextColor(View view, int viewId, int textColor) {
        TextView textView = view.findViewById(viewId);
        if (null != textView) {
            textView.setTextColor(textColor);
        }
    }

    /**
     * The resource is loaded as a ColorStateList, so a colour that changes with the view's state
     * applies; the theme passed is null.
     */
    public static void setTextColorRes(View view, int viewId, int textColorRes) {
        TextView textView = view.findViewById(viewId);
        if (null != textView) {
            ColorStateList colorStateList = ResourcesCompat.getColorStateList(
                    textView.getResources(), textColorRes, null);
            textView.setTextColor(colorStateList);
        }
    }

    /**
     * textSize is read as raw pixels, not sp, so a caller holding a scaled size must convert it
     * first.
     */
    public static void setTextSize(View view, int viewId, float textSize) {
        TextView textView = view.findViewById(viewId);
        if (null != textView) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public static void setTextSizeRes(View view, int viewId, int textSizeDimenRes) {
        TextView textView = view.findViewById(viewId);
        setTextSizeRes(textView, textSizeDimenRes);
    }

    /**
     * getDimensionPixelOffset drops the fraction before the value is applied as pixels; for
     * example, 14.6px becomes 14.
     */
    public static void setTextSizeRes(TextView textView, int textSizeDimenRes) {
        if (null != textView) {
            float textSize = textView.getResources().getDimensionPixelOffset(textSizeDimenRes);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}

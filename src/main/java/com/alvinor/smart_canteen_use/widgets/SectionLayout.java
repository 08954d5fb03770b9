/*
 * Renders a Section as a vertical stack of inflated views. setSection stores the data and calls
 * refresh, which clears the children and inflates a header view, if there is one, followed by one
 * view per row. configText writes each item's text and applies the item's Res after merging the
 * section Res into it, or the section Res alone when the item has none. An optional
 * OnConfigListener runs after this default styling, so it can override it. Later changes to the
 * Section or the listener show only after the next refresh.
 */
package com.alvinor.smart_canteen_use.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.RequiresApi;

import com.alvinor.smart_canteen_use.R;

import net.evtetix.wbw.base.util.ViewUtils;

public class SectionLayout extends LinearLayout {
    Section section;
    OnConfigListener onConfigListener;

    public SectionLayout(Context context) {
        super(context);
        init();
    }

    public SectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SectionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public void setSection(Section section) {
        this.section = section;
        refresh();
    }

    public void refresh() {
        // Clearing first means repeated calls rebuild the views instead of stacking duplicates.
        removeAllViews();
        if (section == null) return;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        Section.Header header = section.getHeader();
        if (header != null) {
            // Inflated with this as parent but not attached, so the layout's own params apply;
            // addView then attaches it.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.common_section_header, this, false);
            addView(v);
            configHeader(v, header);
        }

        for (int i = 0; i < section.getRows().size(); i++) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.common_section_row, this, false);
            addView(v);
            // The loop index is the position given to the listener, counted from 0 over rows only,
            // without the header.
            configRow(v, section.getRows().get(i), i);
        }
    }

    private void configHeader(View v, Section.Header header) {
        configText(v, R.id.title_tv, header.title);
        if(this.onConfigListener!=null){
            // The listener gets only the title TextView, not the whole header view.
            this.onConfigListener.configHeader(v.findViewById(R.id.title_tv), header);
        }
    }

    private void configRow(View v, Section.Row row, int position) {
        configText(v, R.id.title_tv, row.title);
        configText(v, R.id.content_tv, row.content);

        if(this.onConfigListener!=null){
            // These hooks run in this order after the default text and style are set, so anything
            // they change takes effect.
            this.onConfigListener.configRow(v, row, position);
            this.onConfigListener.configTitle(v.findViewById(R.id.title_tv),row.title,position);
            this.onConfigListener.configContent(v.findViewById(R.id.content_tv),row.content,position);
        }

    }

    private void configText(View v, @IdRes int viewId, Section.Item item) {
        // Reading section below is possible because refresh returns early when it is null.
        ViewUtils.setText(v, viewId, item.getText());
        Section.Res res = item.getRes();
        if(res==null){
            res = section.getRes();
        }else{
            // The merge writes section defaults into the item's own Res object, so they remain on
            // it after this call.
            res.merge(section.getRes());
        }
        if(res!=null) {
            // A color int wins over a color resource and a raw size over a size resource; a Res
            // with neither leaves the view's XML style.
            if (res.getColor() != null) {
                ViewUtils.setTextColor(v, viewId, res.getColor());
            } else if (res.getColorResId() != null) {
                ViewUtils.setTextColorRes(v, viewId, res.getColorResId());
            }
            if (res.getSize() != null) {
                ViewUtils.setTextSize(v, viewId, res.getSize());
            } else if (res.getSizeResId() != null) {
                // dimension resources resolve to pixels
                TextView tv = v.findViewById(viewId);
                if (tv != null) {
                    // The pixel unit keeps the already-resolved dimension from being scaled a
                    // second time.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(res.getSizeResId()));
                }
            }
        }
    }

    public void setOnConfigListener(OnConfigListener onConfigListener) {
        this.onConfigListener = onConfigListener;
    }

    public interface OnConfigListener{
        /**
         * Every hook has an empty default, so a listener overrides only the ones it needs.
         */
        default void configTitle(View tv,Section.Item item,int position){}
        default void configContent(View tv,Section.Item item,int position){}
        default void configHeader(View v,Section.Header header){}
        default void configRow(View v,Section.Row row,int position){}
    }
}

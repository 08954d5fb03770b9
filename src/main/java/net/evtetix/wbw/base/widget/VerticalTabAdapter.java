/*
 * Base adapter for a vertical tab list; subclasses call configSelected while binding each row. It
 * marks the selected row, bolds its title, and gives the rows just above and below it background
 * pieces that wrap around the selected tab.
 */
package net.evtetix.wbw.base.widget;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import net.evtetix.wbw.base.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;

/**
 * Vertical tab adapter.
 */
public abstract class VerticalTabAdapter<T> extends BaseRecyclerAdapter<T> {

    public VerticalTabAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void configSelected(BaseRecyclerHolder holder, int position, int selected) {
        boolean isSelected = position == selected;

        holder.itemView.setSelected(isSelected);

        TextView mTitle = (TextView) holder.getView(R.id.title_tv);
        mTitle.setSelected(isSelected);
        mTitle.getPaint().setFakeBoldText(isSelected);
        mTitle.invalidate();

        // A recycled holder may keep decorations from an earlier position, so the spacer and both
        // backgrounds are reset before new ones are chosen.
        holder.gone(R.id.space_v);
        holder.getView(R.id.bottom_v).setBackground(null);
        holder.getView(R.id.top_v).setBackground(null);

        if (selected == position) {
            // Only when the last row is selected does it show the spacer and put the top-style
            // drawable on its bottom view.
            if (position == getItemCount() - 1) {
                holder.visible(R.id.space_v);
                holder.getView(R.id.bottom_v).setBackgroundResource(R.drawable.vertical_tab_top_bg);
            }
        } else {
            // For example, with selected at 3, row 2 gets the bottom piece on bottom_v and row 4
            // gets the top piece on top_v; the other rows stay plain.
            if (position == selected - 1) {
                holder.getView(R.id.bottom_v).setBackgroundResource(R.drawable.vertical_tab_bottom_bg);
            } else if (position == selected + 1) {
                holder.getView(R.id.top_v).setBackgroundResource(R.drawable.vertical_tab_top_bg);
            }
        }
    }
}

/*
 * A tab strip built on a RecyclerView that it creates to fill the frame. setTitles copies names
 * into stringList, which backs the anonymous adapter. The selected index thePosition decides which
 * of two row layouts each item shows. Tapping an unselected row updates thePosition, rebinds every
 * row and notifies the listener. setMode picks a horizontal list for scrolling tabs, or a
 * single-row grid with one column per title for fixed tabs, so it is applied again whenever the
 * titles change.
 */
package net.evtetix.wbw.base.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.evtetix.wbw.base.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;

public class TabLayout extends FrameLayout {
    RecyclerView mRecyclerViewShow;
    private List<String> tabIndicators;
    /**
     * The adapter holds this list; setTitles clears and refills it in place, so the adapter keeps
     * the same reference.
     */
    List<String> stringList = new ArrayList<>();
    OnTabSelectedListener onTabSelectedListener;
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    BaseRecyclerAdapter<String> baseRecyclerAdapter;
    /**
     * Index of the selected tab. It is not checked against the number of titles.
     */
    int thePosition = 0;
    int mode = MODE_SCROLLABLE;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL,false);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);
    ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * In scrollable mode each row wraps its width to its content; in fixed mode matchParams makes
     * each row fill its grid cell.
     */
    ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public TabLayout(Context context) {
        super(context);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mRecyclerViewShow = new RecyclerView(getContext());
        addView(mRecyclerViewShow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        baseRecyclerAdapter = new BaseRecyclerAdapter<String>(getContext(), stringList, R.layout.common_tab_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
                // The selected row shows the RelativeLayout with the underline; every other row
                // shows RelativeLayoutNot.
                if (thePosition == position) {
                    //可在此修改“当前选中项”的下标线的宽度值
                    View view = holder.getView(R.id.IsUpLine);
                    RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // The underline width is 42 pixels per character; for example, a
                    // four-character title gives 168.
                    mLayoutParams.width = item.length() * 42;
                    view.setLayoutParams(mLayoutParams);
                    holder.getView(R.id.RelativeLayout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.RelativeLayoutNot).setVisibility(View.GONE);
                    holder.setText(R.id.TextView_Show, item);
                } else {
                    holder.getView(R.id.RelativeLayout).setVisibility(View.GONE);
                    holder.getView(R.id.RelativeLayoutNot).setVisibility(View.VISIBLE);
                    holder.setText(R.id.TextView_ShowNot, item);
                }

                // The listener sits on RelativeLayoutNot, which is GONE for the selected row, so
                // tapping the current tab does nothing.
                holder.getView(R.id.RelativeLayoutNot).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thePosition = position;
                        // notifyDataSetChanged rebinds every row, so the old and new selected rows
                        // swap layouts and each listener gets the position from its new bind.
                        notifyDataSetChanged();
                        if (onTabSelectedListener != null) {
                            onTabSelectedListener.onSelected(position);
                        }

                    }
                });
                // Row params are set on every bind, so a mode change appears only after the next
                // rebind; setMode by itself does not notify the adapter.
                holder.itemView.setLayoutParams(MODE_FIXED == mode ? matchParams : wrapParams);

            }
        };
        mRecyclerViewShow.setAdapter(baseRecyclerAdapter);
        // The list is still empty at this point, so the horizontal linear manager is chosen first.
        setMode(mode);
        
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Fixed mode with no titles falls back to the linear manager, since a grid needs at least
        // one span.
        if (MODE_FIXED == mode && stringList.size() > 0) {
            gridLayoutManager.setSpanCount(stringList.size());
            mRecyclerViewShow.setLayoutManager(gridLayoutManager);
        } else {
            mRecyclerViewShow.setLayoutManager(linearLayoutManager);
        }
    }

    public void setTitles(List<String> names) {
        stringList.clear();
        if (names != null) {
            stringList.addAll(names);
        }
        // Applied again so that in fixed mode the span count matches the new number of titles.
        setMode(mode);
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    public void setSelect(int select) {
        // Changes the highlight without calling the selection listener.
        thePosition = select;
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public interface OnTabSelectedListener{
        void onSelected(int index);
    }
}

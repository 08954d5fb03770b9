// Replacement for the jiarui base library's SmartRefreshLayout: pull to refresh through the support
// library's SwipeRefreshLayout, load more when the list inside is scrolled to its end.
package com.jiarui.base.smartrefres;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jiarui.base.smartrefres.api.DefaultRefreshFooterCreater;
import com.jiarui.base.smartrefres.api.DefaultRefreshHeaderCreater;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    // Named in full: SwipeRefreshLayout has a member type of the same simple name.
    private com.jiarui.base.smartrefres.listener.OnRefreshListener listener;
    private boolean enableLoadmore = true;
    private boolean loading;
    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The creators only set the colours here: the indicator is the support library's.
        if (headerCreater != null) {
            headerCreater.createRefreshHeader(context, this);
        }
        if (footerCreater != null) {
            footerCreater.createRefreshFooter(context, this);
        }
        super.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh(this);
            }
        });
        setOnChildScrollUpCallback((parent, child) -> canScroll(-1));
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) {
            setProgressBackgroundColorSchemeResource(colorIds[0]);
        }
        if (colorIds.length > 1) {
            int[] rest = new int[colorIds.length - 1];
            System.arraycopy(colorIds, 1, rest, 0, rest.length);
            setColorSchemeResources(rest);
        }
    }

    public void setOnRefreshListener(com.jiarui.base.smartrefres.listener.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    /** Shows the indicator and refreshes as if pulled. */
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public void finishRefresh(int delayed, boolean success) {
        // The success flag is ignored here, so a failed refresh only stops the spinner.
        // SmartRefreshLayout 1.0 passes the flag on to its header, and its classic header then
        // shows a failure text.
        postDelayed(() -> setRefreshing(false), delayed);
    }

    @Override
    public void finishLoadmore(int delayed, boolean success) {
        // The success flag is ignored here, and the only effect is that the busy flag is cleared
        // so the next scroll to the end can load again. SmartRefreshLayout 1.0 passes the flag on
        // to its footer, and its classic footer then shows a failure text.
        postDelayed(() -> loading = false, delayed);
    }

    /** Watches the content for load more: the list inside it, or the NestedScrollView holding it. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = content();
        RecyclerView list = findList(content);
        if (list != null) {
            list.removeOnScrollListener(listScrollListener);
            list.addOnScrollListener(listScrollListener);
        }
        if (content instanceof NestedScrollView) {
            ((NestedScrollView) content).setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> checkLoadmore());
        }
    }

    private void checkLoadmore() {
        if (enableLoadmore && !loading && !isRefreshing() && listener instanceof OnRefreshLoadmoreListener
                && canScroll(-1) && !canScroll(1)) {
            loading = true;
            ((OnRefreshLoadmoreListener) listener).onLoadmore(this);
        }
    }

    /** Whether the content (the child, or the list inside it) can scroll further that way. */
    private boolean canScroll(int direction) {
        View content = content();
        RecyclerView list = findList(content);
        return content != null && content.canScrollVertically(direction)
                || list != null && list.canScrollVertically(direction);
    }

    /** The hosted child; the support library's own circle indicator is skipped. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof ImageView)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}

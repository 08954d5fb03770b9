/*
 * Wraps a RecyclerView item view and caches its child views by id, so binding code finds each
 * child once. Each setter goes through getView and returns the holder, so calls can be chained.
 */
package net.evtetix.wbw.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;

import net.evtetix.wbw.base.R;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Set only by the two-argument constructor and the static factory; the one-argument
     * constructor leaves it null.
     */
    private Context context;

    /**
     * Maps a view id to its child view, starting with room for 8 entries.
     */
    private SparseArray<View> views;

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View convertView) {
        BaseRecyclerHolder recyclerViewHolder = new BaseRecyclerHolder(context, convertView);
        return recyclerViewHolder;
    }

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        views = new SparseArray<View>(8);
    }

    /**
     * This constructor also keeps the context.
     */
    public BaseRecyclerHolder(Context context, View itemView) {
        this(itemView);
        this.context = context;
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * Returns the cached child, or finds it under itemView and caches it. A missing id caches
     * null, so the search runs again on every call. The cast is unchecked: asking for the wrong
     * view type fails with ClassCastException at the caller's assignment, not here.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseRecyclerHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * When StringUtils.isEmpty reports the url empty, nothing is loaded and the view keeps
     * whatever image it already shows. Otherwise Glide loads the url, shows the notdata image on
     * error and disallows hardware bitmaps.
     */
    public BaseRecyclerHolder setImageByUrl(int viewId, String url) {
        if (!StringUtils.isEmpty(url)) {
            GlideImageLoader.create((ImageView) getView(viewId))
                    .load(url,new RequestOptions().disallowHardwareConfig()
                            .error(R.mipmap.notdata));
        }
        return this;
    }

    public BaseRecyclerHolder setVisibility(int id, int visibility) {
        View view = getView(id);
        view.setVisibility(visibility);
        return this;
    }

    public BaseRecyclerHolder gone(int id) {
        View view = getView(id);
        view.setVisibility(View.GONE);
        return this;
    }

    public BaseRecyclerHolder visible(int id) {
        View view = getView(id);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseRecyclerHolder invisible(int id) {
        View view = getView(id);
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * False hides the view with GONE, not INVISIBLE, so it also gives up its layout space.
     */
    public BaseRecyclerHolder visibleIf(int id, boolean cond) {
        return cond ? visible(id) : gone(id);
    }
}

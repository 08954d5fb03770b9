/*
 * Binds a caller-owned list to rows inflated from one layout. Attaching to a RecyclerView stores
 * it and starts tracking whether it scrolls; each bind then wires the click listeners and hands
 * item, position and the scroll flag to the subclass's convert.
 */
package net.evtetix.wbw.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over a list with one item layout. Subclasses bind each row in convert; taps on a row go
 * to the item click listeners with the row's adapter position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    private Context context;
    private List<T> list;
    private int itemLayoutId;
    /**
     * True while the list drags or settles, letting convert defer costly work.
     */
    private boolean isScrolling;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        // The list is kept by reference, not copied; callers that change it must notify the
        // adapter themselves.
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row to RecyclerView, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        // Listeners are attached at bind time, so one set later reaches only rows bound
        // afterwards, and clearing it leaves old listeners on rows already bound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    onItemClickListener.onItemClick(recyclerView, v, holder.getAdapterPosition()));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v ->
                    onItemLongClickListener.onItemLongClick(recyclerView, v, holder.getAdapterPosition()));
        }
        convert(holder, list.get(position), position, isScrolling);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

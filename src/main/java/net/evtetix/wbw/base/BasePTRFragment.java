/*
 * Pull-to-refresh list fragment that binds a SmartRefreshLayout and RecyclerView from a fixed
 * layout, asks the subclass for pages through loadData, and merges the results into one list shown
 * by an anonymous adapter. Refresh and load-more gestures set the isRefresh or isLoad flag and
 * adjust pageNum before calling loadData. The subclass reports back through onRequestSuccess or
 * onRequestFailure, which update the list and the empty-state view, then post to mHandler.
 * mHandler ends the running animation as success or failure and clears both flags. Item clicks are
 * turned into calls that carry the bound data object.
 */
package net.evtetix.wbw.base;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import net.evtetix.wbw.base.mvp.BaseListView;

public abstract class BasePTRFragment<Bean, P extends BasePresenter<?, ?>> extends BaseFragmentPlus<P> implements BaseListView<Bean>,
        OnRefreshLoadmoreListener, BaseRecyclerAdapter.OnItemClickListener,
        BaseRecyclerAdapter.OnItemLongClickListener {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mNotDataLinearLayout;

    /**
     * Backing list for the adapter unless getDataList is overridden; a refresh clears it and each
     * successful page is appended.
     */
    List<Bean> list = new ArrayList<>();
    BaseRecyclerAdapter<Bean> baseRecyclerAdapter;

    /**
     * Page being requested, starting at 1; on failure it is rolled back so a retry asks for the
     * same page.
     */
    private int pageNum = 1;
    /**
     * Page shown before the last refresh, used to restore pageNum when that refresh fails.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * Starts true, so the first load from initView is handled as a refresh: the list is cleared
     * and finishRefresh is called.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;

    /**
     * Message 1 ends the active gesture as successful and message 2 as failed. Both flags are then
     * cleared, so a later result that arrives without a gesture sends no message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }
                    break;
                case 2:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ptr;
    }

    @Override
    protected void initView() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        mNotDataLinearLayout = rootView.findViewById(R.id.mNotDataLinearLayout);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        mRefreshLayout.setEnableLoadmore(enableLoadMore());
        mRefreshLayout.setEnableRefresh(enableRefresh());



        initRecyclerView();
        // Runs after initRecyclerView so the adapter exists when results arrive.
        loadData(pageNum);
    }

    protected boolean enableLoadMore() {
        return true;
    }

    protected boolean enableRefresh() {
        return true;
    }

    protected void initRecyclerView() {
        (baseRecyclerAdapter = new BaseRecyclerAdapter<Bean>(mActivity, getDataList(),
                getItemLayoutResource()) {

            @Override
            public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Layout for each view type, which defaults to the single layout from
                // getItemLayoutResource().
                int itemLayoutResource = BasePTRFragment.this.getItemLayoutResource(viewType);
                View convertView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutResource, parent, false);
                return BaseRecyclerHolder.getRecyclerHolder(BasePTRFragment.this.getContext(), convertView);
            }

            @Override
            public int getItemViewType(int position) {
                return BasePTRFragment.this.getItemViewType(position);
            }

            @Override
            public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
                // Saves the item's background before the base bind and restores it afterwards, so
                // any background change made by the base bind is undone.
                Drawable drawable = holder.itemView.getBackground();
                super.onBindViewHolder(holder, position);
                holder.itemView.setBackground(drawable);
            }

            @Override
            public void convert(BaseRecyclerHolder holder, Bean Bean, int position, boolean isScrolling) {
                BasePTRFragment.this.bindItemView(BasePTRFragment.this.mRecyclerView, holder, Bean, position, isScrolling);
            }
        }).setOnItemClickListener(this);
        baseRecyclerAdapter.setOnItemLongClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false));
        configRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    protected void configRecyclerView(RecyclerView mRecyclerView) {

    }

    protected List<Bean> getDataList() {
        return list;
    }

    protected int getItemLayoutResource(int viewType) {
        return getItemLayoutResource();
    }

    /**
     * Receives the adapter position despite the parameter name; returning 0 for every position
     * gives a single view type.
     */
    protected int getItemViewType(int viewType) {
        return 0;
    }

    protected abstract int getItemLayoutResource();

    public abstract void loadData(int pageNum);

    public abstract void bindItemView(RecyclerView mRecyclerView,
                                      BaseRecyclerHolder holder, Bean Bean, int position, Boolean isScrolling);

    @Override
    public void onRequestSuccess(List<Bean> data) {
        onLoadSuccess(data);
    }

    @Override
    public void onRequestFailure(String s) {
        // Example: a refresh from page 3 sets lastPageNum to 3 and pageNum to 1, and if it fails
        // pageNum returns to 3. A load-more from page 3 moves to page 4 and drops back to 3 on
        // failure, never below 1.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        stopLoading();
        ToastUitl.showShort(mActivity, s);
        onLoadFailure(s);
    }

    public void onLoadSuccess(List<Bean> data) {
        // A refresh replaces the list, while a load-more appends the new page to what is already
        // shown.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(data);
        // handleAllData sees the whole accumulated list, not just the new page, before the empty
        // view is updated and the adapter is notified.
        handleAllData(list);
        if (getDataList().size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");
        // Only a pending gesture (or the first load) needs its animation finished; message 1
        // reports success.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 处理所有被加载过的数据
     */
    public void handleAllData(List<Bean> datas) {

    }

    public void onLoadFailure(String s) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        if (getDataList().size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        // Message 2 ends the pending animation as failed.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // Remembers the current page so onRequestFailure can restore it if the refresh fails.
        lastPageNum = pageNum;
        pageNum = 1;
        loadData(pageNum);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoad = true;
        // Advances before the request is made; onRequestFailure steps it back if the page fails to
        // load.
        pageNum = pageNum + 1;
        loadData(pageNum);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        onItemClick(getDataList().get(position), position);
    }

    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
        return onItemLongClick(getDataList().get(position), position);
    }

    public void onItemClick(Bean data, int position) {

    }

    public boolean onItemLongClick(Bean data, int position) {

        return false;
    }

    /**
     * Returns null instead of throwing for positions outside the current list, such as -1 or
     * size().
     */
    public Bean getItem(int position) {
        if (position < 0 || position >= getDataList().size()) {
            return null;
        }
        return getDataList().get(position);
    }

    public void notifyDataSetChanged() {
        // The guard covers calls made before initRecyclerView has created the adapter.
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.notifyDataSetChanged();
        }

    }
}

/*
 * Shows a vertical list of logistics entries for one record. initView creates the backing list,
 * builds the adapter around that same list, then asks LogisterPresenter for entries using the id
 * from the launching intent. The presenter answers through GetLoginSuc or GetLoginFail, which
 * update the list and toggle the empty-state layout. Because the adapter and the callbacks share
 * one list object, new rows appear by appending to it and calling notifyDataSetChanged.
 */
package com.alvinor.smart_canteen_use.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.order.bean.LogisterBean;
import com.jiarui.base.bases.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisterActivity extends BaseActivity<LogisterPresenter> implements LogisterView {
    /**
     * Assigned by LogisterActivity_ViewBinding; itemRecyclerView dereferences it, so the binding
     * has to happen before initView runs.
     */
    RecyclerView mRecyclerView;
    LinearLayout mNotDataLinearLayout;
    BaseRecyclerAdapter<LogisterBean> baseRecyclerAdapter;
    List<LogisterBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logister;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LogisterPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("查看物流");
        // Must come before itemRecyclerView, because the adapter captures this list reference;
        // creating the list later would leave the adapter holding null.
        list = new ArrayList<>();
        itemRecyclerView();
        GetData();
    }

    private void GetData() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns any extra into text, so an Integer 42 becomes
        // "42"; a missing id extra makes get return null, which becomes the text "null".
        map.put("id", getIntent().getExtras().get("id") + "");
        mPresenter.getLoginHome(map);
    }

    private void itemRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<LogisterBean>(this, list, R.layout.activity_logister_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final LogisterBean item, final int position, boolean isScrolling) {
                holder.setText(R.id.mImageView_Title, item.getStatus());
                holder.setText(R.id.mImageView_Time, item.getTime());
                ImageView mImageView_address = (ImageView) holder.getView(R.id.mImageView_address);
                // Only the first row gets the filled marker; every later row gets the uncoloured
                // one.
                if (position == 0) {
                    mImageView_address.setImageDrawable(getResources().getDrawable(R.mipmap.bg_radio));
                } else {
                    mImageView_address.setImageDrawable(getResources().getDrawable(R.mipmap.bg_radio_not_color));
                }
                // The connector below the last row is hidden so the timeline stops there; with
                // three entries, only position 2 loses it.
                if (position == LogisterActivity.this.list.size() - 1) {
                    holder.getView(R.id.Line_0Zero5_Mus_bg1).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.Line_0Zero5_Mus_bg1).setVisibility(View.VISIBLE);
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void GetLoginSuc(List<LogisterBean> mList) {
        // Appends rather than replaces, so a second successful response would add its entries
        // after the first set.
        list.addAll(mList);
        baseRecyclerAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetLoginFail(String msg) {
        // The empty layout depends only on entries already loaded; the failure message itself is
        // not used.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}

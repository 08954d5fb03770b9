/*
 * Shows a paged, pull-to-refresh list of merchants with their first product and promotion tags,
 * fetched through RegisterFoodPresenter with fixed category and source values. initView wires the
 * refresh layout and adapter, then GetData requests the current page. Results arrive through the
 * RegisterFoodView callbacks, which replace or extend the shared list, roll back pageNum on
 * failure, and post a message to mHandler. The handler ends the refresh or load-more animation
 * according to the isRefresh and isLoad flags and then clears both, so those flags describe only
 * the request in flight.
 */
package com.alvinor.smart_canteen_use.life;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodPresenter;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodView;
import com.alvinor.smart_canteen_use.homepage.bean.RegisterFoodBean;
import com.alvinor.smart_canteen_use.life.bean.TopThreeBean;
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBuyFragment extends BaseFragment<RegisterFoodPresenter> implements RegisterFoodView, OnRefreshLoadmoreListener {

	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	BaseRecyclerAdapter<RegisterFoodBean> baseRecyclerAdapter;
	BaseRecyclerAdapter<String> baseRecyclerAdapterItemString;

	/**
	 * Backing list handed to the adapter by reference; the callbacks mutate it in place and then
	 * call notifyDataSetChanged.
	 */
	List<RegisterFoodBean> list = new ArrayList<>();
	/**
	 * One-based page index, sent as pageNo.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	/**
	 * Starts true so the first page requested from initView is treated as a refresh: the list is
	 * cleared and finishRefresh is called.
	 */
	private boolean isRefresh = true;
	private boolean isLoad = false;
	/**
	 * Page in effect before the latest pull-to-refresh, restored if that refresh fails.
	 */
	private int lastPageNum = 1;

	@Override
	public void initPresenter() {
		mPresenter = new RegisterFoodPresenter(this);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_group_buy;
	}

	@Override
	protected void initView() {
		promptDialog = new PromptDialog(mActivity);
		// Stops the RecyclerView from dispatching nested scroll events to its parents.
		mRecyclerView.setNestedScrollingEnabled(false);
		mRefreshLayout.setOnRefreshLoadmoreListener(this);
		// The adapter must exist before GetData, because the success callback calls
		// notifyDataSetChanged on it.
		initRecyclerView();
		GetData();
	}
private void GetData() {
	// All parameters are sent as strings; with pageNum 3 and pageSize 10 the map carries pageNo
	// "3" and pageSize "10".
	Map<String, String> map = new HashMap<>();
	map.put("pageNo", "" + pageNum);
	map.put("pageSize", "" + pageSize);
	map.put("category", "6");
	map.put("source", "2");

	mPresenter.requestGetRecord(map);
}


	private void initRecyclerView() {
		baseRecyclerAdapter = new BaseRecyclerAdapter<RegisterFoodBean>(mActivity, list, R.layout.fragment_group_buy_item) {
			@Override
			public void convert(BaseRecyclerHolder holder, final RegisterFoodBean item, int position, boolean isScrolling) {

				// Every row reads element 0 of getProductVOS, so each merchant must carry at least
				// one product or get(0) throws.
				holder.setImageByUrl(R.id.myLifeOutImage, item.getProductVOS().get(0).getImage());//菜品图片
				holder.setText(R.id.mTextViewName, StringUtils.isNull(""+item.getProductVOS().get(0).getName()));//商家菜品
				holder.setText(R.id.mTextViewShopName, StringUtils.isNull(""+item.getName()));//商家名称
				holder.setText(R.id.mTextViewSendMoney, "已售" + StringUtils.isNull("" + item.getProductVOS().get(0).getSalesVolume()));//销售数量
				TextView mTextViewFull = (TextView) holder.getView(R.id.mTextViewFull);
				holder.setText(R.id.mTextViewMoneyShow, StringUtils.isNull("¥" + item.getProductVOS().get(0).getDiscountPrice()));
				TextView TimeDiscMoney = (TextView) holder.getView(R.id.TimeDiscMoney);
				holder.setText(R.id.mTextViewFull, "" + item.getProductVOS().get(0).getDiscountStr());
                // getDiscountStr must be non-null here; when it equals the fixed marker text the
                // original-price view is emptied, otherwise it shows the price with a currency
                // sign.
                if(item.getProductVOS().get(0).getDiscountStr().equals("无折扣")){
					TimeDiscMoney.setText("");
				}else{
					TimeDiscMoney.setText(StringUtils.isNull("¥" + item.getProductVOS().get(0).getPrice()));//原价
				}
				// setFlags replaces the paint's existing flags with only strike-through and
				// anti-aliasing, and it runs on every bind because row views are recycled.
				TimeDiscMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				holder.getView(R.id.myItemOnclicks).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle mBundle = new Bundle();
						// The merchant id travels as a string extra under the key merchantId to
						// the started GroupBuyActivity.
						mBundle.putString("merchantId",item.getId()+"");
						startActivity(GroupBuyActivity.class, mBundle);
					}
				});

				List<String> mTypeList = new ArrayList<>();
				RecyclerView myRecyclear = (RecyclerView) holder.getView(R.id.myRecyclear);
				// The promotion text is split on a literal pipe, escaped because split takes a
				// regex; "A|B" yields two tags, text without a pipe yields one, and
				// getPromotionMsg must be non-null.
				theType = item.getPromotionMsg().split("\\|");
				for (int i = 0; i < theType.length; i++) {
					mTypeList.add(theType[i]);
				}
				// Each bind builds a fresh horizontal adapter for the nested list and overwrites
				// baseRecyclerAdapterItemString, so that field refers only to the most recently
				// bound row.
				initRecyclerViewItemString(myRecyclear,mTypeList);
			}
		};
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(baseRecyclerAdapter);

	}

	private void initRecyclerViewItemString(RecyclerView myRecyclerViewSelectItem,List<String> mTypeList) {
		baseRecyclerAdapterItemString = new BaseRecyclerAdapter<String>(mActivity, mTypeList, R.layout.full_set_item) {
			@Override
			public void convert(BaseRecyclerHolder holder, final String item, int position, boolean isScrolling) {

				holder.setText(R.id.mTextShowLinear, item);
				Log.e("XXXXXXXXXXXXX","WWWWWWWWWWWWWWWWWWW");
			}
		};
		myRecyclerViewSelectItem.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
		myRecyclerViewSelectItem.setAdapter(baseRecyclerAdapterItemString);

	}
	@Override
	public void GetWalletInfoSuc(List<TopThreeBean> bean) {

		ToastUitl.showLong(mActivity,"优惠活动已关闭！");
	}

	@Override
	public void GetWalletInfoFail(String msg) {
		ToastUitl.showLong(mActivity,msg+"！");
	}

	@Override
	public void GetWalletRecordSuc(List<RegisterFoodBean> list) {

		// Only a refresh, including the initial load, replaces the list; a load-more appends the
		// new page after the existing rows.
		if (isRefresh) {
			this.list.clear();
		}
		this.list.addAll(list);
		Log.e("XXXXXXXXXXXX","MMMMMMMMMMM");
		// Message 1 tells the handler to end whichever animation is active as successful.
		if (isRefresh || isLoad) {
			mHandler.sendEmptyMessage(1);
		}
		baseRecyclerAdapter.notifyDataSetChanged();
	}

	@Override
	public void GetWalletRecordFail(String msg) {
		Log.e("XXXXXXXXXXXX","WWWWWWWWWWWWWWWW");
		if (isRefresh) {
			// A failed refresh restores the page from before the pull: after loading up to page 3,
			// refresh sets pageNum to 1, and on failure it returns to 3.
			pageNum = lastPageNum;
		}
		if (isLoad) {
			// A failed load-more undoes its increment, from 4 back to 3, so the next attempt asks
			// for the same page again.
			pageNum--;
		}
		if (isRefresh || isLoad) {
			mHandler.sendEmptyMessage(2);
		}
	}

	@Override
	public void showLoading(String msg) {
		promptDialog.showLoading(msg, false);
	}

	@Override
	public void stopLoading() {
		promptDialog.dismiss();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		this.isRefresh = true;
		lastPageNum = pageNum;
		// Paging restarts from 1; the old value was saved just above for rollback.
		pageNum = 1;
		GetData();
	}

	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		this.isLoad = true;
		// Incremented before the request; the failure callback decrements it again.
		pageNum++;
		GetData();
	}

	/**
	 * Bound to the Looper of the thread that constructs the fragment, so the finishing calls below
	 * run on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1: {
					if (isRefresh) {
						// A delay of 0 ends the animation at once, and the boolean marks whether
						// it succeeded.
						mRefreshLayout.finishRefresh(0, true);
					}
					if (isLoad) {
						mRefreshLayout.finishLoadmore(0, true);
					}
				}
				break;
				case 2: {
					if (isRefresh) {
						mRefreshLayout.finishRefresh(0, false);
					}
					if (isLoad) {
						mRefreshLayout.finishLoadmore(0, false);
					}
				}
				break;
				default: {
				}
				break;
			}
			// Both flags are reset after every message, including unknown codes, so a later
			// callback not tied to a gesture appends instead of clearing and leaves the layout
			// alone.
			isRefresh = false;
			isLoad = false;
		}
	};

	int thePosition = 0;
	String[] theType = null;
}

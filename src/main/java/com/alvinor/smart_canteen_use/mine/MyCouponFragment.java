/*
 * Lists meal coupons of one status, fetched through MyCouponPresenter and shown in a RecyclerView
 * inside a pull-to-refresh layout. GetType must be called before initView, because initView sends
 * the first request with the current status, and the row binder reads status for styling and click
 * handling. Results come back through GetLoginSuc or GetLoginFail. These replace or keep the list,
 * toggle the no-data panel, and post to mHandler to end a pending refresh.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.dialog.EatCardDialog;
import com.alvinor.smart_canteen_use.mine.bean.couponQueryByMemberIdBean;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshListener;
import com.jiarui.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MyCouponFragment extends BaseFragment<MyCouponPresenter> implements MyCouponView, OnRefreshListener {
    BaseRecyclerAdapter<couponQueryByMemberIdBean> baseRecyclerAdapter;
    /**
     * The same list object is handed to the adapter, so it is only mutated in place and never
     * reassigned after initView.
     */
    List<couponQueryByMemberIdBean> saleCardBeans;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;

    /**
     * It stays "1" unless GetType changes it, and it is sent as the request's status parameter.
     */
    String status = "1";
    int thePosition = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coupon_item;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyCouponPresenter(this);
    }


    /**
     * This only stores the value; it takes effect on the next SendCode and the next row binding,
     * so calling it after initView leaves the loaded list as it is until a refresh.
     */
    public void GetType(String status) {
        this.status = status;
    }

    @Override
    protected void initView() {
        saleCardBeans = new ArrayList<>();
        initRecyclerView();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        SendCode();

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * Builds the single "status" parameter and asks the presenter for coupons; the reply arrives
     * later in GetLoginSuc or GetLoginFail.
     */
    private void SendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("status", status + "");
        mPresenter.getLoginHome(params);
    }

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<couponQueryByMemberIdBean>(
                mActivity, saleCardBeans, R.layout.fragment_sale_card_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final couponQueryByMemberIdBean item, int position, boolean isScrolling) {
                TextView mySaleItemMoney = holder.getView(R.id.mySaleItemMoney);
                TextView mySaleItem_Money = holder.getView(R.id.mySaleItem_Money);
                TextView Names = holder.getView(R.id.Names);
                TextView TitleMessage = holder.getView(R.id.TitleMessage);
                ImageView mySaleItem = holder.getView(R.id.mySaleItem);
                // The usable branch below sets none of these colours or the alpha, so they are
                // reset to the usable look here before the status check.
                Names.setTextColor(getResources().getColor(R.color.black_threes));
                TitleMessage.setTextColor(getResources().getColor(R.color.view_color_CCCCCC));
                mySaleItemMoney.setTextColor(getResources().getColor(R.color.view_color_FF4A37));
                mySaleItem_Money.setTextColor(getResources().getColor(R.color.view_color_FF4A37));
                mySaleItem.setAlpha(1f);
                // Status "2" shows the expired label on a grey button, greys all text and fades
                // the image to 0.3 alpha.
                if (status.equals("2")) {
                    holder.setText(R.id.sale_card_use_now, "已过期");
                    holder.getView(R.id.sale_card_use_now).setBackground(getResources().getDrawable(R.drawable.cccccc_radio_45));
                    mySaleItemMoney.setTextColor(getResources().getColor(R.color.view_color_CCCCCC));
                    mySaleItem_Money.setTextColor(getResources().getColor(R.color.view_color_CCCCCC));
                    Names.setTextColor(getResources().getColor(R.color.view_color_CCCCCC));
                    TitleMessage.setTextColor(getResources().getColor(R.color.view_color_CCCCCC));
                    mySaleItem.setAlpha(0.3f);
                } else {
                    holder.setText(R.id.sale_card_use_now, "取餐二维码");
                    holder.getView(R.id.sale_card_use_now).setBackground(getResources().getDrawable(R.drawable.login_button_bg));
                }
                holder.getView(R.id.sale_card_use_now).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expired coupons open nothing; a usable one opens a dialog that loads the
                        // coupon's qrCode image, with R.mipmap.notdata as the error image.
                        if (status.equals("2")){
                            return;
                        }
                        final EatCardDialog commDialog = new EatCardDialog(mActivity);
                        GlideImageLoader.create((ImageView) commDialog.findViewById(R.id.mNot_Get_Comment_ImageView)).load(item.getQrCode(),
                                new RequestOptions()
                                        .disallowHardwareConfig()
                                        .error(R.mipmap.notdata));
                        TextView commdialog_tv_accpet = (TextView) commDialog.findViewById(R.id.commdialog_tv_accpet);
                        commDialog.show();
                        commdialog_tv_accpet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commDialog.dismiss();
                            }
                        });
                    }
                });
                holder.setText(R.id.Names, StringUtils.isNull("餐券"));
                holder.setText(R.id.mySaleItem_Money, StringUtils.isNull(item.getPrice() + ""));
                holder.getView(R.id.mySaleItem_time).setVisibility(View.VISIBLE);
                holder.getView(R.id.mySaleItem_NeedMoney).setVisibility(View.GONE);
                // Shows the first ten characters of deadTime after the label; a value shorter than
                // ten characters throws StringIndexOutOfBoundsException.
                holder.setText(R.id.mySaleItem_time, StringUtils.isNull("有效期至:" + item.getDeadTime().substring(0, 10)));
                holder.setText(R.id.TitleMessage, StringUtils.isNull("展示取餐二维码取餐"));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The flag tells the reply handlers that a refresh animation is open and must be finished.
        isRefresh = true;
        SendCode();
    }

    /**
     * This starts true, so the first reply, triggered from initView, also finishes the refresh
     * layout.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;

    //任务 Handler对象
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isRefresh) mRefreshLayout.finishRefresh(0, true);
                    if (isLoad) mRefreshLayout.finishLoadmore(0, true);
                    break;
                case 2:
                    if (isRefresh) mRefreshLayout.finishRefresh(0, false);
                    if (isLoad) mRefreshLayout.finishLoadmore(0, false);
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    public void GetLoginSuc(List<couponQueryByMemberIdBean> item) {
        // clear plus addAll keeps the adapter's list reference; for example, a reply of 3 coupons
        // after an earlier 5 leaves exactly 3 rows.
        saleCardBeans.clear();
        saleCardBeans.addAll(item);
        baseRecyclerAdapter.notifyDataSetChanged();

        // The no-data panel shows only when the reply is empty.
        if (saleCardBeans.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        if (isRefresh || isLoad) mHandler.sendEmptyMessage(1);
        baseRecyclerAdapter.notifyDataSetChanged();

    }

    @Override
    public void GetLoginFail(String error) {
        // On failure the previous rows stay, so the panel reflects whatever is still displayed.
        if (saleCardBeans.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        if (isRefresh || isLoad) mHandler.sendEmptyMessage(2);
    }
}

/*
 * Shows one score-priced product and lets the user exchange it through two chained requests.
 * initView reads mScoreId from the intent and loads the product. The exchange button opens a
 * dialog whose accept action calls cartConfirmByNow. Its success, GetGoodCarSuc, stores the
 * returned cart details and at once calls cartConfirmByNowCreat to create the order. A created
 * order opens ScoreOrderDetailsActivity, and each failure only shows a toast.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.mine.bean.ScoreGoodDetailsBean;
import com.alvinor.smart_canteen_use.mine.bean.TureGoodDetailsBean;
import com.alvinor.smart_canteen_use.outbuy.bean.CreatOrderBean;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

public class ScoreGoodDetailsActivity extends BaseActivity<ScoreGoodDetailsPresenter> implements ScoreGoodDetailsView {


    @BindView(R.id.myScoreOrderImageView)
    ImageView myScoreOrderImageView;
    @BindView(R.id.myScoreOrderTitle)
    TextView myScoreOrderTitle;
    @BindView(R.id.myScoreOrderDesc)
    TextView myScoreOrderDesc;
    @BindView(R.id.myScoreOrderScore)
    TextView myScoreOrderScore;

    /**
     * Both beans start as empty placeholders, so their getters can be called before any response
     * arrives; each is replaced by the response to its own request.
     */
    String mScoreId = "";
    ScoreGoodDetailsBean scoreGoodDetailsBean;
    TureGoodDetailsBean tureGoodDetailsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_good_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ScoreGoodDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("商品详情");

        // The starting intent must carry extras with mScoreId, which is also sent as productId
        // when exchanging.
        mScoreId = getIntent().getExtras().getString("mScoreId");
        scoreGoodDetailsBean = new ScoreGoodDetailsBean();
        tureGoodDetailsBean = new TureGoodDetailsBean();

        GetData();
    }

    private void GetData(){
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + mScoreId);
        mPresenter.productGet(map);
    }

    @OnClick({R.id.myShowChangerNow})
    void Onclicks(View view){
        switch (view.getId()){
            case R.id.myShowChangerNow:
                CommDialog dialog = new CommDialog(this);
                dialog.setCommTitle("立即兑换");
                dialog.setCommContent("确定立即兑换?");
                dialog.setCommAccptet("确定");
                dialog.setCommCancleShow(true);
                dialog.show();
                // The order is requested only once the user accepts; the dialog is dismissed after
                // the request starts, not after it completes.
                dialog.setOnGotoListener(() -> {
                    cartConfirmByNow();
                    dialog.dismiss();
                });
                break;
        }
    }

    private void cartConfirmByNow(){
        Map<String, String> map = new HashMap<>();
        // merchantId comes from the loaded product, so if the details have not arrived yet it is
        // read from the placeholder bean. num is always 1.
        map.put("merchantId", "" + scoreGoodDetailsBean.getMerchantId());
        map.put("num", "" + 1);
        map.put("productId", "" + mScoreId);
        map.put("type", "" + 3);
        mPresenter.cartConfirmByNow(map);
    }

    private void cartConfirmByNowCreat(){
        Map<String, String> map = new HashMap<>();
        // Uses the cart id of the first entry in countProductDTOS, so the cartConfirmByNow
        // response must contain at least one entry.
        map.put("cartIds", "" + ((TureGoodDetailsBean.CountProductDTOSBean) tureGoodDetailsBean.getCountProductDTOS().get(0)).getCartId());
        map.put("merchantId", "" + tureGoodDetailsBean.getMerchantId());
        map.put("sendType", "" + 1);
        map.put("type", "" + 3);
        mPresenter.getLoginHome(map);
    }


    @Override
    public void GetLoginSuc(CreatOrderBean bean) {
        ToastUitl.showShort(this, "订单创建成功！");

        Bundle bundle = new Bundle();
        // Every slash is stripped from orderIds before it is passed as id; for example, 12/34
        // becomes 1234.
        bundle.putString("id", ""+bean.getOrderIds().replace("/",""));
        startActivity(ScoreOrderDetailsActivity.class, bundle);
    }

    @Override
    public void GetLoginFail(String message) {
        ToastUitl.showLong(this, message + "！");
    }

    @Override
    public void GetGoodCarSuc(TureGoodDetailsBean tureGoodDetailsBean) {
        this.tureGoodDetailsBean = tureGoodDetailsBean;
        cartConfirmByNowCreat();
    }

    @Override
    public void GetGoodCarFail(String message) {
        ToastUitl.showShort(this, message + "!");
    }

    @Override
    public void GetGoodDetailsSuc(ScoreGoodDetailsBean scoreGoodDetailsBean) {
        this.scoreGoodDetailsBean = scoreGoodDetailsBean;

        myScoreOrderDesc.setText(StringUtils.isNull(""+scoreGoodDetailsBean.getDescription()));
        myScoreOrderScore.setText(scoreGoodDetailsBean.getPrice()+" 积分");
        myScoreOrderTitle.setText(""+scoreGoodDetailsBean.getName());
        GlideImageLoader.create(myScoreOrderImageView).load(""+scoreGoodDetailsBean.getImage(), new RequestOptions().disallowHardwareConfig().error(R.mipmap.notdata));
    }

    @Override
    public void GetGoodDetailsFail(String message) {
        ToastUitl.showShort(this, message + "!");
    }

    /**
     * Both loading methods are left empty, so none of this screen's requests shows a loading
     * prompt.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}

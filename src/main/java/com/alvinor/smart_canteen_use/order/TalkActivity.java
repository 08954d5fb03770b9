/*
 * Lets the user rate and comment on an item described by intent extras, then submits the review
 * through TalkPresenter. initView shows the name and image from the extras and keeps score in step
 * with the rating bar. A submit click checks the comment, builds a request map and passes it to
 * the presenter. The presenter's callbacks then show a toast and, on success, close the screen.
 */
package com.alvinor.smart_canteen_use.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkActivity extends BaseActivity<TalkPresenter> implements TalkView {


    RatingBar rating;
    /**
     * Starts at 1, and the rating listener never leaves it below 1. It is sent truncated to an
     * int.
     */
    double score = 1.0;
    EditText TalkComment;
    TextView mTextViewForEvaluate;
    ImageView image;

    @Override
    public void initPresenter() {
        mPresenter = new TalkPresenter(this);

    }


    /**
     * Called from the binding's click listener, and only the submit id is handled. An empty
     * comment stops here before any request is made.
     */
    void Onclicks(View view) {

        if (view.getId() == R.id.onSubmit) {
            if (StringUtils.isEmpty(TalkComment.getText().toString())) {
                ToastUitl.showShort(TalkActivity.this, "评价内容不能为空！");
                return;
            }
            GetDataConfir();

        }

    }

    private void GetDataConfir() {
        Map<String, String> map = new HashMap<>();
        // A missing extra becomes the text "null" through string concatenation.
        map.put("id", "" + getIntent().getExtras().get("ids"));
        // The cast truncates, so a 3.5-star rating sends "3".
        map.put("star", "" + (int) (score));
        map.put("content", "" + TalkComment.getText().toString());
        mPresenter.getWalletInfo(map);
    }


    @Override
    public void initView() {
        setTitle("评价");
        mTextViewForEvaluate.setText("" + getIntent().getExtras().get("Name"));
        GlideImageLoader.create(image).load("" + getIntent().getExtras().get("img"),
                new RequestOptions().disallowHardwareConfig().error(R.mipmap.ic_launcher));
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Example: dragging to 0 or 0.5 sets score to 1 and moves the bar back to 1.
                // setRating fires this listener again with 1, which passes the check.
                score = rating;
                if (score < 1) {
                    score = 1;
                    TalkActivity.this.rating.setRating(1);
                }
            }
        });
    }

    @Override
    public void GetWalletInfoSuc(String as) {
        ToastUitl.showShort(TalkActivity.this, "评价成功！");
        finish();
    }

    @Override
    public void GetWalletInfoFail(String Message) {
        ToastUitl.showShort(TalkActivity.this, Message + "！");
    }

    /**
     * The record callbacks and the loading hooks are left empty, so presenter calls to them have
     * no visible effect here.
     */
    @Override
    public void GetWalletRecordSuc(List<OneCardGoBean> oneCardGoBeanList) {

    }

    @Override
    public void GetWalletRecordFail(String Message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_layout;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}

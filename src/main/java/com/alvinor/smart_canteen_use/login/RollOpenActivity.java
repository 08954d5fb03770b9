/*
 * Shows a splash image taken from the home page data and counts down 4 seconds before leaving. On
 * timeout or a tap on the skip label, a stored login token sends the user to MainActivity,
 * otherwise to login. A tap on the image with a token opens MainActivity with the item's type plus
 * either its URL or its id and category. The home page request and the countdown run side by side.
 * Whichever leaves first finishes the activity, and onDestroy then cancels the timer.
 */
package com.alvinor.smart_canteen_use.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.MainActivity;
import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.homepage.HomePagePresenter;
import com.alvinor.smart_canteen_use.homepage.HomePageView;
import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.alvinor.smart_canteen_use.homepage.bean.UpDataBean;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RollOpenActivity extends BaseActivity<HomePagePresenter> implements HomePageView {
    ImageView mImageViews;
    TextView mTextViewOut;

    /**
     * Filled from the splash item in GetHomePageSuc. They stay empty if the image is tapped before
     * the data arrives.
     */
    String mType = "", Url = "", mId = "", category = "";
    CountDownTimer countDownTimer;

    @Override
    public void initPresenter() {
        mPresenter = new HomePagePresenter(this);
    }

    @Override
    public void initView() {
        GetIndexData();
        TimerDown();

    }


    @Override
    public int getLayoutId() {
        //加载XML文件
        return R.layout.activity_glide_video;
    }

    /**
     * The 'where' value tells MainActivity how it was opened: 1 from the skip label or the
     * timeout, 2 from a tap on the image.
     */
    void Onclicks(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.mTextViewOut:
                if (!StringUtils.isEmpty(SharedPreferencesUtil.get(this, LoginModel.LOGINTOKEN, ""))) {
                    mBundle.putString("where", "1");
                    startActivity(MainActivity.class, mBundle);
                } else {
                    startActivity(LoginActivity.class);
                }
                finish();
                break;
            case R.id.mImageViews:
                // Without a token, this opens login and closes the splash.
                if (StringUtils.isEmpty(SharedPreferencesUtil.get(this, LoginModel.LOGINTOKEN, ""))) {
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                }
                mBundle.putString("where", "2");
                mBundle.putString("mType", "" + mType);
                // Type 5 carries an id and category parsed from the item's param; every other type
                // carries a URL.
                if (mType.equals("5")) {
                    mBundle.putString("category", "" + category);
                    mBundle.putString("mId", "" + mId);
                } else {
                    mBundle.putString("Url", "" + Url);
                }

                startActivity(MainActivity.class, mBundle);
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel, the timer's onFinish would still open another screen after a tap
        // has already left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void TimerDown() {
        // Counts 4 seconds in 1 second steps, so with 3999 ms left the label reads '跳过  3'. Unlike
        // the skip label, the login path here adds Show=1.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                mTextViewOut.setText("跳过  " + (l / 1000));
            }

            @Override
            public void onFinish() {
                if (!StringUtils.isEmpty(SharedPreferencesUtil.get(RollOpenActivity.this, LoginModel.LOGINTOKEN, ""))) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("where", "1");
                    startActivity(MainActivity.class, mBundle);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("Show", "1");
                    startActivity(LoginActivity.class, mBundle);
                }
                finish();
            }
        }.start();
    }

    private void GetIndexData() {
        HashMap<String, String> mMap = new HashMap<>();
        mPresenter.indexGetData(mMap);
    }

    @Override
    public void GetHomePageSuc(HomePageBean mData) {
        // With no splash item, goes straight to MainActivity instead of waiting for the countdown.
        if (StringUtils.isEmpty("" + mData.getOpenRoll())) {
            Bundle mBundle = new Bundle();
            mBundle.putString("where", "1");
            startActivity(MainActivity.class, mBundle);
            finish();
            return;
        }
        GlideImageLoader.create(mImageViews).load(StringUtils.isNull("" + mData.getOpenRoll().getImage()), new
                RequestOptions().disallowHardwareConfig().error(R.mipmap.notdata));
        mType = "" + mData.getOpenRoll().getType();
        if (mType.equals("5")) {
            String param = "" + mData.getOpenRoll().getParam();
            try {
                // param must hold a JSON object with 'id' and 'category' strings. On a parse error
                // the stack trace is printed and each field keeps whatever it had before the
                // failure.
                JSONObject mJsonObject = new JSONObject(param);
                mId = mJsonObject.getString("id");
                category = mJsonObject.getString("category");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Url = "" + mData.getOpenRoll().getUrl();
        }
    }

    /**
     * This failure and the callbacks below are ignored; the countdown still moves the user on.
     */
    @Override
    public void GetHomePageFail(String showMsg) {

    }

    @Override
    public void GetLoginSuc(UserInfoBean mData) {

    }

    @Override
    public void GetLoginFail(String showMsg) {

    }

    @Override
    public void GetUpDataSuc(UpDataBean mData) {

    }

    @Override
    public void GetUpDataFail(String showMsg) {

    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}

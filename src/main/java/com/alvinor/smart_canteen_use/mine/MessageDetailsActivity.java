/*
 * Shows one message in full. It reads the "Id" extra set by the message list, asks
 * MessageDetailsPresenter for that message, and on success fills the title, date, HTML body and
 * image. The failure and loading callbacks are empty, so on error the views stay as the layout
 * left them.
 */
package com.alvinor.smart_canteen_use.mine;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.mine.bean.MessageDetailsBean;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailsActivity extends BaseActivity<MessageDetailsPresenter> implements MessageDetailsView {
    /**
     * These fields are filled by MessageDetailsActivity_ViewBinding.
     */
    @BindView(R.id.MessageTitle)
    TextView MessageTitle;
    @BindView(R.id.MessageTimeStr)
    TextView MessageTimeStr;
    @BindView(R.id.MessageDesc)
    WebView MessageDesc;
    @BindView(R.id.MessageImage)
    ImageView MessageImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MessageDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("消息详情");
        GetData();
    }

    private void GetData() {
        Map<String, String> map = new HashMap<>();
        // The activity must be started with extras, or getExtras() returns null; a missing "Id"
        // key becomes the string "null".
        map.put("id", getIntent().getExtras().get("Id") + "");
        mPresenter.getLoginHome(map);
    }

    @Override
    public void GetLoginSuc(MessageDetailsBean loginHome) {
        MessageTitle.setText(loginHome.getTitle());
        MessageTimeStr.setText(loginHome.getCreateDateStr());
        // With a null base URL the body string is rendered straight as UTF-8 HTML.
        MessageDesc.loadDataWithBaseURL(null, loginHome.getContent(), "text/html", "utf-8", null);
        // Glide is told not to use hardware bitmaps for this image.
        GlideImageLoader.create(MessageImage).load(loginHome.getImage(), new RequestOptions().disallowHardwareConfig());
    }

    @Override
    public void GetLoginFail(String error) {
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}

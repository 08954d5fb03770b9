/*
 * Feedback screen. On submit it checks the text box, puts the text under "content" and asks
 * BackMessagePresenter to send it. On success it shows a confirmation toast and closes.
 * initPresenter creates the presenter, and the EditText is bound through @BindView before any
 * click can arrive.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.EditText;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class BackMessageActivity extends BaseActivity<BackMessagePresenter> implements BackMessageView {

    @BindView(R.id.EditTextMessage)
    EditText EditTextMessage;

    @Override
    public void initPresenter() {
        mPresenter = new BackMessagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
    }

    @OnClick({R.id.Button_Submit})
    void Onclicks(View view){
        switch (view.getId()) {
            case R.id.Button_Submit :
                // The "" + prefix keeps the argument a String even for empty input, and empty text
                // stops here with a toast.
                if (StringUtils.isEmpty(""+EditTextMessage.getText().toString())) {
                    ToastUitl.showShort(this, "反馈意见不能为空!");
                    return;
                }
                // length() counts UTF-16 chars, so four Chinese characters are rejected and five
                // pass.
                if(EditTextMessage.getText().toString().length()<5){
                    ToastUitl.showShort(this, "反馈意见不能少于5个字!");
                    return;
                }
                GetData();
                break;
        }
    }

    private void GetData(){
        Map<String, String> stringObjectMap = new HashMap<>();
        // The text is sent as typed, without trimming, so spaces also count towards the
        // five-character minimum.
        stringObjectMap.put("content",EditTextMessage.getText().toString());
        // getLoginHome posts this map through the model's suggestionCreate call, and the answer
        // comes back in GetLoginSuc or GetLoginFail.
        mPresenter.getLoginHome(stringObjectMap);
    }

    @Override
    public void GetHomePageSuc(HomePageBean homePageBean) {

    }

    @Override
    public void GetHomePageFail(String msg) {

    }

    @Override
    public void GetLoginSuc(String userWxBean) {
        ToastUitl.showShort(this, "意见已受理!");
        finish();
    }

    @Override
    public void GetLoginFail(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_back;
    }
}

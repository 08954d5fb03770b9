/*
 * Shows the signed-in member's profile page: avatar, name, work number, wallet balance, sign-in
 * state and a customer service phone, plus entries that open other screens. initView fills views
 * from SharedPreferences and asks MinePresenter for member info and the service phone. Results
 * come back through the MineView callbacks, which update the views and cache data in MyApp.
 * onResume redraws the avatar, name and phone from that MyApp cache. Taps reach Onclicks through
 * MineFragment_ViewBinding, and most branches log a StatService event before starting a screen.
 */
package com.alvinor.smart_canteen_use.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.utils.KqwSpeechCompound;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Properties;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView{


    /**
     * Bound fields are package-private so MineFragment_ViewBinding, in the same package, can
     * assign them; making them private breaks the binding.
     */
    @BindView(R.id.my_money_show)
    TextView my_money_show;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.UserName)
    TextView UserName;

    @BindView(R.id.UserNumber)
    TextView UserNumber;

    @BindView(R.id.mRegister)
    TextView mRegister;
    @BindView(R.id.servicePhone_tv)
    TextView servicePhoneTv;

    @BindView(R.id.OneCardGo)
    TextView OneCardGo;



    KqwSpeechCompound kqwSpeechCompound;
    /**
     * Every logging branch of Onclicks reuses this one Properties object and overwrites its "name"
     * key first, so each event carries the label of the branch that sent it.
     */
    Properties prop ;
    /**
     * Holds the last loaded role id as a string; GetLoginSuc uses it to decide whether OneCardGo
     * is shown.
     */
    String theNames="";

    @Override
    public void initPresenter() {
        mPresenter = new MinePresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads what GetLoginSuc and getCustomerServicePhone cached in MyApp, so returning to this
        // page shows the latest values without a new request.
        String loginAvatar = MyApp.getLoginAvatar(null);
        showAvatar(loginAvatar);
        UserName.setText(MyApp.getLoginName());
        servicePhoneTv.setText(MyApp.getCustomerServicePhone());
    }

    /**
     * Hardware bitmaps are disallowed so the decoded avatar stays readable by software drawing; a
     * failed load shows the coolman mipmap.
     */
    private void showAvatar(String loginAvatar) {
        RequestOptions requestOptions = new RequestOptions()
                .disallowHardwareConfig()
                .error(R.mipmap.coolman);
        GlideImageLoader.create(head_image).load(loginAvatar,requestOptions);
    }

    /**
     * Requests member info with an empty parameter map; the reply arrives in GetLoginSuc or
     * GetLoginFail. Called from initView and from the Ruch entry.
     */
    private void GetData()
    {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getLoginHome(map );
    }

    /**
     * Sends the sign-in request with an empty map; the result arrives in SignSuc or SignFail.
     */
    private void Sign()
    {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.walletSign(map);
    }



    @Override
    protected void initView() {
        prop = new Properties();
        kqwSpeechCompound = new KqwSpeechCompound(mActivity);
        // Falls back to a default label when nothing is stored under LoginModel.WORKNUMBER.
        UserNumber.setText(SharedPreferencesUtil.get(mActivity, LoginModel.WORKNUMBER,"工号：暂未添加"));

        // A stored SIGN value of "1" is written by SignSuc, so the button shows the signed-in text
        // before any request is made.
        if (SharedPreferencesUtil.get(mActivity,   LoginModel.SIGN , "0").equals("1")){
            mRegister.setText("已签到");
        }
        // Both requests start here; GetLoginSuc and getCustomerServicePhone update separate views,
        // so their replies may arrive in either order.
        GetData();
        mPresenter.queryCustomerServicePhone();
    }



    /**
     * Left empty, so the loading calls the presenter makes around member-info and sign-in requests
     * show no progress UI.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    /**
     * Receives every click wired in MineFragment_ViewBinding, which calls it directly, so it must
     * stay non-private; a new case also needs a matching listener there, or its click never
     * arrives. Most branches log a custom event with a numeric id and a label, then start a
     * screen.
     */
    void Onclicks(View v){
        switch (v.getId()) {
            case R.id.myHeadOnclicks:
                prop.setProperty("name", "设置");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity, "21", prop);
                startActivity(SettingActivity.class);
                break;

            case R.id.mTextMessageActivity:
                prop.setProperty("name", "消息中心");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity, "18", prop);
                startActivity(MessageActivity.class);
                break;

            case R.id.QuestSelect:
                prop.setProperty("name", "问卷调查");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity, "17", prop);
                startActivity(QuestWebViewActivity.class);
                break;


            case R.id.Register:
                prop.setProperty("name", "餐券");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity, "10", prop);
                startActivity(MyCouponActivity.class);
                break;

            case R.id.SaleCard:
                prop.setProperty("name", "优惠券");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity, "11", prop);
                startActivity(SaleCardActivity.class);
                break;


            case R.id.Rechar:
                prop.setProperty("name","去充值");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"2",prop);
                startActivity(RechargeActivity.class);
                break;

            // Only reloads member info; this branch logs no event.
            case R.id.Ruch:
                    GetData();
                break;

            case R.id.MyAddressActivity:
                prop.setProperty("name","收货地址管理");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"16",prop);
                // AddressActivity receives "ids" set to "2" in its extras.
                Bundle bundle =new Bundle();
                bundle.putString("ids","2");
                startActivity(AddressActivity.class,bundle);
                break;

            case R.id.ScoreChangerActivity:
                prop.setProperty("name","积分兑换");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"12",prop);
                startActivity(ScoreChangerActivity.class);
                break;

            case R.id.MyTalkActivity:
                prop.setProperty("name","用户评价");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"13",prop);
                startActivity(MyTalkActivity.class);
                break;

            case R.id.MyWalletOrderActivity:
                prop.setProperty("name","我的账单");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"14",prop);
                startActivity(MyWalletOrderActivity.class);
                break;

            case R.id.SettingActivity:
                prop.setProperty("name","设置");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"21",prop);
                startActivity(SettingActivity.class);
                break;

            case R.id.PushNewCardActivity:
                prop.setProperty("name","同步新卡");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"15",prop);
                startActivity(PushNewCardActivity.class);
                break;

            case R.id.OneCardGo:
                prop.setProperty("name","一卡通审批");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"25",prop);
                startActivity(OneCardGoActivity.class);
                break;

            case R.id.CallNumber:
                prop.setProperty("name","客服电话");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"20",prop);
                // Dials whatever the phone view currently shows: the MyApp cached value or the
                // latest server reply.
                callPhone(servicePhoneTv.getText().toString());
                break;

            case R.id.MessageBack:
                prop.setProperty("name","意见反馈");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"19",prop);
                startActivity(BackMessageActivity.class);
                break;


            case R.id.mRegister:
                prop.setProperty("name","签到");
                com.tencent.stat.StatService.trackCustomKVEvent(mActivity,"22",prop);
                // Rechecked on each tap, so after a successful sign-in a tap only shows a toast
                // and sends no request; before that, every tap sends one.
                if (SharedPreferencesUtil.get(mActivity,   LoginModel.SIGN , "0").equals("1")){
                    ToastUitl.showShort(mActivity,"已签到!");
                    return;
                }
                Sign();
                break;
        }
    }


    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in, e.g. "12345" becomes tel:12345,
        // and does not place the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void GetLoginSuc(UserInfoBean mLoginHome) {
        // Caches the whole bean in MyApp first; onResume later reads avatar and name from there.
        MyApp.saveUserInfo(mLoginHome);
        showAvatar(mLoginHome.getImage()+"");
        UserName.setText(mLoginHome.getName());

        // Concatenating with "" turns a null role id into the string "null".
        theNames=mLoginHome.getRoleId()+"";
        if (StringUtils.isEmpty(theNames+""))
        {
            OneCardGo.setVisibility(View.GONE);
        }
        // Only a role id that prints as exactly 451 shows OneCardGo; every other value, null
        // included, hides it, so this if/else decides the final visibility.
        if (theNames.equals("451"))
        {
            OneCardGo.setVisibility(View.VISIBLE);
        }
        else
        {
            OneCardGo.setVisibility(View.GONE);
        }
        ToastUitl.showShort(mActivity,"刷新成功！");

        // The balance is turned into a string and passed through StringUtils.isNumberNull before
        // the currency unit is appended.
        String balance = StringUtils.isNumberNull(mLoginHome.getBalance() + "");
        my_money_show.setText(balance+"元");
    }

    @Override
    public void GetLoginFail(String failReason) {
        ToastUitl.showShort(mActivity,"获取钱包失败");
    }

    @Override
    public void SignSuc(String mLoginHome) {
        ToastUitl.showShort(mActivity,mLoginHome+"!");
        mRegister.setText("已签到");
        // Storing "1" is what makes initView and later taps treat sign-in as done.
        SharedPreferencesUtil.put(mActivity,   LoginModel.SIGN ,"1");
    }

    @Override
    public void SignFail(String failReason) {
        ToastUitl.showShort(mActivity,failReason+"");
    }

    @Override
    public void getCustomerServicePhone(String phone) {
        // Cached in MyApp so onResume can restore it without another request.
        MyApp.setCustomerServicePhone(phone);
        servicePhoneTv.setText(phone);
    }
}

/*
 * Drives the home page. On creation it requests user info and index data through
 * HomePagePresenter. It then checks for an app update once storage permission is held. The login
 * reply saves the user's fields to shared preferences. While the push flag still reads "2", it
 * posts MSG_SET_ALIAS so mHandler registers the stored user id as the push alias. The alias
 * callback sets the flag to "1" on success, or posts again a minute later on code 6002. The index
 * reply keeps homePageBean, whose roll item fills image_center and drives the image_center branch
 * of Onclicks.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alvinor.smart_canteen_use.MainActivity;
import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.alvinor.smart_canteen_use.homepage.bean.UpDataBean;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.mine.RechargeActivity;
import com.alvinor.smart_canteen_use.outbuy.EatAddressActivity;
import com.alvinor.smart_canteen_use.outbuy.GetEatlistActivity;
import com.alvinor.smart_canteen_use.reserve.ReserveHomeActivity;
import com.alvinor.smart_canteen_use.utils.AdHelper;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;
import com.tencent.stat.StatService;
import com.ycbjie.ycupdatelib.PermissionUtils;
import com.ycbjie.ycupdatelib.UpdateFragment;
import com.ycbjie.ycupdatelib.UpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import net.evtetix.wbw.base.BaseFragmentPlus;

public class HomePageFragment extends BaseFragmentPlus<HomePagePresenter> implements HomePageView {
    /**
     * Updated from the roll item's url in GetHomePageSuc. It keeps its earlier value when a reply
     * has no roll item.
     */
    String StringUrl = "";

    ImageView image_center;

    /**
     * The only message code mHandler acts on; any other code is only logged.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Both permissions must be granted before GetIsNewInterface runs.
     */
    private static final String[] mPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void initPresenter() {
        mPresenter = new HomePagePresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView() {
        /*页面统计*/
        prop = new Properties();

        // The user info and index requests are sent one after the other without waiting. Their
        // replies arrive later through GetLoginSuc and GetHomePageSuc, in whichever order they
        // complete.
        GetData();
        GetIndexData();
        /*检查更新*/
        PermissionUtils.init(mActivity);
        // If the permissions are already held, the update check runs at once. Otherwise it waits
        // for onGranted. A denial opens the app settings, shows a toast and skips the check until
        // the next initView.
        if (!PermissionUtils.isGranted(mPermission)) {
            PermissionUtils permissionUtils = PermissionUtils.permission(mPermission);
            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    GetIsNewInterface(packageCode(mActivity));
                }

                @Override
                public void onDenied() {
                    com.ycbjie.ycupdatelib.PermissionUtils.openAppSettings();
                    ToastUitl.showShort(mActivity, "请允许权限，不然无法自动更新！");
                }
            });
            permissionUtils.request();
        } else {
            GetIsNewInterface(packageCode(mActivity));
        }
    }

    /**
     * Sends type "3" with the installed version code, for example versionCode "0" when packageCode
     * cannot read the package. The reply goes to GetUpDataSuc, which does nothing for a null bean.
     */
    private void GetIsNewInterface(int packageCode) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("versionCode", packageCode + "");
        mPresenter.queryByVersionCode(map);
    }


    /**
     * Each branch overwrites the "name" entry of the shared prop, sends a custom statistics event
     * under its own key and then opens the matching screen. Only the image_center branch depends
     * on data loaded from the server.
     */
    void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.goEat:
                /*页面统计*/
                prop.setProperty("name", "去预定");
                StatService.trackCustomKVEvent(mActivity, "1", prop);

                startActivity(ReserveHomeActivity.class);
                break;
            case R.id.gocanting:
                /*页面统计*/
                prop.setProperty("name", "去餐厅");
                StatService.trackCustomKVEvent(mActivity, "3", prop);

                startActivity(EatAddressActivity.class);
                break;
            case R.id.gopay:
                /*页面统计*/
                prop.setProperty("name", "去付款");
                StatService.trackCustomKVEvent(mActivity, "4", prop);

                // The QR code screen is opened with type "0" in its bundle.
                Bundle data = new Bundle();
                data.putString("type", "0");
                startActivity(Q_CodeActivity.class, data);
                break;
            case R.id.GORechar:
                /*页面统计*/
                prop.setProperty("name", "去充值");
                StatService.trackCustomKVEvent(mActivity, "2", prop);

                startActivity(RechargeActivity.class);
                break;
            case R.id.gogetEat:
                /*页面统计*/
                prop.setProperty("name", "去取餐");
                StatService.trackCustomKVEvent(mActivity, "5", prop);

                startActivity(GetEatlistActivity.class);
                break;
            case R.id.goMoney:
                /*页面统计*/
                prop.setProperty("name", "去理财");
                StatService.trackCustomKVEvent(mActivity, "6", prop);

                startActivity(MoneyShowActivity.class);
                break;
            case R.id.image_center:
                /*页面统计*/
                prop.setProperty("name", "首页详情");
                StatService.trackCustomKVEvent(mActivity, "23", prop);
                // If GetHomePageSuc has not run yet, or the page has no roll item, the tap is
                // tracked but nothing is opened.
                if (homePageBean != null) {
                    HomePageBean.IndexRollBean b = homePageBean.getIndexRoll();
                    if (b != null) {
                        AdHelper.open(getActivity(),
                                new AdHelper.Data()
                                        .setPage(b.getPage())
                                        .setPageType(b.getPageType())
                                        .setMerchantId(b.getMerchantId())
                                        .setUrl(b.getUrl()));
                    }
                }
                Bundle bannerBundle = new Bundle();
                break;
        }
    }

    /**
     * Handles the alias registration result. Code 0 stores WHATLOGINJPUSH as "1", which stops
     * onResume and GetLoginSuc from asking again. Code 6002 posts MSG_SET_ALIAS again after 1000 *
     * 60 = 60000 ms. Any other code only logs, so the flag keeps its default and the next onResume
     * tries again.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    // 预留检测是否成功,标记位
                    SharedPreferencesUtil.put(mActivity, LoginModel.WHATLOGINJPUSH, "1");
                    Log.e("JPUSHJPUSHJPUSH", "11111111111111");
                    break;
                case 6002:
                    Log.e("JPUSHJPUSHJPUSH", "222222222222222");
                    // 建议重试的话,使用handler
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                            1000 * 60);
                    break;
                default:
                    Log.e("JPUSHJPUSHJPUSH", "3333333333333");
                    break;
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Each MSG_SET_ALIAS reads the user id at handling time, so a delayed retry uses
     * the id stored when it fires.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.e("------", "Set alias in handler.");
                    // The message's obj is not read here. The alias always comes from
                    // LoginModel.ID, so the "---" that callers attach is never used.
                    JPushInterface.setAlias(mActivity, "" + SharedPreferencesUtil.get(mActivity, LoginModel.ID, ""), mAliasCallback);
                    Log.e("XXXXXXXXX", "" + SharedPreferencesUtil.get(mActivity, LoginModel.ID, ""));
                    break;
                default:
                    Log.e("------", "Set alias in handler.");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // GoWhere 1 asks once for the order tab. Resetting it to 0 keeps later resumes from
        // switching again.
        if (MyApp.GoWhere == 1) {
            MainActivity.showOrderTab();
            MyApp.GoWhere = 0;
        }

        // Alias registration is requested on each resume until the flag becomes "1". It is skipped
        // while no user id is stored; GetLoginSuc stores that id.
        if (SharedPreferencesUtil.get(mActivity, LoginModel.WHATLOGINJPUSH, "2").equals("2")) {
            if (StringUtils.isEmpty(SharedPreferencesUtil.get(mActivity, LoginModel.ID, ""))) {
                return;
            }
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "---"));
        }
    }

    private void GetData() {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getLoginHome(map);
    }

    private void GetIndexData() {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.indexGetData(map);
    }

    @Override
    public void GetLoginSuc(UserInfoBean bean) {
        // Each value is stored as a string. The optional fields go through StringUtils.isNull on
        // their text form before they are saved.
        SharedPreferencesUtil.put(mActivity, LoginModel.ID, "" + bean.getId());
        SharedPreferencesUtil.put(mActivity, LoginModel.GUARDID, "" + bean.getGuardId());
        SharedPreferencesUtil.put(mActivity, LoginModel.NICKNAME, "" + StringUtils.isNull("" + bean.getName()));
        SharedPreferencesUtil.put(mActivity, LoginModel.IMAGE, "" + StringUtils.isNull("" + bean.getImage()));
        SharedPreferencesUtil.put(mActivity, LoginModel.MOBILE, "" + StringUtils.isNull("" + bean.getMobile()));
        SharedPreferencesUtil.put(mActivity, LoginModel.WORKNUMBER, "" + StringUtils.isNull("" + bean.getMobile()));
        SharedPreferencesUtil.put(mActivity, LoginModel.STATUS, "" + StringUtils.isNull("" + bean.getType()));
        SharedPreferencesUtil.put(mActivity, LoginModel.Q_CODE, "" + StringUtils.isNull("" + bean.getQrCode()));
        SharedPreferencesUtil.put(mActivity, LoginModel.ROLENAME, "" + StringUtils.isNull("" + bean.getRoleName()));
        SharedPreferencesUtil.put(mActivity, LoginModel.TYPE, "" + StringUtils.isNull("" + bean.getType()));

        // ID has already been saved above, and the handler reads the alias from it when the
        // message is processed.
        if (SharedPreferencesUtil.get(mActivity, LoginModel.WHATLOGINJPUSH, "2").equals("2")) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "---"));
        }

        MyApp.saveUserInfo(bean);
    }

    @Override
    public void GetHomePageSuc(HomePageBean homePageBean) {
        // Kept for Onclicks, which opens the roll item's target when image_center is tapped.
        this.homePageBean = homePageBean;
        // The sign flag is stored on every reply. The image and StringUrl change only when a roll
        // item is present.
        SharedPreferencesUtil.put(mActivity, LoginModel.SIGN, "" + StringUtils.isNull(homePageBean.getIsSign() + ""));
        if (homePageBean.getIndexRoll() != null) {
            // Hardware bitmaps are disallowed for this load, and a failed load shows the notdata
            // image instead.
            GlideImageLoader.create(image_center).load(StringUtils.isNull(homePageBean.getIndexRoll().getImage() + ""), new RequestOptions().disallowHardwareConfig().error(R.mipmap.notdata));
            StringUrl = homePageBean.getIndexRoll().getUrl() + "";
        }
    }

    @Override
    public void onDestroy() {
        // Removing every pending message also cancels a queued 60-second alias retry, so the
        // handler does no more work for this fragment.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void GetLoginFail(String string) {

    }

    /**
     * Reads versionCode from the installed package info. It returns 0 when the lookup throws
     * NameNotFoundException.
     */
    public static int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public void GetUpDataSuc(UpDataBean bean) {
        /*检查更新*/
        if (bean == null) {
            return;
        }

        // The download path and the apk name are set on UpdateUtils first. Then clearDownload
        // runs, and only after that is the update dialog shown with the bean's url and remark.
        UpdateUtils.APP_UPDATE_DOWN_APK_PATH = "apk" + File.separator + "downApk";
        UpdateUtils.mApkName = "smart_canteen_use.apk";
        UpdateUtils.clearDownload();

        String content = getResources().getString(R.string.update_content_info);
        UpdateFragment.showFragment(getActivity(), false,
                bean.getUrl(), "smart_canteen_use.apk",bean.getRemark() + "",
                "com.alvinor.smart_canteen_use");

    }

    @Override
    public void GetUpDataFail(String string) {

    }

    @Override
    public void GetHomePageFail(String string) {
    }

    /*首页广告*/
    HomePageBean homePageBean;

    /*页面统计*/
    Properties prop;
}

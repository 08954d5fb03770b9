/*
 * Runs the settings screen. On start it shows the cached avatar and asks SettingPresenter for the
 * user's info, whose department name fills a text view. Taps arrive through Onclicks, which dials
 * support, opens other screens, logs out or starts the avatar flow. The avatar flow goes in order:
 * permission check, gallery pick with compression, upload through getNextImageSend, then a profile
 * save through getUpdata with the returned URL. The presenter reports each result through the
 * SettingView callbacks, and state passes between the steps in the mPath, fileList and
 * HeadImageUrl fields.
 */
package com.alvinor.smart_canteen_use.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alvinor.smart_canteen_use.MainActivity;
import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.login.LoginActivity;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.login.ResetActivity;
import com.alvinor.smart_canteen_use.order.bean.NextImageSendBean;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.bumptech.glide.request.RequestOptions;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.glide.GlideImageLoader;
import com.jiarui.base.utils.ToastUitl;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    /**
     * Both storage permissions are requested together when write access is missing; 100 is the
     * request code sent with them.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This and theWhereTextView are assigned by SettingActivity_ViewBinding, so they must stay
     * visible to that class in the same package.
     */
    ImageView mCircleImageView;

    TextView theWhereTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }
    int num;
    @Override
    public void initView() {
        setTitle("设置");
        // Shows the avatar URL cached under LoginModel.IMAGE right away, falling back to the
        // coolman drawable when the key is empty or loading fails; Glide is told not to use
        // hardware bitmaps.
        GlideImageLoader.create(mCircleImageView).load(SharedPreferencesUtil.get(SettingActivity.this, LoginModel.IMAGE, ""), new RequestOptions().disallowHardwareConfig().error(R.mipmap.coolman));
        // The network request then refreshes the department name through GetUserInfoSuc.
        getUserInfo();
    }

    private void getUserInfo() {
        // An empty map is sent, so this screen adds no request fields of its own.
        Map<String, String> map = new HashMap<>();

        mPresenter.getUserInfo(map);
    }

    /**
     * Single click handler for all seven views wired in SettingActivity_ViewBinding, chosen by
     * view id.
     */
    void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.CallNumber:
                callPhone(MyApp.getCustomerServicePhone());
                break;
            case R.id.MessageBack:
                startActivity(BackMessageActivity.class);
                break;
            case R.id.mRegisterPassword:
                Bundle bundle = new Bundle();
                bundle.putString("title", "修改密码");
                startActivity(ResetActivity.class, bundle);
                break;
            case R.id.BindPhone:
                startActivity(BindPhoneActivity.class);
                break;
            case R.id.UpdaName:
                startActivity(UpdataNameActivity.class);
                break;
            case R.id.LoginOutButtom:
                final CommDialog cd = new CommDialog(this);
                cd.setCommTitle("提示?");
                cd.setCommContent("是否退出当前账号？");
                cd.setCommAccptet("确定");
                cd.show();
                // The listener is set after show(); logout runs only when the dialog calls
                // gotoMall on this listener.
                cd.setOnGotoListener(new CommDialog.OnGotoListener() {
                    @Override
                    public void gotoMall() {
                        // Sets the device's JPush alias to a fixed string before local data is
                        // cleared; the outcome goes to mAliasCallback, which may retry once.
                        JPushInterface.setAlias(SettingActivity.this, "asdasdasdasdas", mAliasCallback);
                        // Clears the app's stored preferences through SharedPreferencesUtil before
                        // going to the login screen.
                        SharedPreferencesUtil.clear(SettingActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Show", "1");
                        startActivity(LoginActivity.class, bundle);
                        // Finishes the main screen through its static mActivity reference and then
                        // this one, so neither stays behind the login screen.
                        MainActivity.mActivity.finish();
                        finish();
                    }
                });
                break;
            case R.id.mLinearLayoutShowImage:
                // The avatar change starts here; the gallery opens only once storage write
                // permission is present.
                verifyStoragePermissions();
                break;

        }


    }

    //联系客服
    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE permission
        // is needed and the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Set on the first 6002 result and not cleared in this screen, so the alias call is retried at
     * most once per activity instance.
     */
    private boolean aliasRetried = false;

    /**
     * Code 0 is success. On 6002 the same alias is sent again once with this same callback, so
     * repeated timeouts do not retry without end.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("JPUSHJPUSHJPUSH", "11111111111111--" + alias);
                    break;

                case 6002:
                    // 超时，重新设置别名
                    Log.e("JPUSHJPUSHJPUSH", "222222222222222");
                    if (!aliasRetried) {
                        aliasRetried = true;
                        // The retry passes the application context, while the first call passes
                        // the activity.
                        JPushInterface.setAlias(getApplicationContext(), "asdasdasdasdas", mAliasCallback);
                    }
                    break;

                default:
                    // Any other code is only logged and nothing is retried.
                    Log.e("JPUSHJPUSHJPUSH", "3333333333333");
            }
        }
    };

    //检测是否有写的权限
    @TargetApi(Build.VERSION_CODES.M)
    public void verifyStoragePermissions() {
        // Runtime permissions exist only from API 23 (M); below that they are granted at install,
        // so the picker opens directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 0 is PackageManager.PERMISSION_GRANTED; only the write permission is checked, though
            // both are requested.
            if (!(ActivityCompat.checkSelfPermission(MyApp.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0)) {
                // 没有写的权限，去申请写的权限
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 100);
            } else {
                selectImg();
            }

        } else {
            selectImg();
        }
    }

    /**
     * Compressed file paths from the last pick, filled in onActivityResult and read by GetData.
     */
    List<String> mPath = new ArrayList<>();
    /**
     * Media list returned by PictureSelector for request code 188.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    //启动相册
    private void selectImg() {
        // Opens the image gallery for exactly one image, since min and max are both 1, with a
        // camera button. Compressed copies are written under getPath(), skipping images smaller
        // than 100 KB. The result returns to onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)                              // 最大图片选择数量 int
                .minSelectNum(1)                           // 最小选择数量 int
                .imageSpanCount(4)                        // 每行显示个数 int
                .selectionMode(2)                          // 选择模式
                .previewImage(true)                      // 是否可预览图片 true or false
                .previewVideo(false)                     // 是否可预览视频 true or false
                .enablePreviewAudio(false)               // 是否可播放音频 true or false
                .isCamera(true)                              // 是否显示拍照按钮 true or false
                .isZoomAnim(true)                            // 图片列表点击 缩放效果 默认true
                .enableCrop(false)                              // 是否裁剪 true or false
                .compress(true)                               // 是否压缩 true or false
                .synOrAsy(true)                         //同步true或异步false 压缩 默认同步
                .compressSavePath(getPath())        //压缩图片保存地址

                .glideOverride(160, 160)               // glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)                    // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)                    // 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)                              // 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)                  // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)                     // 是否圆形裁剪 true or false
                .showCropFrame(true)                      // 是否显示裁剪矩形 true or false
                .showCropGrid(true)                        // 是否显示裁剪矩形网格 true or false

                .openClickSound(false)                      // 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);


    }

    /**
     * Switches on resultCode first, so a cancelled pick is ignored; only request 188 with
     * RESULT_OK leads to an upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                //图片选择结果回调

                if (requestCode == 188) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Cleared before filling, so only the latest pick is uploaded.
                    mPath.clear();
                    for (LocalMedia localMedia : selectList) {
                        // Only the compressed path is used, which relies on compress(true) in
                        // selectImg.
                        Log.e("图片-----》", localMedia.getCompressPath());
                        mPath.add(localMedia.getCompressPath());
                    }
                    GetData();

                }
                break;
            default:
                break;

        }
    }

    /**
     * Files built from mPath for the upload; GetData and GetSaveData both clear it first.
     */
    List<File> fileList = new ArrayList<>();

    /**
     * Turns mPath into File objects, skipping any entry equal to "无", and uploads them with an
     * empty parameter map. Nothing is sent when no file remains, for example after an empty pick
     * or a list of only "无" entries.
     */
    private void GetData() {
        //new一个File类的集合,循环添加我们截取到的图片
        fileList.clear();
        Map<String, String> map = new HashMap<>();


        for (int i = 0; i < mPath.size(); i++) {
            if (!mPath.get(i).equals("无")) {
                fileList.add(new File(mPath.get(i)));
            }

        }

        if (fileList.size() == 0) {
            return;
        }

        mPresenter.getNextImageSend(map, fileList);
    }

    /**
     * Second step after the upload: sends the profile update. With Type "0" it sends HeadImageUrl
     * as the image field, and any other Type sends Name as nickName. The + "" turns a null into
     * the text "null" instead of throwing.
     */
    private void GetSaveData() {
        fileList.clear();
        Map<String, String> map = new HashMap<>();

        if (Type.equals("0")) {
            map.put("image", HeadImageUrl + "");

        } else {
            map.put("nickName", Name + "");
        }

        mPresenter.getUpdata(map);
    }

    String Name = "";
    /**
     * Selects which field GetSaveData sends; it starts as "0", the avatar case.
     */
    String Type = "0";
    boolean changerHead = false;

    /**
     * URL returned by the upload; it is set in GetSendImageSuc and written to preferences in
     * GetSaveSuc.
     */
    String HeadImageUrl = "";

    /**
     * 获取本地的地址并创建文件夹
     */
    private String getPath() {
        // 外部存储根目录下的图片文件夹
        String path = Environment.getExternalStorageDirectory() + "/smart_canteen/image/";
        // The path is returned whether mkdirs created the folder or it already existed.
        File file = new File(path);

        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    public void GetSendImageSuc(List<NextImageSendBean> nextImageSendBean) {
        // Only the first returned entry is read. Its URL is kept for the save step and shown in
        // the avatar view at once, before the save has finished.
        HeadImageUrl = nextImageSendBean.get(0).getUrl();
        GlideImageLoader.create(mCircleImageView).load(nextImageSendBean.get(0).getUrl(), new RequestOptions().disallowHardwareConfig().error(R.mipmap.coolman));
        // Chains the profile save, so GetSaveSuc or GetSaveFail follows.
        GetSaveData();
    }

    @Override
    public void GetSendImageFail(String mes) {
        ToastUitl.showLong(this, mes);
    }

    @Override
    public void GetUserInfoSuc(UserInfoBean userInfoBean) {
        // A null department name shows as the text "null" because of the + "".
        theWhereTextView.setText(userInfoBean.getDepartmentName() + "");
    }

    @Override
    public void GetUserInfoFail(String mes) {
        ToastUitl.showLong(this, mes);
    }

    @Override
    public void GetSaveSuc(UserInfoBean userInfoBean) {
        // The new URL is cached under LoginModel.IMAGE, the key initView reads, only after the
        // server confirms the save.
        ToastUitl.showShort(SettingActivity.this, "修改成功!");
        //修改一下本地的
        SharedPreferencesUtil.put(SettingActivity.this, LoginModel.IMAGE, HeadImageUrl);
    }

    @Override
    public void GetSaveFail(String mes) {
        ToastUitl.showLong(this, mes);
    }

    @Override
    public void showLoading(String title) {
        // promptDialog is inherited from BaseActivity.
        promptDialog.showLoading(title, true);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

}

/*
 * Shows a full-brightness QR page that is either a payment code or an entry/exit code, and handles
 * scanned codes. initView picks the starting mode from the "type" extra, raises window brightness
 * to full, and starts two clocks: a Timer that re-requests the current code about once a minute,
 * and a CountDownTimer chain that, after five seconds, queries the payment result about every 1.5
 * seconds. A scan result is kept in contents and sent to explainMsg; GetExDataSuc opens a dialog
 * whose confirm sends contents, plus an amount for types 2 and 3, to getLoginHome. onDestroy
 * restores brightness, stops both clocks and clears the static instance.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.dialog.CommDialog;
import com.alvinor.smart_canteen_use.dialog.HealthDialog;
import com.alvinor.smart_canteen_use.dialog.InputMoneyDialog;
import com.alvinor.smart_canteen_use.homepage.bean.ShowCodeMessageBean;
import com.alvinor.smart_canteen_use.mine.RechargeActivity;
import com.alvinor.smart_canteen_use.utils.QRCodeUtils;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.evtetix.wbw.base.util.SystemUtils;

import scan.ScanActivity;

public class Q_CodeActivity extends BaseActivity<Q_CodePresenter> implements Q_CodeView {


    /**
     * countDownTimer is the one-shot five-second delay; countDownTimers is the repeating
     * 1.5-second poll it starts; onDestroy cancels both.
     */
    CountDownTimer countDownTimer;
    CountDownTimer countDownTimers;
    @BindView(R.id.mPayMentImageView)
    ImageView mPayMentImageView;
    @BindView(R.id.titleShow)
    TextView titleShow;

    /**
     * Set at the end of initView, so it refers to the last instance that was initialised, until
     * that instance is destroyed.
     */
    public static Q_CodeActivity q_codeActivitys;

    /**
     * Fallback until initView reads the real system value; onDestroy puts this value back on the
     * window.
     */
    int systemLight = 125;//系统默认亮度
    /**
     * 0 means the payment code is shown, 1 the entry/exit code; CodeRush and the one-minute
     * refresh use it to decide which code to request.
     */
    int select = 0;
    /**
     * Seconds counter for countDown3; it starts at 1 and is reset to 1 after each refresh.
     */
    int timeOut = 1;

    /**
     * Created with the activity so countDown3 can schedule on it; once onDestroy cancels it, it
     * cannot schedule further tasks.
     */
    private Timer timer = new Timer();

    /**
     * Text of the last scanned code; set in onActivityResult and sent again by GetMoney.
     */
    String contents = "";

    String type = "";

    /**
     * Values of the "type" intent extra read in initView: "1" opens the entry/exit code, "2" goes
     * straight to scanning, and anything else, including "0", shows the payment code.
     */
    public static final String TYPE_GO = "1";

    public static final String TYPE_PAY = "0";

    public static final String TYPE_SCAN = "2";


    @Override
    public void initPresenter() {
        this.mPresenter = new Q_CodePresenter(this);
    }

    @OnClick({R.id.payCode, R.id.onHealthCode, R.id.CodeRush, R.id.goRestlt, R.id.ColoseNow, R.id.ScanCodeTextView})
    void Onclicks(View view) {
        // The tab buttons set select before requesting, so later refreshes keep following the
        // chosen code.
        switch (view.getId()) {
            case R.id.ScanCodeTextView:
                goScan();
                break;
            case R.id.payCode:
                select = 0;
                titleShow.setText("付款码");
                qrCodeGetPayQrCode();
                break;
            case R.id.onHealthCode:
                select = 1;
                titleShow.setText("出入码");
                getHealthQrCode();
                break;
            case R.id.CodeRush:
                if (select == 0) {
                    qrCodeGetPayQrCode();
                } else {
                    getHealthQrCode();
                }
                break;
            // Finishing after starting RechargeActivity removes this page from the back stack.
            case R.id.goRestlt:
                startActivity(RechargeActivity.class);
                finish();
                break;
            case R.id.ColoseNow:
                finish();
                break;

        }
    }

    private void goScan() {
        Bundle bundle = new Bundle();
        bundle.putString("mId", "0");
        // Request code 10086 is the only one onActivityResult handles.
        startActivityForResult(ScanActivity.class, bundle, 10086);
    }

    /**
     * Runs on the Timer's own background thread once a second, starting after one second. timeOut
     * goes from 1 to 60 in 59 ticks, so the current code is requested about every 59 seconds, then
     * the counter restarts at 1.
     */
    private void countDown3() {
        TimerTask task = new TimerTask() {
            public void run() {
                timeOut++;
                Log.e("whatShowMessage", timeOut + "");
                if (timeOut == 60) {
                    if (select == 0) {
                        qrCodeGetPayQrCode();
                    } else {
                        getHealthQrCode();
                    }
                    //每过1分钟刷一次
                    timeOut = 1;
                }
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    HealthDialog commDialog;

    /**
     * Fills and shows a HealthDialog for a code colour: 1 is green, 2 is yellow, and any other
     * value, such as 0 or 3, falls through to red.
     */
    public void showD(int type) {
        commDialog = new HealthDialog(this);
        ImageView codeImgeView = commDialog.findViewById(R.id.image_code);
        TextView codeColorTextView = commDialog.findViewById(R.id.text_code);
        if (type == 1) {
            codeColorTextView.setText("健康码绿码");
            codeColorTextView.setTextColor(getResources().getColor(R.color.view_color_00C023));
            codeImgeView.setImageDrawable(getResources().getDrawable(R.mipmap.lvma));
        } else if (type == 2) {
            codeColorTextView.setText("健康码黄码");
            codeColorTextView.setTextColor(getResources().getColor(R.color.view_color_F7BA2A));
            codeImgeView.setImageDrawable(getResources().getDrawable(R.mipmap.huangma));
        } else {
            codeColorTextView.setText("健康码红码");
            codeColorTextView.setTextColor(getResources().getColor(R.color.view_color_FD5451));
            codeImgeView.setImageDrawable(getResources().getDrawable(R.mipmap.hongma));
        }

        commDialog.show();
    }


    private void qrCodeGetPayQrCode() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mPresenter.qrCodeGetPayQrCode(mHashMap);
    }

    private void getHealthQrCode() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mPresenter.getHealthQrCode(mHashMap);
    }

    /**
     * Sends the given text as "content" to getLoginHome, with no amount.
     */
    private void GetData(String DataMessage) {
        Map<String, String> parms = new HashMap<>();
        parms.put("content", "" + DataMessage);
        mPresenter.getLoginHome(parms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("XXXXXXXXXXXXX", "XXXXXXXXX");
        // Only the scan request is handled, and only when the scanner reported RESULT_OK; contents
        // is then replaced by the "data_return" extra and passed on by ExData.
        if (requestCode == 10086) {
            if (requestCode == 10086 && resultCode == RESULT_OK) {
                super.onActivityResult(requestCode, resultCode, data);
                contents = data.getStringExtra("data_return");
                ExData();
                Log.e("XXXXXXXXXXXXX", "XXXXXXXXX" + contents);
            }
        }
    }

    /**
     * Sends the stored scan text as "content" to explainMsg.
     */
    private void ExData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("content", "" + contents);
        Log.e("XXXXXXXX", "-----" + contents.toString() + "WWWWWWWWWWWW" + type);

        mPresenter.explainMsg(parms);
    }


    @Override
    protected void onDestroy() {
        // Puts the window back to the brightness read in initView.
        super.onDestroy();
        setAppScreenBrightness(systemLight);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimers != null) {
            countDownTimers.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // The static reference is cleared only if no newer instance has replaced it.
        if (q_codeActivitys == this) {
            q_codeActivitys = null;
        }
    }


    private void TimerDown() {
        // One-shot five-second delay with empty ticks; when it finishes it only starts the poll
        // below.
        countDownTimer = new CountDownTimer(1000 * 5, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                TimerDowns();
            }
        };
        countDownTimer.start();
    }

    private void TimerDowns() {
        // 1500 ms total with a 1000 ms interval: onFinish fires about 1.5 s after start, queries
        // the payment result and restarts the same timer, so polling repeats until onDestroy
        // cancels it.
        countDownTimers = new CountDownTimer(1000 * 1 + 500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                qrCodeGetExplainResult();
                countDownTimers.start();
            }
        };
        countDownTimers.start();
    }

    /**
     * 查询支付结果
     */
    private void qrCodeGetExplainResult() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mPresenter.qrCodeGetExplainResult(mHashMap);
    }

    @Override
    public void initView() {
        promptDialog = new PromptDialog(this);
        // The "type" extra must be present, since getExtras() and getString() are used without
        // checks; its value chooses the starting mode described at TYPE_GO.
        if (getIntent().getExtras().getString("type").equals(TYPE_GO)) {
            select = 1;
            titleShow.setText("出入码");
            getHealthQrCode();
        } else if (getIntent().getExtras().getString("type").equals(TYPE_SCAN)) {
            goScan();
        } else {
            select = 0;
            titleShow.setText("付款码");
            qrCodeGetPayQrCode();
        }
        // The five-second delay and the minute refresh start for every type, including the scan
        // path.
        TimerDown();
        // Reads the system setting, not this window's value, so the window changes made afterwards
        // do not alter what onDestroy restores.
        systemLight = getScreenBrightness(this);//记录系统默认亮度
        setAppScreenBrightness(255);//设置当前最亮
        countDown3();
        q_codeActivitys = this;
    }

    /**
     * Settings.System.getInt returns 125 when the brightness setting is missing; the value uses
     * the 0 to 255 scale that setAppScreenBrightness expects.
     */
    private int getScreenBrightness(Context context) {//获取系统亮度
        int defVal = 125;
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, defVal);
    }

    private void setAppScreenBrightness(int value) {
        //application window change display parameters
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness takes a fraction from 0 to 1, so 255 maps to 1.0f and 125 to about
        // 0.49f.
        lp.screenBrightness = value / 255f;
        window.setAttributes(lp);
    }

    @Override
    public void GetLoginSuc(String msg) {
        CommDialog dialog = new CommDialog(this);
        dialog.setContentSizeRes(R.dimen.font_size_20sp);
        dialog.setCommTitle("提示！");
        dialog.setCommContent("" + msg);
        dialog.setCommAccptet("确定");
        dialog.setCommCancleShow(false);
        dialog.show();
        dialog.setOnGotoListener(() -> {
            dialog.dismiss();
        });
    }

    @Override
    public void GetLoginFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void getMemberInfoSuc(String msg) {
        ToastUitl.showShort(this, "刷新成功！");
        // Encodes the returned string into a 600 by 600 QR bitmap; a null bitmap shows the notdata
        // image instead.
        Bitmap mbitmap = QRCodeUtils.createQRCode("" + msg, 600, 600);
        if (mbitmap == null) {
            mPayMentImageView.setImageResource(R.mipmap.notdata);
        } else {
            mPayMentImageView.setImageBitmap(mbitmap);
        }
    }

    @Override
    public void getMemberInfoFail(String msg) {
        ToastUitl.showShort(this, msg + "！");
    }

    @Override
    public void GetExDataSuc(ShowCodeMessageBean bean) {
        GetDialog(bean);
    }

    //显示Dialog
    private void GetDialog(ShowCodeMessageBean DataBean) {

        // Types 2 and 3 show the amount field and require it before confirming; other types hide
        // it and confirm with no amount.
        InputMoneyDialog showDialogFirstLoginS = new InputMoneyDialog(this);
        TextView Title = showDialogFirstLoginS.findViewById(R.id.Title);
        TextView commdialog_tv_cancle = showDialogFirstLoginS.findViewById(R.id.commdialog_tv_cancle);
        TextView commdialog_tv_accpet = showDialogFirstLoginS.findViewById(R.id.commdialog_tv_accpet);
        EditText mNot_Get_Comment_Edits = showDialogFirstLoginS.findViewById(R.id.mNot_Get_Comment_Edits);
        if (DataBean.getType() == 2 || DataBean.getType() == 3) {
            mNot_Get_Comment_Edits.setVisibility(View.VISIBLE);
        } else {
            mNot_Get_Comment_Edits.setVisibility(View.GONE);
        }

        Title.setText("" + DataBean.getMsg());
        showDialogFirstLoginS.show();
        // The keyboard request is posted 100 ms later so it runs after show() has put the dialog
        // on screen.
        new Handler().postDelayed(() -> SystemUtils.showKeyboard(this, mNot_Get_Comment_Edits),
                100);
        commdialog_tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.hideKeyboard(Q_CodeActivity.this, mNot_Get_Comment_Edits);
                showDialogFirstLoginS.cancel();
            }
        });

        commdialog_tv_accpet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount for types 2 and 3 keeps the dialog open with a prompt instead of
                // sending.
                if ((DataBean.getType() == 2 || DataBean.getType() == 3) && StringUtils.isEmpty(mNot_Get_Comment_Edits.getText().toString())) {
                    ToastUitl.showShort(Q_CodeActivity.this, "请输入收款金额!");
                } else {
                    SystemUtils.hideKeyboard(Q_CodeActivity.this, mNot_Get_Comment_Edits);
                    showDialogFirstLoginS.cancel();
                    GetMoney("" + mNot_Get_Comment_Edits.getText().toString(), DataBean.getType());
                }
            }
        });
    }

    /**
     * @param Money 输入金额
     * @param Type  类型，2、3 时带上输入金额
     */
    private void GetMoney(String Money, int Type) {
        // The amount is added only for types 2 and 3; content is always the stored scan text from
        // contents.
        Map<String, String> parms = new HashMap<>();
        if (Type == 2 || Type == 3) {
            parms.put("amount", "" + Money);
        }
        parms.put("content", "" + contents.toString());
        Log.e("XXXXXXXX", Money + "-----" + contents.toString() + "WWWWWWWWWWWW" + type);
        mPresenter.getLoginHome(parms);
    }

    @Override
    public void GetExDataFail(String msg) {
        ToastUitl.showShort(this, msg + "!");
    }

    @Override
    public void GetStringDataSuc(String msg) {
        // An empty message shows no dialog.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWW" + msg);
        CommDialog dialog = new CommDialog(this);
        dialog.setContentSizeRes(R.dimen.font_size_20sp);
        dialog.setCommTitle("提示！");
        dialog.setCommContent("" + msg);
        dialog.setCommAccptet("确定");
        dialog.setCommCancleShow(false);
        dialog.show();
        dialog.setOnGotoListener(() -> {
            dialog.dismiss();
        });
    }

    @Override
    public void GetStringDataFail(String msg) {
        ToastUitl.showShort(this, "" + msg);
    }


    /**
     * No loading prompt is shown on this page, but stopLoading still dismisses the PromptDialog
     * created in initView.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.payment_code_layout;
    }


}

/*
 * Privacy-policy dialog sized to 90% of screen width and 75% of screen height. It loads the policy
 * page into a WebView and reports taps on the cancel and accept buttons to a single
 * OnActionListener. Neither button dismisses the dialog, so the listener must close it.
 */
package com.alvinor.smart_canteen_use.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.utils.TUtil;

public class PrivacyPolicyDialog extends Dialog {

    CheckBox checkBox;
    WebView webView;
    OnActionListener onActionListener;


    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.MyDialog);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_privacy_policy);//显示布局

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        // On a 1080 x 1920 screen this gives 972 x 1440 pixels; the int cast drops any fraction.
        lp.width = (int) (TUtil.getScreenWidth(context)*0.9f);//设置布局的宽为屏幕宽度的90%
        lp.height = (int) (TUtil.getScreenHeight(context)*0.75f);//设置高度
        this.getWindow().setAttributes(lp);
        // Overrides the setCancelable(true) above, so the back key cannot dismiss the dialog.
        setCancelable(false);

        webView=findViewById(R.id.webView);
        webView.loadUrl("https://h5.canteen.example/privacy/index.html");

        findViewById(R.id.commdialog_tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means a tap made before setOnActionListener is called does
                // nothing; the accept button below is guarded the same way.
                if (onActionListener != null) {
                    onActionListener.onCancelClicked();
                }
            }
        });

        findViewById(R.id.commdialog_tv_accpet).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onConfirmClicked();
            }
        });
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onCancelClicked();

        void onConfirmClicked();
    }
}

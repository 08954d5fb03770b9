/*
 * Screen-wide dialog in the MyDialog style that shows the health_code layout. It binds no views or
 * listeners, so any interaction is set up by the caller. It is marked not cancelable, and
 * cancel-on-outside-touch is enabled afterwards.
 */
package com.alvinor.smart_canteen_use.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.utils.TUtil;

public class HealthDialog extends Dialog {

    public HealthDialog(Context context) {
        super(context, R.style.MyDialog);

        this.setCancelable(false);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.health_code);//显示布局

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        lp.width = TUtil.getScreenWidth(context);//设置布局的宽为屏幕宽度
        this.getWindow().setAttributes(lp);
    }

}

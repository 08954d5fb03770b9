/*
 * Screen-wide dialog in the MyDialog style that shows the dialog_comment layout. The back key and
 * outside touches dismiss it. It binds no views or listeners, leaving that to the caller.
 */
package com.alvinor.smart_canteen_use.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.utils.TUtil;

public class EatCardDialog extends Dialog {

    public EatCardDialog(Context context) {
        super(context, R.style.MyDialog);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_comment);//显示布局

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        lp.width = TUtil.getScreenWidth(context);//设置布局的宽为屏幕宽度
        this.getWindow().setAttributes(lp);
    }

}

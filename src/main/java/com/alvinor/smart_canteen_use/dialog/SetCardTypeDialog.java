/*
 * Screen-wide dialog in the MyDialog style that only inflates dialog_set_card_type. It closes on
 * the back key or an outside touch. The caller must find and wire the layout's views itself.
 */
package com.alvinor.smart_canteen_use.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.utils.TUtil;

/**
 *@describe(描述)：选择卡類型
 */
public class SetCardTypeDialog extends Dialog {

    public SetCardTypeDialog(Context context) {
        super(context, R.style.MyDialog);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_set_card_type);//显示布局

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        lp.width = TUtil.getScreenWidth(context);//设置布局的宽为屏幕宽度
        this.getWindow().setAttributes(lp);
    }

}

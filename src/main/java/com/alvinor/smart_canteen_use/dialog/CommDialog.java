/*
 * Reusable confirm dialog: the constructor inflates view_commdialog at screen width and binds the
 * title, content, cancel and accept views. Callers then set texts, sizes and visibility and
 * register optional listeners. The title starts hidden and appears only after setShowTitle(true).
 * Either button first dismisses the dialog and then notifies its listener, if one is set. The back
 * key cancels the dialog, but outside touches do not.
 */
package com.alvinor.smart_canteen_use.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.utils.TUtil;

import net.evtetix.wbw.base.util.ViewUtils;

public class CommDialog extends Dialog implements View.OnClickListener {

    private TextView commdialog_tv_cancle;
    private TextView commdialog_tv_accpet;
    private View mCommdialog_line;
    private TextView commdialog_tv_title;
    private TextView commdialog_tv_content;

    //标题字体大小
    public void setTitleSizeRes(int resId){
        ViewUtils.setTextSizeRes(commdialog_tv_title, resId);
    }

    //内容字体大小
    public void setContentSizeRes(int resId){
        ViewUtils.setTextSizeRes(commdialog_tv_content,resId);
    }

    /**
     * Required to show any title at all, because initView hides it.
     */
    public void setShowTitle(boolean isShow){
        if (!isShow){
            commdialog_tv_title.setVisibility(View.GONE);
        }else{
            commdialog_tv_title.setVisibility(View.VISIBLE);
        }
    }
    //标题
    public void setCommTitle(String commTitle) {
        commdialog_tv_title.setText(commTitle);
    }
    //消息
    public void setCommContent(String commContent) {
        commdialog_tv_content.setText(commContent);
    }
    //取消
    public void setCommCancle(String commCancle) {
        commdialog_tv_cancle.setText(commCancle);
    }
    /**
     * Hides both the cancel button and its divider line. Passing true changes nothing, so this
     * method cannot show them again once they are hidden.
     */
    public void setCommCancleShow(boolean is){
        if(!is){
            commdialog_tv_cancle.setVisibility(View.GONE);
            mCommdialog_line.setVisibility(View.GONE);
        }
    }
    //接受
    public void setCommAccptet(String commAccptet) {
        commdialog_tv_accpet.setText(commAccptet);
    }

    public CommDialog(Context context) {
        super(context,R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_commdialog);


        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        lp.width = TUtil.getScreenWidth(context);//设置布局的宽为屏幕宽度

        this.getWindow().setAttributes(lp);

        // Must run after setContentView, because findViewById searches the inflated layout.
        initView();
    }

    private void initView() {
        commdialog_tv_title = findViewById(R.id.commdialog_tv_title);
        commdialog_tv_content = findViewById(R.id.commdialog_tv_content);
        commdialog_tv_cancle = findViewById(R.id.commdialog_tv_cancle);
        commdialog_tv_accpet = findViewById(R.id.commdialog_tv_accpet);
        mCommdialog_line = findViewById(R.id.mCommdialog_line);

        commdialog_tv_accpet.setOnClickListener(this);
        commdialog_tv_cancle.setOnClickListener(this);
        // 8 is View.GONE, so the title stays hidden until setShowTitle(true) is called.
        commdialog_tv_title.setVisibility(8);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatching, so a listener that opens another dialog or finishes the
        // activity runs after this one is gone.
        dismiss();
        switch (v.getId()){
            case R.id.commdialog_tv_accpet:
                if(onGotoListener!=null) onGotoListener.gotoMall();
                break;

            case R.id.commdialog_tv_cancle:
                if(onCancleListener!=null) onCancleListener.CancleMall();
                break;
        }
    }

    /**
     * Optional; with no listener set, the accept button only dismisses the dialog, and the cancel
     * listener below works the same way.
     */
    private CommDialog.OnGotoListener onGotoListener;
    public void setOnGotoListener(CommDialog.OnGotoListener onGotoListener) {
        this.onGotoListener = onGotoListener;
    }
    private CommDialog.OnCancleListener onCancleListener;

    public  void setOnCancleListener(CommDialog.OnCancleListener onCancleListener) {
        this.onCancleListener = onCancleListener;
    }
    public interface OnGotoListener{
        void gotoMall();
    }
    public interface  OnCancleListener{
        void  CancleMall();
    }


}

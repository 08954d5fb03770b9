/*
 * A confirmation dialog, three quarters of the screen wide, showing a Section of rows in a
 * SectionLayout above an OK button. Pressing OK dismisses it and then, if a listener is set, calls
 * it with which = -1, the value of DialogInterface.BUTTON_POSITIVE.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.widgets.Section;
import com.alvinor.smart_canteen_use.widgets.SectionLayout;
import com.jiarui.base.utils.TUtil;

public class ReserveDialog extends Dialog{

    SectionLayout sectionLayout;
    Button okBtn;
    Section section;
    DialogInterface.OnClickListener onClickListener;

    public ReserveDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public ReserveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ReserveDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Every constructor calls this, so the layout, the width and the button wiring are in place
     * before any setter runs.
     */
    private void init(){
        setContentView(R.layout.reserve_dialog_layout);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080*3/4
        // = 810 pixels.
        lp.width = TUtil.getScreenWidth(getContext()) * 3/4;
        getWindow().setAttributes(lp);

        sectionLayout = findViewById(R.id.section_layout);
        okBtn = findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, so the listener runs with the dialog already closing;
                // without a listener, OK only closes it.
                dismiss();
                if(onClickListener != null){
                    onClickListener.onClick(ReserveDialog.this, -1);
                }
            }
        });
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public void setSection(Section section){
        if(section != null){
            // A non-null section is given black_two resources before display; a null section is
            // passed to the layout unchanged.
            section.setRes(Section.resId(null,R.color.black_two));
        }
        this.section = section;
        sectionLayout.setSection(section);
    }

}

// Replacement for the jiarui base library's classic load-more footer: a plain text view.
package com.jiarui.base.smartrefres.footer;

import android.content.Context;
import android.widget.TextView;

import com.jiarui.base.smartrefres.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}

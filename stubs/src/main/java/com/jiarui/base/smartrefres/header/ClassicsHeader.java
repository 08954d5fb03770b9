// Replacement for the jiarui base library's classic refresh header: a plain text view.
package com.jiarui.base.smartrefres.header;

import android.content.Context;
import android.widget.TextView;

import com.jiarui.base.smartrefres.api.RefreshHeader;

import java.text.DateFormat;

public class ClassicsHeader extends TextView implements RefreshHeader {
    protected DateFormat timeFormat;

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        this.timeFormat = format;
        return this;
    }
}

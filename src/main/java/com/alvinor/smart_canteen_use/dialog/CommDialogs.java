/*
 * Subclass that adds nothing to CommDialog and behaves exactly like it.
 */
package com.alvinor.smart_canteen_use.dialog;

import android.content.Context;
import android.view.View;

public class CommDialogs extends CommDialog implements View.OnClickListener {
    public CommDialogs(Context context) {
        super(context);
    }

}

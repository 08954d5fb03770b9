// Replacement for the jiarui base library's status bar icon colour helper (API 23+ light status bar).
package com.jiarui.base.status;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class FlymeOSStatusBarFontUtils {

    /** dark true: dark icons on a light status bar. */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}

// Replacement for the jiarui base library's default footer factory.
package com.jiarui.base.smartrefres.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}

// Replacement for the jiarui base library's default header factory.
package com.jiarui.base.smartrefres.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

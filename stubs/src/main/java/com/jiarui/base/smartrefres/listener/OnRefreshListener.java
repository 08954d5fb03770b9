// Replacement for the jiarui base library's pull-to-refresh listener.
package com.jiarui.base.smartrefres.listener;

import com.jiarui.base.smartrefres.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}

// Replacement for the jiarui base library's refresh and load-more listener.
package com.jiarui.base.smartrefres.listener;

import com.jiarui.base.smartrefres.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}

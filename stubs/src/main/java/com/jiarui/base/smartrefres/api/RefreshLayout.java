// Replacement for the jiarui base library's refresh layout interface (SmartRefreshLayout 1.0 names).
package com.jiarui.base.smartrefres.api;

public interface RefreshLayout {

    /** Background colour of the indicator, then its arrow colours (colour resource ids). */
    void setPrimaryColorsId(int... colorIds);

    void finishRefresh(int delayed, boolean success);

    void finishLoadmore(int delayed, boolean success);
}

/*
 * View callback contract for a request that delivers one result or a failure message.
 */
package net.evtetix.wbw.base.mvp;

import com.jiarui.base.bases.BaseView;

public interface BaseDataView<Bean> extends BaseView {

    void onRequestSuccess(Bean data);

    void onRequestFailure(String msg);
}

// Replacement for the jiarui base library's view contract: the loading indicator.
package com.jiarui.base.bases;

public interface BaseView {

    void showLoading(String title);

    void stopLoading();
}

/*
 * Base activity for screens that get one data object through the view callbacks. Success and
 * failure both dismiss the shared loading dialog, and failure also shows its message as a short
 * toast.
 */
package net.evtetix.wbw.base;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import net.evtetix.wbw.base.mvp.BaseDataView;

public abstract class BaseActivityPlus<P extends BasePresenter<?, ?>, Bean> extends BaseActivity<P> implements BaseDataView<Bean> {

    /**
     * Shows the toast text and returns false when StringUtils reports msg as empty; otherwise
     * returns true. For example, checkToast("", "Enter a name") shows the toast and yields false.
     */
    protected boolean checkToast(String msg, String toast) {
        if (StringUtils.isEmpty(msg)) {
            ToastUitl.showShort(this, toast);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestSuccess(Bean data) {
        stopLoading();
    }

    @Override
    public void onRequestFailure(String s) {
        stopLoading();
        ToastUitl.showShort(this, s);
    }

    @Override
    public void showLoading(String s) {
        promptDialog.showLoading(s, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }
}

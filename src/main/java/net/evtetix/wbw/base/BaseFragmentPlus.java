/*
 * Base fragment that shows a loading dialog for its host activity, creating the dialog the first
 * time it is needed.
 */
package net.evtetix.wbw.base;

import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.bases.BaseView;
import com.jiarui.base.promptlibrary.PromptDialog;

public abstract class BaseFragmentPlus<P extends BasePresenter<?, ?>> extends BaseFragment<P> implements BaseView {

    public void showLoading() {
        showLoading("正在加载,请稍后...");
    }

    @Override
    public void showLoading(String msg) {
        // A detached fragment has no activity to attach a dialog to, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (null == promptDialog) {
            promptDialog = new PromptDialog(getActivity());
        }
        promptDialog.showLoading(msg, false);
    }

    @Override
    public void stopLoading() {
        // Skips dismissal when no dialog was ever created.
        if (null != promptDialog) {
            promptDialog.dismiss();
        }
    }
}

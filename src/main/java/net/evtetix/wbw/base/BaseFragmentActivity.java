package net.evtetix.wbw.base;

import android.support.v4.app.Fragment;

import com.jiarui.base.bases.BaseActivity;

/**
 * Activity that shows one fragment under a title. Subclasses may fill their fields in initView
 * before calling super, since createTitle and createFragment are read there.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    public abstract Fragment createFragment();

    public abstract String createTitle();

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle(createTitle());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.base_content, createFragment()).commit();
    }
}

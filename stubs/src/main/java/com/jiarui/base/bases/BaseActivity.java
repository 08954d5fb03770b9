// Replacement for the jiarui base library's activity: title bar drawn in code above the content
// of getLayoutId(), ButterKnife binding, presenter hook-up and the activity stack.
package com.jiarui.base.bases;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jiarui.base.promptlibrary.PromptDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    protected Context mContext;
    protected PromptDialog promptDialog;
    protected TextView tv_left;
    protected TextView tv_title;
    protected TextView tv_right;
    /** Hidden until setTitle is called: screens without a title (main, splash, login) draw their own top. */
    protected RelativeLayout titleBar;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(createContentView());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        promptDialog = new PromptDialog(this);
        initPresenter();
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initView();
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new RelativeLayout(this);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setVisibility(View.GONE);
        tv_left = addBarText("返回", RelativeLayout.ALIGN_PARENT_LEFT);
        tv_left.setOnClickListener(v -> clickToFinish());
        tv_title = addBarText("", RelativeLayout.CENTER_IN_PARENT);
        tv_title.setTextSize(18);
        tv_right = addBarText("", RelativeLayout.ALIGN_PARENT_RIGHT);
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        FrameLayout content = new FrameLayout(this);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        getLayoutInflater().inflate(getLayoutId(), content, true);
        return root;
    }

    private TextView addBarText(String text, int rule) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(0xff333333);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        titleBar.addView(tv, lp);
        return tv;
    }

    /** Writes the title bar and shows it. */
    public void setTitle(String title) {
        tv_title.setText(title);
        titleBar.setVisibility(View.VISIBLE);
    }

    /** The title bar's back control. */
    protected void clickToFinish() {
        finish();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intentFor(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intentFor(cls, bundle), requestCode);
    }

    private Intent intentFor(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /** There is no swipe-back gesture here, so there is nothing to turn off. */
    public void disableSwipeBack() {
    }

    /** Exit animation after finish(). */
    public void finishActivityAnim() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}

/*
 * Shows the member's meal coupons in a two-page ViewPager, with page 0 using status "1" and page 1
 * using status "2". Two header layouts switch pages when clicked and restyle themselves when a
 * page is selected. initView must run initContent first, so that each status is set on the
 * fragment instance the pager will actually show, whether that instance was restored from the
 * FragmentManager or newly created. The inner adapter reads the two lists built in initContent.
 */
package com.alvinor.smart_canteen_use.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MyCouponActivity extends BaseActivity {
    /**
     * Its size is what getCount returns, so it must stay the same length as tabFragments.
     */
    private List<String> tabIndicators;//TAB头部集合
    private List<Fragment> tabFragments;
    private ContentPagerAdapter contentAdapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    //餐券状态分类
    MyCouponFragment usableFragment = new MyCouponFragment();
    MyCouponFragment expiredFragment = new MyCouponFragment();


    @BindView(R.id.RelativeLayoutNot)
    RelativeLayout RelativeLayoutNot;
    @BindView(R.id.RelativeLayout)
    RelativeLayout RelativeLayout;
    @BindView(R.id.TextView_Show)
    TextView TextView_Show;
    @BindView(R.id.TextView_ShowNot)
    TextView TextView_ShowNot;
    @BindView(R.id.IsUpLine)
    View IsUpLine;
    @BindView(R.id.NotUpLine)
    View NotUpLine;

    /**
     * Clicking the first header shows page 0 and clicking the second shows page 1; the header
     * restyling then follows from onPageSelected.
     */
    @OnClick({R.id.RelativeLayout, R.id.RelativeLayoutNot
    })
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.RelativeLayout:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.RelativeLayoutNot:
                mViewPager.setCurrentItem(1);
                break;

        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        initContent();
        setTitle("餐券");
        // This runs after initContent so that "1" and "2" land on the instances held in
        // tabFragments rather than on discarded defaults.
        usableFragment.GetType("1");
        expiredFragment.GetType("2");
    }

    private void initContent() {
        usableFragment = restoredOr(0, usableFragment);
        expiredFragment = restoredOr(1, expiredFragment);
        tabIndicators = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // 为TAB赋值
        tabIndicators.add("可使用");
        tabIndicators.add("已过期");
        //为Fragment赋值
        tabFragments.add(usableFragment);
        tabFragments.add(expiredFragment);

        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());

        // A limit above the page count of two keeps both coupon pages attached, so showing one
        // page never tears down the other's view.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(contentAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets text size 17, colour black_three and its underline; the
                // other tab drops to size 14 and view_color_555555 with its underline hidden.
                if (position == 0) {
                    TextView_ShowNot.setTextSize(14);
                    TextView_ShowNot.setTextColor(getResources().getColor(R.color.view_color_555555));
                    NotUpLine.setVisibility(View.GONE);
                    IsUpLine.setVisibility(View.VISIBLE);
                    TextView_Show.setTextSize(17);
                    TextView_Show.setTextColor(getResources().getColor(R.color.black_three));
                } else if (position == 1) {
                    TextView_Show.setTextSize(14);
                    TextView_Show.setTextColor(getResources().getColor(R.color.view_color_555555));
                    IsUpLine.setVisibility(View.GONE);
                    NotUpLine.setVisibility(View.VISIBLE);
                    TextView_ShowNot.setTextSize(17);
                    TextView_ShowNot.setTextColor(getResources().getColor(R.color.black_three));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * FragmentPagerAdapter tags each fragment it adds as "android:switcher:<pagerId>:<position>",
     * so after recreation this finds the one already in the FragmentManager. A missing fragment,
     * or one of another type, yields the fallback.
     */
    private MyCouponFragment restoredOr(int position, MyCouponFragment fallback) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof MyCouponFragment ? (MyCouponFragment) f : fallback;
    }

    /**
     * 选项卡适配器
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for an item when no fragment with that position's tag exists
            // yet, which is why restoredOr must hand back the same instances.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }

    }

}

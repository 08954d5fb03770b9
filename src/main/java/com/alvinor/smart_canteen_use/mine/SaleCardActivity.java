/*
 * Shows three coupon lists in a ViewPager: usable, expired and the claim centre. Each list is a
 * SaleCardItemFragment that initView tells its type code: 1, 3 or 4. Tapping one of the three
 * header tabs switches the page. onPageSelected then restyles the headers: the selected tab's text
 * becomes size 17 in black_three with its underline shown, and the others become size 14 in
 * view_color_555555 with their underlines hidden. Fragments the FragmentManager already holds are
 * reused in place of the new instances.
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

public class SaleCardActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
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
    @BindView(R.id.RelativeLayoutClose)
    RelativeLayout RelativeLayoutClose;
    @BindView(R.id.TextView_ShowNotClose)
    TextView TextView_ShowNotClose;
    @BindView(R.id.NotUpLineClose)
    View NotUpLineClose;
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    private ContentPagerAdapter contentAdapter;
    /**
     * These starting instances are replaced in initContent when restored fragments exist.
     */
    SaleCardItemFragment usableFragment = new SaleCardItemFragment();
    SaleCardItemFragment expiredFragment = new SaleCardItemFragment();
    SaleCardItemFragment claimFragment = new SaleCardItemFragment();


    /**
     * Maps header taps to pages: RelativeLayoutNot opens page 1, RelativeLayout page 0 and
     * RelativeLayoutClose page 2. The header styling is changed in onPageSelected, not here.
     */
    @OnClick({R.id.RelativeLayoutNot, R.id.RelativeLayout,R.id.RelativeLayoutClose})
    void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.RelativeLayoutNot:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.RelativeLayout:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.RelativeLayoutClose:
                mViewPager.setCurrentItem(2);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_card;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        // initContent must run before the GetType calls, so that the type codes reach the
        // fragments actually placed in the pager, which may be restored ones.
        initContent();
        setTitle("优惠券");
        usableFragment.GetType("1");
        expiredFragment.GetType("3");
        claimFragment.GetType("4");
    }

    /***
     * 初始化内容
     */
    private void initContent() {
        // Positions 0, 1 and 2 must match the order in which the fragments are added to
        // tabFragments below.
        usableFragment = restoredOr(0, usableFragment);
        expiredFragment = restoredOr(1, expiredFragment);
        claimFragment = restoredOr(2, claimFragment);
        tabIndicators = new ArrayList<>();
        tabFragments = new ArrayList<>();
        tabIndicators.add("可使用");
        tabIndicators.add("已过期");
        tabIndicators.add("领券中心");
        tabFragments.add(usableFragment);
        tabFragments.add(expiredFragment);
        tabFragments.add(claimFragment);
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        // A limit of 4 for three pages keeps every page alive once it is created, so no list is
        // torn down while swiping.
        mViewPager.setOffscreenPageLimit(tabIndicators.size() + 1);
        mViewPager.setAdapter(contentAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch resets all three headers, so the styling depends only on the page
                // now selected and not on the previous one.
                if (position == 1) {
                    TextView_ShowNotClose.setTextSize(14);
                    TextView_Show.setTextSize(14);
                    TextView_ShowNotClose.setTextColor(getResources().getColor(R.color.view_color_555555));
                    TextView_Show.setTextColor(getResources().getColor(R.color.view_color_555555));
                    NotUpLineClose.setVisibility(View.GONE);
                    IsUpLine.setVisibility(View.GONE);
                    NotUpLine.setVisibility(View.VISIBLE);

                    TextView_ShowNot.setTextSize(17);
                    TextView_ShowNot.setTextColor(getResources().getColor(R.color.black_three));
                } else if (position == 0) {
                    TextView_ShowNotClose.setTextSize(14);
                    TextView_ShowNot.setTextSize(14);
                    TextView_ShowNotClose.setTextColor(getResources().getColor(R.color.view_color_555555));
                    TextView_ShowNot.setTextColor(getResources().getColor(R.color.view_color_555555));
                    NotUpLineClose.setVisibility(View.GONE);
                    NotUpLine.setVisibility(View.GONE);
                    IsUpLine.setVisibility(View.VISIBLE);

                    TextView_Show.setTextSize(17);
                    TextView_Show.setTextColor(getResources().getColor(R.color.black_three));
                }else if(position == 2) {
                    TextView_Show.setTextSize(14);
                    TextView_ShowNot.setTextSize(14);
                    TextView_Show.setTextColor(getResources().getColor(R.color.view_color_555555));
                    TextView_ShowNot.setTextColor(getResources().getColor(R.color.view_color_555555));
                    IsUpLine.setVisibility(View.GONE);
                    NotUpLine.setVisibility(View.GONE);
                    NotUpLineClose.setVisibility(View.VISIBLE);


                    TextView_ShowNotClose.setTextSize(17);
                    TextView_ShowNotClose.setTextColor(getResources().getColor(R.color.black_three));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * FragmentPagerAdapter tags each fragment it adds as "android:switcher:<pager id>:<position>",
     * since its item id defaults to the position. After the activity is recreated, the
     * FragmentManager may still hold those fragments, and returning them keeps these fields and
     * the pager on the same instances. fallback is returned when nothing, or a fragment of another
     * type, is stored under the tag.
     */
    private SaleCardItemFragment restoredOr(int position, SaleCardItemFragment fallback) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof SaleCardItemFragment ? (SaleCardItemFragment) f : fallback;
    }

    /***
     * ViewPager内容适配器
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter asks for an item only when the FragmentManager has no fragment for that
            // position, so prepared or restored instances are handed out as they are.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from tabIndicators, so tabIndicators and tabFragments must stay the
            // same length and in the same order.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
}

/*
 * Shows four order lists in a ViewPager under a hand-built header of four clickable cells, each
 * with a label and an underline. A tap on a cell selects its page, and a page change restyles the
 * header so that only the current cell is enlarged, darkened and underlined. Pages and titles come
 * from two parallel lists read by ContentPagerAdapter by position. reflex and the dp/px helpers
 * resize TabLayout tabs and convert units, and are not called from within this class.
 */
package com.alvinor.smart_canteen_use.order;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.jiarui.base.bases.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderFragmentOld extends BaseFragment {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Header cells. Onclicks maps them, in this order, to pages 0 through 3.
     */
    @BindView(R.id.RelativeLayout)
    RelativeLayout RelativeLayout;
    @BindView(R.id.RelativeLayoutNot)
    RelativeLayout RelativeLayoutNot;
    @BindView(R.id.RelativeLayoutClose)
    RelativeLayout RelativeLayoutClose;
    @BindView(R.id.RelativeLayoutOk)
    RelativeLayout RelativeLayoutOk;


    /**
     * The selected label is drawn at size 17 in black_three and the others at 14 in
     * view_color_555555.
     */
    @BindView(R.id.TextView_Show)
    TextView TextView_Show;                    //全部
    @BindView(R.id.TextView_ShowNot)
    TextView TextView_ShowNot;
    @BindView(R.id.TextView_ShowNotClose)
    TextView TextView_ShowNotClose;
    @BindView(R.id.TextView_ShowNotOk)
    TextView TextView_ShowNotOk;

    @BindView(R.id.IsUpLine)
    View IsUpLine;
    @BindView(R.id.NotUpLine)
    View NotUpLine;
    @BindView(R.id.NotUpLineClose)
    View NotUpLineClose;
    @BindView(R.id.NotUpLineOK)
    View NotUpLineOK;



    /**
     * Created at construction, so the same four instances are placed in tabFragments and receive
     * their type in initView.
     */
    OrderAllFragment OrderAllFragment1 = new OrderAllFragment();
    OrderAllFragment OrderAllFragment2 = new OrderAllFragment();
    OrderAllFragment OrderAllFragment3 = new OrderAllFragment();
    OrderAllFragment OrderAllFragment4 = new OrderAllFragment();


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Override
    public void initPresenter() {

    }


    @OnClick({R.id.RelativeLayout,R.id.RelativeLayoutNot,R.id.RelativeLayoutClose,R.id.RelativeLayoutOk})
    void Onclicks(View view){
        switch (view.getId()){
            case R.id.RelativeLayout:
                mViewPager.setCurrentItem( 0 );

                break;
            case R.id.RelativeLayoutNot:
                mViewPager.setCurrentItem( 1 );
                break;
            case R.id.RelativeLayoutClose:
                mViewPager.setCurrentItem( 2 );
                break;
            case R.id.RelativeLayoutOk:
                mViewPager.setCurrentItem( 3 );
                break;
        }
    }

    @Override
    public void initView() {
        initContent();
        // Types are assigned by position, pairing "" , "1", "3" and "4" with the four titles added
        // in initContent.
        OrderAllFragment1.GetType( "" );
        OrderAllFragment2.GetType( "1" );
        OrderAllFragment3.GetType( "3" );
        OrderAllFragment4.GetType( "4" );
    }
    private List<Fragment> tabFragments;
    private List<String> tabIndicators;
    private ContentPagerAdapter contentAdapter;
    /**
     * tabIndicators and tabFragments must stay the same length and order, because the adapter
     * takes its count from one and its pages from the other.
     */
    private void initContent() {
        tabIndicators = new ArrayList<>();

        tabIndicators.add("全部");
        tabIndicators.add("待付款");
        tabIndicators.add("待取货");
        tabIndicators.add("已完成");


        tabFragments = new ArrayList<>();

        tabFragments.add(OrderAllFragment1);
        tabFragments.add(OrderAllFragment2);
        tabFragments.add(OrderAllFragment3);
        tabFragments.add(OrderAllFragment4);


        contentAdapter = new ContentPagerAdapter(getChildFragmentManager());
        // A limit of 4 covers the three pages next to any selected page, so all four lists stay
        // alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(contentAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener
                () {

            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each branch sets all four labels and all four underlines, so the header look
                // depends only on the new position and not on the previous page.
                if(position==0){
                    TextView_ShowNotClose.setTextSize( 14);
                    TextView_ShowNot.setTextSize( 14 );
                    TextView_ShowNotClose.setTextColor(getResources().getColor(R.color.view_color_555555));
                    TextView_ShowNot.setTextColor( getResources().getColor( R.color.view_color_555555 ) );
                    NotUpLineClose.setVisibility( View.GONE );
                    NotUpLine.setVisibility( View.GONE );
                    IsUpLine.setVisibility( View.VISIBLE );
                    TextView_Show.setTextSize( 17 );
                    TextView_Show.setTextColor(getResources().getColor(R.color.black_three));


                    NotUpLineOK.setVisibility( View.GONE );
                    TextView_ShowNotOk.setTextSize( 14 );
                    TextView_ShowNotOk.setTextColor(getResources().getColor(R.color.view_color_555555));
                }else if(position==1){

                    TextView_ShowNotClose.setTextSize( 14);
                    TextView_Show.setTextSize( 14 );
                    TextView_ShowNotClose.setTextColor(getResources().getColor(R.color.view_color_555555));
                    TextView_Show.setTextColor( getResources().getColor( R.color.view_color_555555 ) );

                    NotUpLineClose.setVisibility( View.GONE );
                    IsUpLine.setVisibility( View.GONE );
                    NotUpLine.setVisibility( View.VISIBLE );
                    TextView_ShowNot.setTextSize( 17 );
                    TextView_ShowNot.setTextColor(getResources().getColor(R.color.black_three));

                    NotUpLineOK.setVisibility( View.GONE );
                    TextView_ShowNotOk.setTextSize( 14 );
                    TextView_ShowNotOk.setTextColor(getResources().getColor(R.color.view_color_555555));
                }else if(position==2){
                    TextView_Show.setTextSize( 14 );
                    TextView_ShowNot.setTextSize( 14 );
                    TextView_Show.setTextColor( getResources().getColor( R.color.view_color_555555 ) );
                    TextView_ShowNot.setTextColor( getResources().getColor( R.color.view_color_555555 ) );
                    IsUpLine.setVisibility( View.GONE );
                    NotUpLine.setVisibility( View.GONE );
                    NotUpLineClose.setVisibility( View.VISIBLE );
                    TextView_ShowNotClose.setTextSize( 17 );
                    TextView_ShowNotClose.setTextColor(getResources().getColor(R.color.black_three));



                    NotUpLineOK.setVisibility( View.GONE );
                    TextView_ShowNotOk.setTextSize( 14 );
                    TextView_ShowNotOk.setTextColor(getResources().getColor(R.color.view_color_555555));

                }else if(position==3){

                    // Page 3 highlights TextView_ShowNotOk and NotUpLineOK and resets the other
                    // three cells.
                    TextView_Show.setTextSize( 14 );
                    TextView_ShowNot.setTextSize( 14 );
                    TextView_Show.setTextColor( getResources().getColor( R.color.view_color_555555 ) );
                    TextView_ShowNot.setTextColor( getResources().getColor( R.color.view_color_555555 ) );
                    IsUpLine.setVisibility( View.GONE );
                    NotUpLine.setVisibility( View.GONE );
                    NotUpLineClose.setVisibility( View.GONE );

                    TextView_ShowNotClose.setTextSize( 14 );
                    TextView_ShowNotOk.setTextColor(getResources().getColor(R.color.black_three));
                    NotUpLineOK.setVisibility( View.VISIBLE );
                    TextView_ShowNotOk.setTextSize( 17 );
                    TextView_ShowNotClose.setTextColor(getResources().getColor(R.color.view_color_555555));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 设置tablayout指示器的宽度
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        // Posted to the view's queue, so the tab views exist before their sizes and margins are
        // changed.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // Converts 10 dp using the screen density. At density 2.0 this gives 20 px.
                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // Tab views expose their label only through the private mTextView field,
                        // so it is read by reflection. A tab class without that field throws
                        // NoSuchFieldException.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the label has not been laid out yet, so it is
                        // measured with an unspecified spec to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }


                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // The 25 is added as pixels to the converted dp value. At density 2.0 each
                        // side margin is 20 + 25 = 45 px.
                        params.leftMargin = dp10 + 25;
                        params.rightMargin = dp10 + 25;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // The try wraps the whole loop, so a failure on one tab skips every later tab;
                    // the error is only printed.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the title list while getItem reads the fragment list, so a
            // shorter fragment list would fail in getItem.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds the truncating cast for positive input. For example, 10 dp at
        // density 1.5 gives 15.5, which becomes 15 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 46 px at density 3.0 gives about 15.83, which
        // becomes 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}

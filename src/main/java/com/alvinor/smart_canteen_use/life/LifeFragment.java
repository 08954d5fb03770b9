/*
 * Builds a Life screen whose tabs come from a server category list. initView registers with
 * EventBus and asks LifePresenter for the categories. GetLoginSuc keeps the usable entries and
 * calls initContent, which creates one fragment per entry and wires a horizontal tab strip to a
 * ViewPager. The strip and the pager stay in step through the shared thePosition index. tagList
 * holds a tag string at each tab index, so a cached tag or a LifeFragmentEvent can jump to a tab
 * by name.
 */
package com.alvinor.smart_canteen_use.life;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.eventbus.LifeFragmentEvent;
import com.alvinor.smart_canteen_use.life.bean.LiftBean;
import com.alvinor.smart_canteen_use.utils.CacheHelper;
import com.jiarui.base.bases.BaseFragment;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeFragment extends BaseFragment<LifePresenter> implements LifeView {
    /**
     * Cache key for a tag that initContent reads through CacheHelper.getRemove to choose the tab
     * shown first.
     */
    public static final String CACHE_KEY_TAG="com.alvinor.smart_canteen_use.life.LifeFragment";
    /**
     * tagList never receives this empty tag, so looking it up gives -1 and the current tab stays
     * selected.
     */
    public static final String TAG_NONE="";
    public static final String TAG_TAKEAWAY="takeaway";//外卖
    public static final String TAG_FRESH="fresh";//生鲜
    public static final String TAG_SUPERMARKET="supermarket";//超市
    public static final String TAG_MALL="mall";//商城
    public static final String TAG_GROUP="group";//团购

    @BindView(R.id.mRecyclerViewShow)
    RecyclerView mRecyclerViewShow;
    @BindView(R.id.mViewPagers)
    ViewPager mViewPagers;
    private List<Fragment> tabFragments;
    private List<String> tabIndicators;
    private ContentPagerAdapter contentAdapter;
    BaseRecyclerAdapter<LiftBean> baseRecyclerAdapter;
    /**
     * The adapter is given this same list, so clearing or refilling it changes what the strip
     * shows.
     */
    List<LiftBean> dataList = new ArrayList<>();
    /**
     * Parallel to tabFragments: the tag at index i names the fragment at index i.
     */
    List<String> tagList = new ArrayList<>();
    /**
     * Index of the highlighted tab. Both strip clicks and pager swipes write it.
     */
    int thePosition = 0;

    LifeOutBuyFragment lifeOutBuyFragment;
    SupmarketEasyFragment supmarketEasyFragment;
    /**
     * The three SupmarketEasyFragment instances differ only by the type string set in initContent:
     * "3", "4" and "5", which match categories 3, 4 and 5.
     */
    SupmarketEasyFragment supmarketEasyFragment1;
    SupmarketEasyFragment supmarketEasyFragment2;
    GroupBuyFragment groupBuyFragment;
    Properties prop;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_life;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LifePresenter(this);
    }

    @Override
    protected void initView(){
        prop =new Properties();
        // Registration here is paired with the unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        // The request is sent with an empty map. Tabs are built only after the presenter calls
        // GetLoginSuc.
        GetData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void GetData() {
        Map<String, String> map = new HashMap<>();
        mPresenter.getLoginHome(map);
    }

    private void initRecyclerView() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<LiftBean>(mActivity, dataList, R.layout.activity_layout_tab_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, LiftBean item, final int position, boolean isScrolling) {
                String name = item.getName();

                if (thePosition == position) {
                    View IsUpLine = holder.getView(R.id.IsUpLine);
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) IsUpLine.getLayoutParams();
                    // The underline width is 52 per character of the name, so a two-character name
                    // gives 104.
                    mParams.width = name.length() * 52;

                    IsUpLine.setLayoutParams(mParams);
                    holder.getView(R.id.RelativeLayout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.RelativeLayoutNot).setVisibility(View.GONE);
                    holder.setText(R.id.TextView_Show, name);
                } else {
                    holder.getView(R.id.RelativeLayout).setVisibility(View.GONE);
                    holder.getView(R.id.RelativeLayoutNot).setVisibility(View.VISIBLE);
                    holder.setText(R.id.TextView_ShowNot, name);
                }
                // Only the unselected layout gets a click listener. A click records the position,
                // redraws the strip so the highlight moves, and turns the pager to the same index.
                holder.getView(R.id.RelativeLayoutNot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thePosition = position;
                        notifyDataSetChanged();
                        mViewPagers.setCurrentItem(thePosition);

                    }
                });
            }
        };

        mRecyclerViewShow.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewShow.setAdapter(baseRecyclerAdapter);
    }

    private void initContent() {
        lifeOutBuyFragment = new LifeOutBuyFragment();
        supmarketEasyFragment = new SupmarketEasyFragment();
        supmarketEasyFragment1 = new SupmarketEasyFragment();
        supmarketEasyFragment2 = new SupmarketEasyFragment();
        groupBuyFragment = new GroupBuyFragment();
        supmarketEasyFragment.GetType("3");
        supmarketEasyFragment1.GetType("4");
        supmarketEasyFragment2.GetType("5");
        initRecyclerView();
        tabIndicators = new ArrayList<>();
        tabFragments = new ArrayList<>();
        tagList.clear();

        // The name is added before the switch, so each entry must hit a case for tabIndicators and
        // tabFragments to stay the same length. GetLoginSuc's filter to categories 2 through 6
        // makes this hold, and getItem and getCount depend on it.
        for (LiftBean partBean : dataList) {
            tabIndicators.add(partBean.getName());
            switch (partBean.getCategory()) {
                case 2:
                    tabFragments.add(lifeOutBuyFragment);
                    tagList.add(TAG_TAKEAWAY);
                    break;
                case 3:
                    tabFragments.add(supmarketEasyFragment);
                    tagList.add(TAG_SUPERMARKET);
                    break;
                case 4:
                    tabFragments.add(supmarketEasyFragment1);
                    tagList.add(TAG_FRESH);
                    break;
                case 5:
                    tabFragments.add(supmarketEasyFragment2);
                    tagList.add(TAG_MALL);
                    break;
                case 6:
                    // Category 6 also sends a custom statistics event, every time initContent
                    // runs.
                    prop.setProperty("name", "团购");
                    StatService.trackCustomKVEvent(mActivity, "24", prop);
                    tabFragments.add(groupBuyFragment);
                    tagList.add(TAG_GROUP);
                    break;
            }
        }
        contentAdapter = new ContentPagerAdapter(getChildFragmentManager());

        // 所有页面都保持加载
        mViewPagers.setOffscreenPageLimit(tabFragments.size());
        mViewPagers.setAdapter(contentAdapter);
        // 滑动点击事件
        mViewPagers.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the strip in step by storing the new page index and redrawing the
                // strip.
                thePosition = position;
                baseRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // If no tag is cached, the default is null. tagList contains no null, so the lookup gives
        // -1 and the first page stays current. A matching tag opens its tab without animation.
        int tabPosition = indexOfTag(CacheHelper.getRemove(CACHE_KEY_TAG, null));
        if (tabPosition >= 0) {
            mViewPagers.setCurrentItem(tabPosition, false);
        }
    }

    @Override
    public void GetLoginSuc(List<LiftBean> result) {
        // The list is emptied first, so a repeated callback rebuilds the tabs from fresh data
        // instead of appending to the old ones.
        dataList.clear();
        // Only entries with status 1 and a category of 2 to 6 become tabs. Everything else is
        // dropped before initContent rebuilds the pager.
        for (LiftBean bean : result) {
            if (bean.getStatus() == 1 && bean.getCategory() >= 2 && bean.getCategory() <= 6)
                dataList.add(bean);

        }
        initContent();
    }

    @Override
    public void GetLoginFail(String msg) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    private int indexOfTag(String tag) {
        return tagList.indexOf(tag);
    }
    /**
     * Unknown tags are ignored. A known tag updates thePosition even if the pager is not bound
     * yet, and moves the pager only when it is bound.
     */
    private void showFragment(String tag) {
        int tabPosition = indexOfTag(tag);
        if (tabPosition >= 0) {
            thePosition = tabPosition;
            if (mViewPagers != null) {
                mViewPagers.setCurrentItem(tabPosition);
            }
        }
    }

    /**
     * Delivered on the main thread because showFragment changes the ViewPager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LifeFragmentEvent eventBean) {
        showFragment(eventBean.getTag());
    }


    /**
     * Reads the fragment's lists on each call rather than copying them, with the page count taken
     * from tabIndicators.
     */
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
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }

    }
}

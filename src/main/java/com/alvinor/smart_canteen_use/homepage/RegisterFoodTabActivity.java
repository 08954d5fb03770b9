/*
 * Shows a vertical list of open canteens beside a content area that holds one page fragment per
 * canteen. initView builds the row adapter and then asks the presenter for canteens with isOpen=1.
 * The presenter answers through GetWalletRecordSuc, which fills the row list, the title list and
 * the fragment list in step, reusing any fragment a restored fragment manager already holds under
 * that canteen's id tag. thePosition is shared by the rows, which mark the selected one, and by
 * updateContent, which shows that canteen's fragment. A row click sets thePosition, redraws the
 * rows and swaps the visible fragment by hide and show.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.homepage.bean.CanteenBean;
import com.jiarui.base.bases.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import net.evtetix.wbw.base.widget.VerticalTabAdapter;

public class RegisterFoodTabActivity extends BaseActivity<RegisterFoodTabPresenter> implements RegisterFoodTabView {

    RecyclerView mRecyclerViewShow;
    ViewPager mViewPagers;
    /**
     * Canteens in the order the server returned them. The row adapter holds this same list object,
     * so it is filled in place and never replaced.
     */
    List<CanteenBean> stringList;
    BaseRecyclerAdapter<CanteenBean> baseRecyclerAdapter;
    RegisterFoodActivity registerFoodActivity;

    /**
     * Selected index into stringList, tabIndicators and tabFragments, which line up index by
     * index. It starts at the first canteen.
     */
    int thePosition=0;
    /**
     * Fragment now on screen. The next switch hides it; after a restore it is taken from the
     * visible restored fragment.
     */
    Fragment lastFragment;

    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    private ContentPagerAdapter contentAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_tab;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterFoodTabPresenter(this);
    }

    @Override
    public void initView() {
        // The lists are created before initRecyclerView2 because the adapter keeps a reference to
        // stringList.
        stringList = new ArrayList<>();
        tabIndicators = new ArrayList<>();
        tabFragments = new ArrayList<>();
        setTitle("订餐");
        initRecyclerView2();
        // Requested only after the adapter exists, because the success callback calls
        // notifyDataSetChanged on it.
        GetData();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void GetWalletInfoSuc(String record) {

    }

    @Override
    public void GetWalletInfoFail(String msg) {

    }

    @Override
    public void GetWalletRecordSuc(List<CanteenBean> record) {

        // Each response is appended, so a repeated response would list its canteens twice.
        stringList.addAll(record);
        baseRecyclerAdapter.notifyDataSetChanged();
        for (int i = 0; i <record.size() ; i++) {
            tabIndicators.add(record.get(i).getName());
            // After a restore the system has already put back the pages, found by their tag.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("" + record.get(i).getId());
            // Only a restored fragment that is still visible becomes lastFragment, so
            // updateContent hides it before showing the selected one.
            if (restored != null && !restored.isHidden()) {
                lastFragment = restored;
            }
            // A new fragment is built with the canteen id only when the manager holds none under
            // that id's tag.
            tabFragments.add(restored != null ? restored : new RegisterFoodActivity(record.get(i).getId()));
        }
        // Shows the page at thePosition, which is 0 on first load.
        updateContent();
    }

    @Override
    public void GetWalletRecordFail(String msg) {

    }

    private void GetData() {
        Map<String, String> map = new HashMap<>();
        // The only request parameter, asking for open canteens.
        map.put("isOpen", "1");
        mPresenter.requestGetRecord(map);
    }

    /**
     * Sets up a pager over the same fragments, with the offscreen limit equal to the canteen count
     * so every page stays alive. Swiping updates thePosition and redraws the rows.
     */
    private void initContent() {
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mViewPagers.setOffscreenPageLimit(stringList.size());
        mViewPagers.setAdapter(contentAdapter);
        mViewPagers.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                thePosition=position;
                baseRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRecyclerView2() {

        baseRecyclerAdapter = new VerticalTabAdapter<CanteenBean>(this, stringList, R.layout.common_vertical_tab_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, CanteenBean itemData, final int position, boolean isScrolling) {
                // Passes the row position and the selected index so the adapter can style the
                // selected row.
                configSelected(holder, position, thePosition);

                holder.setText(R.id.title_tv, itemData.getName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row is redrawn so the old selection loses its mark, and then the
                        // fragment is switched to the clicked canteen.
                        thePosition = position;
                        notifyDataSetChanged();
                        updateContent();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewShow.setLayoutManager(linearLayoutManager);
        mRecyclerViewShow.setAdapter(baseRecyclerAdapter);



    }

    private void initRecyclerView() {

    }
    /**
     * Pages come from tabFragments, while the count and titles come from tabIndicators, so both
     * lists must grow together.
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
    /**
     * Adds every fragment to content_layout in one transaction, without tags.
     */
    private void initContent2() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : tabFragments) {
            fragmentTransaction.add(R.id.content_layout, fragment);
        }
        fragmentTransaction.commit();
    }

    private void updateContent() {
        // With no data yet, there is nothing to show, and the get at thePosition below would fail.
        if (tabFragments.isEmpty()) {
            return;
        }
        // 显示当前选中的Fragment
        Fragment fragment = tabFragments.get(thePosition);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        //利用add和show、hide方法来控制Fragment的显示与隐藏
        if (lastFragment != null) {
            // If lastFragment is the same as the selected fragment, it is hidden and then shown
            // again in the same transaction.
            fragmentTransaction.hide(lastFragment);
        }

        // On first display the fragment is added with the canteen id as its tag, for example id 3
        // gives "3". GetWalletRecordSuc looks fragments up by this tag after a restore.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.content_layout, fragment, "" + stringList.get(thePosition).getId());
        }else{
            fragmentTransaction.show(fragment);
        }
        // Allows the switch even after the activity state is saved. In that case the change may be
        // lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        lastFragment = fragment;
    }
}

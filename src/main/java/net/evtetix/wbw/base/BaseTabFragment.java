/*
 * Links a tab strip and a ViewPager so that tapping tab i and swiping to page i select each other.
 * initView looks up both views, fills the tabs from createTabs and the pages from createFragments,
 * and installs listeners in both directions; show is the one entry that moves both together.
 */
package net.evtetix.wbw.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jiarui.base.bases.BaseFragment;

import java.util.Arrays;

import net.evtetix.wbw.base.widget.TabLayout;

/**
 * Tab strip over a ViewPager: tab i shows fragment i. A layout of its own must hold the ids
 * base_tab_layout and base_view_pager.
 */
public abstract class BaseTabFragment extends BaseFragment {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    protected abstract String[] createTabs();

    protected abstract Fragment[] createFragments();

    @Override
    protected int getLayoutResource() {
        return R.layout.base_fragment_tab;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Subclasses may override this to style the strip, but it runs before the pager has its
     * adapter.
     */
    protected void initTabs(TabLayout tabLayout) {
        tabLayout.setTitles(Arrays.asList(createTabs()));
        tabLayout.setOnTabSelectedListener(this::show);
    }

    @Override
    protected void initView() {
        tabLayout = rootView.findViewById(R.id.base_tab_layout);
        viewPager = rootView.findViewById(R.id.base_view_pager);
        initTabs(tabLayout);
        // The fragments are created once per initView and held by the adapter; the tab order must
        // match this array's order.
        final Fragment[] fragments = createFragments();
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                tabLayout.setSelect(i);
            }
        });
    }

    public void show(int i) {
        viewPager.setCurrentItem(i);
        tabLayout.setSelect(i);
    }
}

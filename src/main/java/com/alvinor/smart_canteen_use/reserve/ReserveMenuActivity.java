/*
 * Shows the week's dishes as seven tabs, one per day. Each tab holds a ReserveMenuFragment that
 * receives its day number through the "week" argument.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alvinor.smart_canteen_use.application.MyApp;

import java.util.ArrayList;
import java.util.List;

import net.evtetix.wbw.base.BaseFragmentActivity;
import net.evtetix.wbw.base.BaseTabFragment;
import net.evtetix.wbw.base.widget.TabLayout;

public class ReserveMenuActivity extends BaseFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new MenuFragment();
    }

    @Override
    public String createTitle() {
        return "查看本周菜品";
    }

    public static class MenuFragment extends BaseTabFragment {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        @Override
        protected void initTabs(TabLayout tabLayout) {
            super.initTabs(tabLayout);
            tabLayout.setMode(1);
        }

        @Override
        protected void initView() {
            // i runs from 1 to 7, so the "week" argument is "1" to "7". The tab title is
            // MyApp.weeks2 at i modulo the length of MyApp.weeks, so if weeks has seven entries,
            // day 7 reads index 0.
            for (int i = 1; i <= 7; i++) {
                titles.add(MyApp.weeks2[i % MyApp.weeks.length]);
                ReserveMenuFragment fragment = new ReserveMenuFragment();
                Bundle bundle = new Bundle();
                bundle.putString("week", "" + i);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            // Both lists are filled before super.initView(), because createTabs and
            // createFragments copy whatever the lists hold when they are called. The lists are
            // never cleared, so a second initView on the same instance would append seven more
            // entries.
            super.initView();
        }

        @Override
        protected String[] createTabs() {
            return titles.toArray(new String[0]);
        }

        @Override
        protected Fragment[] createFragments() {
            return fragmentList.toArray(new Fragment[0]);
        }
    }

}

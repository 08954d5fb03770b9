/*
 * Robolectric tests of two base widgets. The first checks that BaseRecyclerAdapter binds each item
 * through its convert hook and reports the position of a tapped row. The second checks that
 * BaseTabFragment keeps its ViewPager in step with its tabs. Each test sets up a bare
 * FragmentActivity and attaches the widget. It then forces layout or idles the main looper so that
 * the views exist before any assertion.
 */
package net.evtetix.wbw.base;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {

    /**
     * A minimal concrete tab fragment: three titled tabs, each backed by an empty Fragment, so the
     * pager should report three pages.
     */
    public static class Tabs extends BaseTabFragment {
        @Override
        protected String[] createTabs() {
            return new String[]{"一", "二", "三"};
        }

        @Override
        protected Fragment[] createFragments() {
            return new Fragment[]{new Fragment(), new Fragment(), new Fragment()};
        }
    }

    @Test
    public void adapterConvertsEachItemAndReportsTheTappedPosition() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<Integer> clicked = new ArrayList<>();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity, Arrays.asList("a", "b"), R.layout.common_tab_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                // Appends the position so the test can tell which row bound which item; the second
                // row shows "b1".
                holder.setText(R.id.TextView_Show, item + position);
            }
        };
        // Records the adapter position passed to the listener, which should be 1 after the second
        // row is clicked.
        adapter.setOnItemClickListener((parent, view, position) -> clicked.add(position));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        // Measuring and laying out by hand makes the RecyclerView create its rows now, so
        // getChildAt(1) exists and is the second item.
        list.measure(400, 800);
        list.layout(0, 0, 400, 800);
        assertEquals("b1", ((TextView) list.getChildAt(1).findViewById(R.id.TextView_Show)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void tabFragmentKeepsTabAndPageTogether() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Tabs tabs = new Tabs();
        // commitNow adds the fragment synchronously, and idling the main looper runs any posted
        // work, so the pager is ready before show is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        ShadowLooper.idleMainLooper();
        // show picks a tab by index, and the pager must move to the same page. Setting the pager
        // directly must also stick.
        tabs.show(2);
        assertEquals(2, tabs.viewPager.getCurrentItem());
        tabs.viewPager.setCurrentItem(1);
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertEquals(3, tabs.viewPager.getAdapter().getCount());
    }
}

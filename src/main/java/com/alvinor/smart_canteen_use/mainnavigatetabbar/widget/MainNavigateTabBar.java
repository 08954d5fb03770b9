/*
 * Builds its tabs in code: addTab makes an icon and label view for each fragment, and taps,
 * setDefaultSelectedTab and setCurrentSelectedTab all go through select. select swaps the shown
 * fragment with one FragmentTransaction and recolors the two tabs involved, and mCurrent records
 * the tab whose fragment is showing. show repaints a tab from its TabParam and the two color
 * fields. The context must be a FragmentActivity, and tabs must be added before any index-based
 * selection.
 */
package com.alvinor.smart_canteen_use.mainnavigatetabbar.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of the main screen. Each tab shows its fragment in the activity's
 * R.id.main_container; a tab without a fragment only reports the tap.
 */
public class MainNavigateTabBar extends LinearLayout {

    /**
     * Tabs in the order added; each holder's tabIndex equals its position here.
     */
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private int mSelectedTextColor = Color.BLUE;
    private int mTextColor = Color.GRAY;
    /**
     * Only ever set to a holder with a non-null fragment, so hiding mCurrent.fragment never
     * receives null.
     */
    private ViewHolder mCurrent;
    private OnTabSelectedListener mListener;

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(Fragment fragment, TabParam param) {
        final ViewHolder holder = new ViewHolder();
        // Read before the add below, so the first tab gets 0, the second 1 and so on.
        holder.tabIndex = mHolders.size();
        holder.fragment = fragment;
        holder.param = param;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // 24dp in pixels, truncated: density 2.0 gives 48 and density 1.5 gives 36.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        holder.icon = new ImageView(getContext());
        tab.addView(holder.icon, new LayoutParams(size, size));
        holder.title = new TextView(getContext());
        holder.title.setText(param.title);
        tab.addView(holder.title);
        // The lambda captures this holder, so each tab selects its own entry.
        tab.setOnClickListener(v -> select(holder));
        // Width 0 with weight 1 splits the bar evenly; four tabs on a 1080px bar get 270px each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mHolders.add(holder);
        // New tabs start unselected; no fragment is shown until a selection is made.
        show(holder, false);
    }

    /**
     * Does not repaint; the new color appears on the next repaint of the current tab, such as a
     * selection or setTabTextColor.
     */
    public void setSelectedTabTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setTabTextColor(int color) {
        mTextColor = color;
        // Repaints every tab so the new color applies at once, keeping the current tab in the
        // selected color.
        for (ViewHolder holder : mHolders) {
            show(holder, holder == mCurrent);
        }
    }

    /**
     * Goes through select, so the listener fires as for a tap; an index outside 0 to tab count
     * minus 1 throws IndexOutOfBoundsException.
     */
    public void setDefaultSelectedTab(int index) {
        select(mHolders.get(index));
    }

    /**
     * Same path as setDefaultSelectedTab, with the same index rule.
     */
    public void setCurrentSelectedTab(int index) {
        select(mHolders.get(index));
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    private void select(ViewHolder holder) {
        // A re-tap of the current tab also skips the swap, so no empty transaction is committed;
        // the listener below still runs.
        if (holder.fragment != null && holder != mCurrent) {
            // A context that is not a FragmentActivity makes this cast throw ClassCastException.
            FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
            if (mCurrent != null) {
                transaction.hide(mCurrent.fragment);
                show(mCurrent, false);
            }
            // A fragment is added to R.id.main_container only on its first selection; later
            // selections show and hide it, so this class never recreates it.
            if (holder.fragment.isAdded()) {
                transaction.show(holder.fragment);
            } else {
                transaction.add(R.id.main_container, holder.fragment);
            }
            // Lets a selection after onSaveInstanceState go through instead of throwing, at the
            // cost that the change may be lost on restore.
            transaction.commitAllowingStateLoss();
            // Set after the hide above, so that hide acted on the previous tab.
            mCurrent = holder;
            show(holder, true);
        }
        if (mListener != null) {
            mListener.onTabSelected(holder);
        }
    }

    /**
     * Picks the icon and the text color from the tab's TabParam and the bar's current colors; the
     * flag is the only input that varies.
     */
    private void show(ViewHolder holder, boolean selected) {
        holder.icon.setImageResource(selected ? holder.param.selectedIconRes : holder.param.iconRes);
        holder.title.setTextColor(selected ? mSelectedTextColor : mTextColor);
    }

    /**
     * Called on every select, including repeat taps and tabs without a fragment.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    /**
     * Per-tab state; only tabIndex is public, the rest is package-private.
     */
    public static class ViewHolder {
        public int tabIndex;
        Fragment fragment;
        TabParam param;
        ImageView icon;
        TextView title;
    }

    /**
     * Icon resources for the normal and selected states plus the label text, fixed at
     * construction.
     */
    public static class TabParam {
        final int iconRes;
        final int selectedIconRes;
        final String title;

        public TabParam(int iconRes, int selectedIconRes, String title) {
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.title = title;
        }
    }
}

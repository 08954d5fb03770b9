/*
 * Reuses the canteen list, and on a tap opens the praise screen for the tapped canteen alone.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;

import com.alvinor.smart_canteen_use.reserve.bean.Canteen;

import java.util.ArrayList;
import java.util.Arrays;

public class ReserveLikeCanteenListFragment extends ReserveCanteenListFragment {

    @Override
    public void onItemClick(Canteen entry, int position) {
        Bundle bundle = new Bundle();
        // The id is turned into text and wrapped in an ArrayList because putStringArrayList
        // accepts only that type. The list always holds exactly one id.
        ArrayList<String> canteenIds = new ArrayList<>(Arrays.asList(entry.getId()+""));
        bundle.putStringArrayList("canteenIds", canteenIds);
        startActivity(ReservePraiseActivity.class, bundle);
    }
}

/*
 * Hosts the room-reservation canteen picker as a single fragment; createFragment builds it once
 * and returns the same instance on later calls.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import net.evtetix.wbw.base.BaseFragmentActivity;

public class ReserveRoomActivity extends BaseFragmentActivity {

    Fragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment createFragment() {
        if (fragment == null) {
            fragment = new ReserveRoomCanteenListFragment();
        }
        return fragment;
    }

    @Override
    public String createTitle() {
        return "选择食堂";
    }
}

/*
 * Handles a tap on a canteen in the inherited canteen list by showing a toast and opening
 * ReserveBuffetOrderActivity with that canteen's id and name.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;

import com.alvinor.smart_canteen_use.reserve.bean.Canteen;
import com.jiarui.base.utils.ToastUitl;

public class ReserveBuffetCanteenListFragment extends ReserveCanteenListFragment {

    @Override
    public void onItemClick(Canteen canteen, int position) {
        ToastUitl.showShort(getActivity(), "你点击了：" + canteen.getName());
        Bundle bundle = new Bundle();
        // The id is stored as a string, so the receiving screen has to read canteenId with
        // getString rather than as a number.
        bundle.putString("canteenId", "" + canteen.getId());
        bundle.putString("canteenName", canteen.getName());
        startActivity(ReserveBuffetOrderActivity.class, bundle);
    }
}

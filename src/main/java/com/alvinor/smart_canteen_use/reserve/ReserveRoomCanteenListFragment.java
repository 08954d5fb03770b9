/*
 * Canteen list for room reservation: picking a canteen opens ReserveRoomOrderActivity with its id,
 * name and object, then closes this screen.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;

import com.alvinor.smart_canteen_use.reserve.bean.Canteen;

import java.util.List;

public class ReserveRoomCanteenListFragment extends ReserveCanteenListFragment {

    @Override
    public void onRequestSuccess(List<Canteen> list) {
        super.onRequestSuccess(list);
        // When exactly one canteen comes back, it is opened at once without waiting for a tap.
        if (list != null && list.size() == 1) {
            onItemClick(list.get(0), 0);
        }
    }

    @Override
    public void onItemClick(Canteen entity, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("canteenId", "" + entity.getId());
        bundle.putString("canteenName", entity.getName());
        bundle.putSerializable("canteen", entity);
        startActivity(ReserveRoomOrderActivity.class, bundle);
        // Finishing the host means going back from the order screen skips this list.
        getActivity().finish();
    }

    @Override
    public String getType() {
        return "room";
    }
}

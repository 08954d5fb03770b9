/*
 * Shows one canteen's fast-food reservation screen. start() packs the canteen, its id and name,
 * and a type into the extras, and initView() reads them back. createTitle supplies the canteen
 * name as the title. createFragment supplies a ReserveFastFoodFragment whose "reserve" argument is
 * a ReserveFood prefilled with the type and the canteen's id, name and address.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alvinor.smart_canteen_use.reserve.bean.Canteen;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveFood;
import com.jiarui.base.bases.BaseActivity;

import net.evtetix.wbw.base.BaseFragmentActivity;

public class ReserveFastFoodActivity extends BaseFragmentActivity {

    ReserveFastFoodFragment fragment;
    Canteen canteen;
    String canteenId,canteenName,type;

    /**
     * The canteen must be non-null, because its id and name are read here.
     */
    public static void start(BaseActivity context,Canteen canteen, String type){
        Bundle bundle = new Bundle();
        bundle.putString("canteenId",canteen.getId()+"");
        bundle.putString("canteenName",canteen.getName());
        bundle.putSerializable("canteen",canteen);
        bundle.putString("type", type);
        context.startActivity(ReserveFastFoodActivity.class,bundle);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        canteenId = intent.getStringExtra("canteenId");
        canteenName = intent.getStringExtra("canteenName");
        canteen = (Canteen) intent.getSerializableExtra("canteen");
        type = intent.getStringExtra("type");
        // The fields are filled before super.initView(), because createTitle and createFragment
        // read canteenName, canteen and type.
        super.initView();
    }

    @Override
    public String createTitle() {
        return canteenName;
    }

    @Override
    public Fragment createFragment() {
        // The fragment is built once and reused on later calls; the "canteen" extra must be
        // present, or canteen.getId() throws a NullPointerException.
        if(fragment == null){
            Bundle bundle = new Bundle();
            ReserveFood reserveFood = new ReserveFood();
            reserveFood.setType(type);
            reserveFood.setCanteenId(canteen.getId()+"");
            reserveFood.setCanteenName(canteen.getName());
            reserveFood.setCanteenAddress(canteen.getAddress());
            bundle.putSerializable("reserve", reserveFood);
            fragment = new ReserveFastFoodFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }


}

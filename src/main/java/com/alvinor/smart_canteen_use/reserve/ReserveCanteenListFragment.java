/*
 * Shows canteens as a two-column grid in a pull-to-refresh list with load-more turned off. Each
 * load goes through the presenter with the fixed type "food". Each cell shows the canteen's image,
 * name and address. Tapping a cell opens the people-reservation order screen, passing the
 * canteen's id, its name and the serialized canteen.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.reserve.bean.Canteen;

import net.evtetix.wbw.base.BasePTRFragment;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import net.evtetix.wbw.base.collection.EasyMap;

public class ReserveCanteenListFragment extends BasePTRFragment<Canteen, ReserveCanteenListMVP.Presenter> implements ReserveCanteenListMVP.View{
    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    public void loadData(int pageIndex) {
        // The page index supplied by the base class is sent as "pageNo"; the type from getType()
        // selects the endpoint in the model.
        mPresenter.loadData(getType(), EasyMap.create(
                "pageNo",pageIndex
        ));
    }

    @Override
    protected int getItemLayoutResource() {
        return R.layout.reserve_canteen_list_item;
    }

    @Override
    public void bindItemView(RecyclerView recyclerView, BaseRecyclerHolder holder, Canteen model, int position, Boolean isSelected) {
        holder.setImageByUrl(R.id.pic_iv, model.getImage());
        holder.setText(R.id.name_tv,model.getName());
        holder.setText(R.id.address_tv,"地址："+model.getAddress());
        holder.setText(R.id.tel_tv,model.getTel());
        holder.setText(R.id.info_tv,model.getDescription());
        // num_tv is hidden, as are tel_tv and info_tv below, although their text is still filled
        // in.
        holder.gone(R.id.num_tv);
        holder.setText(R.id.num_tv,"已预定："+model.getReserveNum()+"/"+model.getReserveTotalNum());

        holder.gone(R.id.tel_tv);
        holder.gone(R.id.info_tv);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReserveCanteenListMVP.Presenter(this);
    }


    @Override
    protected void configRecyclerView(RecyclerView recyclerView) {
        // Equal padding on all four sides of the grid.
        int margin = getResources().getDimensionPixelSize(R.dimen.space_5dp);
        recyclerView.setPadding(margin, margin, margin, margin);
        recyclerView.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 2));
    }

    @Override
    public void onItemClick(Canteen model, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("canteenId",model.getId()+"");
        bundle.putString("canteenName",model.getName());
        bundle.putSerializable("canteen",model);
        // Both puts use the key "type", so the later "people" replaces the activity's value and
        // the next screen always receives "people".
        bundle.putString("type", ((ReserveCanteenListActivity)getActivity()).type);

        bundle.putString("type","people");
        startActivity(ReservePeopleOrderActivity.class,bundle);
    }

    /**
     * The fixed value "food" is mapped by the model to the same endpoint as "people".
     */
    public String getType(){
        return "food";
    }
}

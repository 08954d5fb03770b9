/*
 * Lists each canteen's menu for one day of the week. The day number comes from the fragment
 * arguments, each load asks the presenter for that day's menus, and each row shows the canteen
 * name with its menu text.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v7.widget.RecyclerView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.reserve.bean.Menu;
import com.jiarui.base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.evtetix.wbw.base.BasePTRFragment;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;

public class ReserveMenuFragment extends BasePTRFragment<Menu, ReserveMenuMVP.Presenter> implements ReserveMenuMVP.View {

    @Override
    public void initPresenter() {
        mPresenter = new ReserveMenuMVP.Presenter(this);
    }

    String week;
    @Override
    protected void initView() {
        // Arguments must be set before initView, as ReserveMenuActivity does; if they are missing,
        // this line throws a NullPointerException.
        week = getArguments().getString("week");
        super.initView();
    }

    @Override
    protected int getItemLayoutResource() {
        return R.layout.reserve_menu_item;
    }

    /**
     * The page number comes from the base fragment; each request asks for up to 50 rows for the
     * stored week.
     */
    @Override
    public void loadData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 50);
        params.put("week", week);
        mPresenter.queryWeekMenu(params);
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    public void bindItemView(RecyclerView recyclerView, BaseRecyclerHolder holder, Menu entry, int position, Boolean aBoolean) {
        holder.setText(R.id.name_tv, entry.getCanteenName());
        // Concatenating with "" means menuStr is never null. When StringUtils.isEmpty reports it
        // empty, the row shows the no-dishes placeholder instead.
        String menuStr = "" + entry.getMenuStr();
        holder.setText(R.id.food_tv, StringUtils.isEmpty(menuStr) ? "暂无菜品" : menuStr);
    }
}

/*
 * Shows a two-column grid of dishes grouped by canteen, where each canteen header switches between
 * lunch (time type 2) and supper (time type 3) dishes and each dish can be liked or disliked.
 * loadData asks the presenter for the menus of the canteens the host activity supplies.
 * handleAllData merges the returned menu entries into one header per merchant holding both lists,
 * and resetShowData flattens the headers plus their selected list into showList, which the base
 * list reads through getDataList. Header clicks change the selected time type and rebuild
 * showList; like and dislike clicks go to the presenter, which updates the dish in place and calls
 * back here to redraw.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.reserve.bean.FoodPraise;
import com.alvinor.smart_canteen_use.reserve.bean.FoodPraiseMenus;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.evtetix.wbw.base.BasePTRFragment;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import net.evtetix.wbw.base.collection.EasyMap;
import net.evtetix.wbw.base.mvp.BaseListView;

public class ReservePraiseFragment extends BasePTRFragment<FoodPraise, ReservePraiseMVP.Presenter>
        implements ReservePraiseMVP.View, BaseListView<FoodPraise> {
    /**
     * View type returned for header rows; configRecyclerView also uses it to give headers the full
     * row width.
     */
    public static final int HEAD = 0;
    public static final int ITEM = 1;
    /**
     * Flattened rows bound to the list; it is cleared and refilled rather than replaced, so the
     * reference returned by getDataList stays the same.
     */
    List<FoodPraise> showList = new ArrayList<>();
    /**
     * One header per merchant that has lunch or supper dishes, in the iteration order of the
     * HashMap built in handleAllData.
     */
    List<FoodPraiseMenus> menus = new ArrayList<>();
    List<String> canteenIds;
    @Override
    protected void initView() {
        // The host must be a ReservePraiseActivity, or this cast throws; the ids are read before
        // the base setup runs.
        canteenIds = ((ReservePraiseActivity) getActivity()).canteenIds;
        super.initView();
    }

    @Override
    public void loadData(int pageNum) {
        // pageNum is not used: every canteen id is joined into one merchantId parameter and
        // load-more is off, so one request fetches everything.
        mPresenter.queryFoods(EasyMap.create().put("merchantId", StringUtils.join(canteenIds)));
    }

    @Override
    protected List<FoodPraise> getDataList() {
        return showList;
    }


    @Override
    public void bindItemView(RecyclerView parent, BaseRecyclerHolder holder, FoodPraise item, int position, Boolean isEdit) {
        // HEAD rows are the FoodPraiseMenus objects marked as heads in handleAllData, which is
        // what makes the cast below hold.
        int type = getItemViewType(position);
        if (type == HEAD) {
            FoodPraiseMenus head = (FoodPraiseMenus) item;
            holder.setText(R.id.name_tv, head.getMerchantName());
            // The button is shown only when this merchant has lunch dishes, and it is drawn
            // selected while lunch is the chosen time type.
            holder.getView(R.id.lunch_btn).setVisibility(head.hasLunch() ? View.VISIBLE : View.GONE);
            holder.getView(R.id.lunch_btn).setSelected(head.getTimeType() == 2);
            // Choosing lunch rebuilds the whole flattened list, so the dish rows under this header
            // are swapped for its lunch dishes.
            holder.getView(R.id.lunch_btn).setOnClickListener(v -> {
                ((FoodPraiseMenus) item).setTimeType(2);
                resetShowData();
            });
            holder.getView(R.id.supper_btn).setVisibility(head.hasSupper() ? View.VISIBLE : View.GONE);
            holder.getView(R.id.supper_btn).setSelected(head.getTimeType() == 3);
            holder.getView(R.id.supper_btn).setOnClickListener(v -> {
                ((FoodPraiseMenus) item).setTimeType(3);
                resetShowData();
            });
        } else {
            final FoodPraise entity = item;
            holder.setText(R.id.name_tv, item.getName());
            holder.setImageByUrl(R.id.pic_iv, item.getImage());
            // The like count is shown in the good field; the bad count field is always hidden.
            holder.setText(R.id.good_tv, "" + item.getNum());
            holder.gone(R.id.bad_tv);
            holder.getView(R.id.good_iv).setSelected(entity.isLike());
            holder.getView(R.id.bad_iv).setSelected(entity.isUnlike());
            // The presenter decides the value to send from the dish's current state, so a second
            // tap on a liked dish clears the like.
            holder.getView(R.id.good_iv).setOnClickListener(v -> {
                like(entity);
            });
            holder.getView(R.id.bad_iv).setOnClickListener(v -> {
                unlike(entity);
            });
        }
    }


    private void like(FoodPraise entity) {
        mPresenter.like(entity);
    }

    private void unlike(FoodPraise entity) {
        mPresenter.unlike(entity);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReservePraiseMVP.Presenter(this);
    }

    @Override
    protected void configRecyclerView(RecyclerView rv) {
        super.configRecyclerView(rv);
        // Two columns: dishes take one span each, headers take both.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ReservePraiseFragment.this.getItemViewType(position) == HEAD ? 2 : 1;
            }
        });
        rv.setLayoutManager(manager);
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.space_5dp);
        rv.setPadding(space, space, space, space);
    }

    @Override
    protected int getItemViewType(int position) {
        // Decided by the head flag on the row in showList, so it matches what bindItemView casts.
        if (getItem(position).isHead()) {
            return HEAD;
        } else {
            return ITEM;
        }
    }

    @Override
    protected int getItemLayoutResource(int viewType) {
        if (viewType == HEAD) {
            return R.layout.reserve_fast_food_praise_list_head;
        }
        // Dish rows fall back to the default item layout.
        return getItemLayoutResource();
    }

    @Override
    public void handleAllData(List<FoodPraise> list) {
        // Keyed by merchant id as text. The first entry seen for a merchant becomes its header,
        // and later entries only add food lists. For example, entries (m1, lunch) then (m1,
        // supper) give one header, the first object, with lunch dishes from itself and supper
        // dishes from the second.
        Map<String, FoodPraiseMenus> merchantPraiseMap = new HashMap<>();
        for (FoodPraise item : list) {
            FoodPraiseMenus it = (FoodPraiseMenus) item;
            FoodPraiseMenus merchantPraise = merchantPraiseMap.get("" + it.getMerchantId());
            if (merchantPraise == null) {
                merchantPraiseMap.put("" + it.getMerchantId(), merchantPraise = it);
            }
            if (it.getFoods() != null && !it.getFoods().isEmpty()) {
                int timeType = it.getTimeType();
                for (FoodPraise foodPraise : it.getFoods()) {
                    // Each dish carries its merchant id and time type so submitPraise can send
                    // them with the vote.
                    foodPraise.setMerchantId(it.getMerchantId());
                    foodPraise.setMerchantName(it.getMerchantName());
                    foodPraise.setTimeType(it.getTimeType());
                }
                // Entries whose time type is neither 2 nor 3 contribute no dishes.
                if (2 == timeType) {
                    merchantPraise.setLunchFoods(it.getFoods());
                } else if (3 == timeType) {
                    merchantPraise.setSupperFoods(it.getFoods());
                }
            }
        }
        List<FoodPraiseMenus> menus = new ArrayList<>();
        Set<Map.Entry<String, FoodPraiseMenus>> entries = merchantPraiseMap.entrySet();
        for (Map.Entry<String, FoodPraiseMenus> item : entries) {
            FoodPraiseMenus it = item.getValue();
            boolean hasLunch = it.hasLunch();
            boolean hasSupper = it.hasSupper();
            // Merchants with no dishes at all get no header.
            if (!hasLunch && !hasSupper) {
                continue;
            }
            // Lunch is selected first when both meals exist; supper only when there is no lunch.
            if (hasLunch) {
                it.setTimeType(2);
            } else if (hasSupper) {
                it.setTimeType(3);
            }
            it.setHead(true);
            menus.add(it);
        }
        this.menus.clear();
        this.menus.addAll(menus);
        resetShowData();
    }

    private void resetShowData() {
        List<FoodPraise> showData = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            FoodPraiseMenus menusElement = menus.get(i);
            showData.add(menusElement);
            // Each header is followed only by the dishes of its currently selected meal.
            if (2 == menusElement.getTimeType()) {
                showData.addAll(menusElement.getLunchFoods());
            } else if (3 == menusElement.getTimeType()) {
                showData.addAll(menusElement.getSupperFoods());
            }
        }
        showList.clear();
        showList.addAll(showData);
        notifyDataSetChanged();
    }

    @Override
    public void onSubmitPraiseStart() {
        // The loading dialog is created on the first submit and reused after that.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(getActivity());
        }
        promptDialog.showLoading("请求中..");
    }

    @Override
    public void onSubmitPraiseEnd() {
        promptDialog.dismiss();
    }

    @Override
    public void onSubmitPraiseSuccess(FoodPraise data) {
        // The presenter has already changed the dish's count and like value, so a redraw is all
        // that is needed.
        notifyDataSetChanged();
    }

    @Override
    public void onSubmitPraiseFailure(String error) {
        ToastUitl.showShort(getActivity(), error);
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected int getItemLayoutResource() {
        return R.layout.reserve_fast_food_praise_list_item;
    }
}

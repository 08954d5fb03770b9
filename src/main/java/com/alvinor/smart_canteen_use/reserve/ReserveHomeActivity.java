/*
 * Reservation home screen that lists entry points in a two-column grid. It starts with a null
 * banner entry followed by four ReserveType entries, then calls checkLeader. If the reply has
 * canteens, the list is rebuilt as the banner, one row per leader canteen, then SNACK and ROOM
 * depending on flags. The adapter picks the banner, leader or common layout from the position, and
 * the banner and leader rows span both columns. The like button first fetches canteen ids through
 * checkLike, then opens the praise screen or shows the stored failure message.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.homepage.RegisterFoodTabActivity;
import com.alvinor.smart_canteen_use.reserve.bean.Canteen;
import com.alvinor.smart_canteen_use.reserve.bean.LeaderCanteen;
import com.alvinor.smart_canteen_use.reserve.bean.LeaderInfo;
import com.alvinor.smart_canteen_use.reserve.constant.ReserveType;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.BaseActivityPlus;

/*
首页
 */
public class ReserveHomeActivity extends BaseActivityPlus<ReserveHomeMVP.Presenter, LeaderInfo> implements ReserveHomeMVP.View {
    Button likeBtn;
    RecyclerView recyclerView;
    /**
     * The adapter reads each row's data straight from list by position, so list order decides both
     * the view type and the cast in convert.
     */
    BaseRecyclerAdapter<Object> reserveTypeAdapter;
    /**
     * Layout of list: index 0 is null for the banner, then the canteens, then the types.
     */
    List<Object> list = new ArrayList<>();
    /**
     * Its size decides which positions count as leader rows, so it must match the canteens placed
     * in list.
     */
    List<Canteen> canteens = new ArrayList<>();
    List<ReserveType> reserveTypes = new ArrayList<>();

    static Integer TEST_INT = 0;
    static Map<ReserveType, Integer> ICON_MAP = new HashMap<>();
    static Map<ReserveType, Integer> BG_MAP = new HashMap<>();

    static {
        // Every type first gets a default icon so each key has an entry; the puts below override
        // individual types.
        for (ReserveType type : ReserveType.values()) {
            ICON_MAP.put(type, R.mipmap.home_ordering);
        }
        ICON_MAP.put(ReserveType.LEADER, R.mipmap.home_recharge);
        ICON_MAP.put(ReserveType.SNACK, R.mipmap.home_ordering);
        ICON_MAP.put(ReserveType.FAST_FOOD, R.mipmap.home_takefood);
        ICON_MAP.put(ReserveType.BUFFET, R.mipmap.goeat);
        ICON_MAP.put(ReserveType.ROOM, R.mipmap.gomoney);

        // The null key is the banner's background; HashMap accepts one null key.
        BG_MAP.put(null, R.mipmap.yd_banner);
        BG_MAP.put(ReserveType.LEADER, R.mipmap.yd_leader);
        BG_MAP.put(ReserveType.SNACK, R.mipmap.yd_xiaochi);
        BG_MAP.put(ReserveType.FAST_FOOD, R.mipmap.yd_kuaican);
        BG_MAP.put(ReserveType.BUFFET, R.mipmap.yd_zizhucan);
        BG_MAP.put(ReserveType.ROOM, R.mipmap.yd_baoxiang);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_home;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReserveHomeMVP.Presenter(this);
    }

    @Override
    public void initView() {
        setTitle("预约订单");
        initRecyclerView();

        check();
    }

    private void initRecyclerView() {
        reserveTypes.clear();
        // canteens is still empty here, so isLeader is false everywhere and positions 1 to 4 are
        // common rows.
        reserveTypes.addAll(Arrays.asList(null, ReserveType.FAST_FOOD, ReserveType.SNACK, ReserveType.BUFFET, ReserveType.ROOM));

        list.clear();
        list.addAll(reserveTypes);

        reserveTypeAdapter = new BaseRecyclerAdapter<Object>(this, list, R.layout.reserve_home_item) {

            private final int TYPE_COMMON = 0;
            private final int TYPE_LEADER = TYPE_COMMON + 1;
            private final int TYPE_BANNER = TYPE_LEADER + 1;

            @Override
            public long getItemId(int position) {
                return super.getItemId(position);
            }

            @Override
            public int getItemViewType(int position) {
                // Position 0 is the banner whatever the list holds, which matters because
                // isLeader(0) is true whenever canteens is non-empty.
                if (position == 0) {
                    return TYPE_BANNER;
                }
                if (isLeader(position)) {
                    return TYPE_LEADER;
                } else {
                    return TYPE_COMMON;
                }
            }

            @Override
            public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v;
                int id;
                if (TYPE_LEADER == viewType) {
                    id = R.layout.reserve_home_lead_item;
                } else if (TYPE_BANNER == viewType) {
                    id = R.layout.reserve_home_banner_item;
                } else {
                    id = R.layout.reserve_home_item;
                }
                v = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
                return BaseRecyclerHolder.getRecyclerHolder(ReserveHomeActivity.this.mContext, v);
            }

            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                ViewGroup layout = holder.getView(R.id.content_layout);
                // The banner row gets no data. Leader positions must hold a LeaderCanteen and the
                // others a ReserveType, or the casts below throw ClassCastException.
                if (!isHead(position)) {
                    if (isLeader(position)) {
                        LeaderCanteen canteen = (LeaderCanteen) ReserveHomeActivity.this.list.get(position);
                        holder.setText(R.id.name_tv, canteen.getName());
                        holder.itemView.setOnClickListener(v -> {
                            goLeaderCanteen(canteen);
                        });
                    } else {
                        holder.itemView.setBackgroundColor(0);
                        ReserveType type = (ReserveType) ReserveHomeActivity.this.list.get(position);
                        // Common rows show the BG_MAP image for their type.
                        holder.setImageResource(R.id.icon_iv, BG_MAP.get(type));
                        holder.setText(R.id.name_tv, type.getName());
                        holder.itemView.setOnClickListener(v -> {
                            click(type);
                        });
                    }
                }
            }
        };

        // Example: with 2 canteens, positions 0 to 2 span 2 columns and the type rows that follow
        // share a row in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isFullWidth(position)) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(reserveTypeAdapter);
    }

    private boolean isHead(int position) {
        return position == 0;
    }

    private boolean isFullWidth(int position) {
        return isHead(position) || isLeader(position);
    }

    private boolean isLeader(int position) {
        // Example with 2 canteens: positions 1 and 2 give position-1 < 2 and are leader rows,
        // while position 3 is not. This relies on the canteens occupying positions 1 to n.
        return canteens.size() > 0 && position - 1 < canteens.size();
    }

    /**
     * Set when a like tap starts the fetch, so the result handlers go on to the praise screen or a
     * toast; they reset it.
     */
    boolean goPraiseFlag = false;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.snack_btn:
                click(ReserveType.SNACK);
                break;
            case R.id.fastFood_btn:
                click(ReserveType.FAST_FOOD);
                break;
            case R.id.buffet_btn:
                click(ReserveType.BUFFET);
                break;
            case R.id.room_btn:
                click(ReserveType.ROOM);
                break;
            case R.id.myReserve_btn:
                startActivity(ReserveOrderActivity.class);
                break;
            case R.id.like_btn:
                // The first tap with no cached result disables the button and fetches the ids. A
                // success with an empty list leaves both values empty, so the next tap fetches
                // again.
                if (null == likeMsg && canteenIds.isEmpty()) {
                    likeBtn.setEnabled(false);
                    goPraiseFlag = true;
                    // super is called directly because this class overrides showLoading to do
                    // nothing.
                    super.showLoading("请求中...");
                    checkLike();
                } else {
                    // Non-empty canteen ids take priority over a stored failure message.
                    if (canteenIds.size() > 0) {
                        goPraise();
                    } else {
                        ToastUitl.showShort(this, likeMsg);
                    }
                }
                break;
        }
    }

    private void checkLike() {
        mPresenter.checkLike();
    }

    private void showExpect() {
        ToastUitl.showShort(this, "功能正在完善中，敬请期待(●'◡'●)");
    }

    private void startFastFoodReserve(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("type", s);
        startActivity(ReserveCanteenListActivity.class, bundle);
    }

    private void click(ReserveType type) {
        // type must be non-null for the switch; the banner's null entry never arrives because
        // convert skips position 0. LEADER falls through to the FAST_FOOD case.
        switch (type) {
            case SNACK://零食小吃
                startActivity(RegisterFoodTabActivity.class);
                break;
            case LEADER:
            case FAST_FOOD://快餐
                startActivity(ReserveCanteenListActivity.class);
                break;
            case BUFFET://自助餐
                showExpect();
                break;
            case ROOM://包厢
                showExpect();
                break;
        }
    }

    /**
     * Empty override, so loading shown through this method is suppressed; onClick calls
     * super.showLoading to show it.
     */
    @Override
    public void showLoading(String msg) {
    }

    private void check() {
        // The reply arrives in onRequestSuccess as a LeaderInfo.
        mPresenter.checkLeader();
    }

    @Override
    public void onRequestSuccess(LeaderInfo info) {
        super.onRequestSuccess(info);
        // A null reply or no canteens keeps the initial list as it is.
        if (info == null || info.getCanteens() == null || info.getCanteens().isEmpty()) {
            return;
        }
        canteens.clear();
        canteens.addAll(info.getCanteens());

        // In the leader layout only SNACK and ROOM can appear, each when its flag equals 1.
        // Example: 2 canteens, xiaochi 1, baoxiang 0 gives [null, c1, c2, SNACK].
        reserveTypes.clear();
        if (info.getXiaochi() == 1) {
            reserveTypes.add(ReserveType.SNACK);
        }
        if (info.getBaoxiang() == 1) {
            reserveTypes.add(ReserveType.ROOM);
        }

        list.clear();
        list.add(null);
        list.addAll(canteens);
        list.addAll(reserveTypes);
        // A full refresh is needed because every position after the banner may change.
        reserveTypeAdapter.notifyDataSetChanged();
    }

    private void goLeaderCanteen(LeaderCanteen canteen) {
        Bundle b = new Bundle();
        // The id is appended to "" to turn it into a String for the bundle.
        b.putString("canteenId", canteen.getId() + "");
        b.putString("canteenName", canteen.getName());
        b.putSerializable("canteen", canteen);
        b.putString("type", "people");
        startActivity(ReservePeopleOrderActivity.class, b);
    }

    List<String> canteenIds = new ArrayList<>();

    private void goPraise() {
        Bundle b = new Bundle();
        // putStringArrayList requires an ArrayList, so the cache is copied into one.
        b.putStringArrayList("canteenIds", new ArrayList<>(canteenIds));
        startActivity(ReservePraiseActivity.class, b);
    }


    @Override
    public void onCheckLikeStart() {

    }

    @Override
    public void onCheckLikeSuccess(List<String> canteenIds) {
        stopLoading();
        likeBtn.setEnabled(true);
        // The cache is replaced, not merged, on each successful check.
        this.canteenIds.clear();
        this.canteenIds.addAll(canteenIds);
        // Navigation only happens when a tap started this request.
        if (goPraiseFlag) {
            goPraiseFlag = false;
            goPraise();
        }
    }

    String likeMsg = null;

    @Override
    public void onCheckLikeFailure(String msg) {
        stopLoading();
        likeBtn.setEnabled(true);
        // The message is stored so later taps can show it without a new request while canteenIds
        // stays empty.
        likeMsg = msg;
        if (goPraiseFlag) {
            goPraiseFlag = false;
            ToastUitl.showShort(this, msg);
        }
    }
}

/*
 * Runs the private-room booking screen for one canteen: the user picks a date, a meal type, a room
 * spec and a free room, fills in contact details and confirms. Each change of date, meal or spec
 * asks the presenter for the canteen's rooms, and onGetRoomListSuccess stores the reply and hands
 * it to filter, which narrows the rooms and rebuilds the spec choices. The shared ReserveRoom
 * object holds every choice; the adapters read it to mark the selected item, and it is sent to the
 * presenter on confirm. On success the earlier booking screens are closed and the order screen
 * opens with that object.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.reserve.bean.Canteen;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveRoom;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveRoom.Room;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveRoom.Spec;
import com.alvinor.smart_canteen_use.widgets.Section;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.evtetix.wbw.base.util.DateUtils;
import net.evtetix.wbw.base.util.DefaultTextWatcher;

public class ReserveRoomOrderActivity extends BaseActivity<ReserveRoomMVP.Presenter> implements ReserveRoomMVP.View {

    RecyclerView dateRecyclerView;
    RecyclerView mealRecyclerView;
    RecyclerView specRecyclerView;
    RecyclerView roomRecyclerView;
    EditText numTv;
    TextView nameTv;
    TextView phoneTv;
    TextView companyTv;
    Button reserveBtn;
    TextView remarkEt;

    BaseRecyclerAdapter<String> dateAdapter;
    BaseRecyclerAdapter<String> mealAdapter;
    BaseRecyclerAdapter<Spec> specAdapter;
    BaseRecyclerAdapter<Room> roomAdapter;

    List<String> dateList = new ArrayList<>();
    List<String> mealList = new ArrayList<>();
    List<Spec> specList = new ArrayList<>();
    List<Room> roomList = new ArrayList<>();
    /**
     * allRoomList keeps the last server reply as received, while roomList holds only the rooms
     * passing filter; roomAdapter is bound to roomList, so it is cleared and refilled in place,
     * never replaced.
     */
    List<Room> allRoomList = new ArrayList<>();

    Canteen canteen;
    /**
     * The single mutable record of every selection and form value; adapters compare against it
     * when binding, and reserve() sends it.
     */
    ReserveRoom reserve = new ReserveRoom();

    @Override
    public void initPresenter() {
        mPresenter = new ReserveRoomMVP.Presenter(this);
    }

    @Override
    public void initView() {
        setTitle("包厢预定");

        // The canteen must arrive as a Serializable extra named "canteen"; without it the getId
        // call below throws.
        canteen = (Canteen) getIntent().getSerializableExtra("canteen");

        reserve.setCanteenInfo(canteen);
        reserve.setCanteenId(canteen.getId() + "");
        reserve.setCanteenName(canteen.getName());

        reserve.setReserveName(MyApp.getLoginName());
        reserve.setReservePhone(MyApp.getLoginPhone());

        nameTv.setText(reserve.getReserveName());
        phoneTv.setText(reserve.getReservePhone());

        // These starting values keep the count above zero and the company non-empty, so with a
        // valid login name and phone the button waits only for a room.
        numTv.setText("1");
        companyTv.setText("无");
        remarkEt.setText("无");

        initDateRecycler();
        initMealRecycler();
        initSpecRecycler();
        initRoomRecycler();

        // Registered after the initial setText calls, so those writes don't run checkEnabled;
        // every later edit re-parses the count and re-evaluates the button.
        numTv.addTextChangedListener(textWatcher);
        nameTv.addTextChangedListener(textWatcher);
        phoneTv.addTextChangedListener(textWatcher);
        companyTv.addTextChangedListener(textWatcher);

        // 默认餐点类型
        String mealType = ReserveUtils.defaultMealType();
        // Runs after initMealRecycler, so it overrides the first meal type chosen there; it is
        // highlighted only if it equals one of the codes in mealList.
        reserve.setMealType(mealType);

        // No room is chosen yet, so the button starts disabled.
        checkEnabled();

        // Loads rooms for the default date and meal; the reply arrives in onGetRoomListSuccess.
        refresh();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_room_order;
    }

    private void initDateRecycler() {

        // 可选择的日期
        dateList.clear();
        // The first date becomes the default below, so an empty array from ReserveUtils would make
        // dateList.get(0) throw.
        dateList.addAll(Arrays.asList(ReserveUtils.dateList()));

        dateAdapter = new BaseRecyclerAdapter<String>(this, dateList, R.layout.reserve_room_date_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String date, int position, boolean isScrolling) {
                // Shows a readable day label above the date reformatted from yyyy-MM-dd to MM-dd.
                holder.setText(R.id.title_tv, DateUtils.humanDate(date, true) + "\n" + DateUtils.trans(date, "yyyy-MM-dd", "MM-dd"));
                View view = holder.getView(R.id.title_tv);
                view.setSelected(StringUtils.equals(reserve.getMealDate(), date));
                view.setOnClickListener(v -> selectDate(dateList.get(position)));
                view.setBackground(null);
            }
        };

        // The span count equals the number of dates, so all dates sit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, dateList.size(), GridLayoutManager.VERTICAL, false);
        dateRecyclerView.setLayoutManager(gridLayoutManager);
        dateRecyclerView.setAdapter(dateAdapter);

        // 默认选择第一个
        reserve.setMealDate(dateList.get(0));
    }

    private void initMealRecycler() {

        mealList.clear();
        mealList.addAll(Arrays.asList("2", "3"));

        mealAdapter = new BaseRecyclerAdapter<String>(this, mealList, R.layout.reserve_room_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String mealType, int position, boolean isScrolling) {
                holder.setText(R.id.title_tv, ReserveUtils.mealTypeName(mealType));
                holder.getView(R.id.title_tv).setSelected(StringUtils.equals(reserve.getMealType(), mealType));
                holder.getView(R.id.title_tv).setOnClickListener(v -> selectMeal(mealList.get(position)));
            }
        };
        mealRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mealRecyclerView.setAdapter(mealAdapter);

        reserve.setMealType(mealList.get(0));
    }

    private void initRoomRecycler() {

        roomAdapter = new BaseRecyclerAdapter<Room>(this, roomList, R.layout.reserve_room_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Room room, int position, boolean isScrolling) {
                holder.setText(R.id.title_tv, room.getCode() + "\n\n" + (room.isIdle() ? "空闲" : "已订完"));
                View view = holder.getView(R.id.title_tv);
                // Rooms are matched by id for the highlight; an occupied room is drawn disabled so
                // it cannot be picked.
                view.setSelected(reserve.getRoom() != null && reserve.getRoom().getId().equals(room.getId()));
                view.setOnClickListener(view1 -> selectRoom(room));
                view.setEnabled(room.isIdle());
            }
        };

        // Five rooms per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        roomRecyclerView.setLayoutManager(gridLayoutManager);
        roomRecyclerView.setAdapter(roomAdapter);
    }

    private void initSpecRecycler() {

        // Before any reply the spec list holds only Spec.ALL, which becomes the default, so the
        // first filter shows rooms of every spec.
        initSpecList(null);

        reserve.setSpec(specList.get(0));

        specAdapter = new BaseRecyclerAdapter<Spec>(this, specList, R.layout.reserve_room_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Spec spec, int position, boolean isScrolling) {
                holder.setText(R.id.title_tv, spec.getName());
                boolean selected = spec.equals(reserve.getSpec());
                holder.getView(R.id.title_tv).setSelected(selected);
                holder.getView(R.id.title_tv).setOnClickListener(v -> selectSpec(spec));
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        specRecyclerView.setLayoutManager(layoutManager);
        specRecyclerView.setAdapter(specAdapter);
    }

    /**
     * Spec.ALL is always first; the given specs follow in their order, and null or empty adds
     * nothing.
     */
    private void initSpecList(List<Spec> specs) {
        specList.clear();
        specList.add(Spec.ALL);
        if (specs != null && !specs.isEmpty()) {
            specList.addAll(specs);
        }
    }

    @Override
    public void onRequestSuccess(Object data) {
        // Re-enables the button that was disabled on confirm.
        reserveBtn.setEnabled(true);
        // Closes the earlier booking screens tracked by AppManager, so they no longer sit under
        // the order screen.
        AppManager.getAppManager().finishActivity(ReserveRoomActivity.class);
        AppManager.getAppManager().finishActivity(ReserveHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("reserve", reserve);
        // Set before startActivity, when the bundle is written out, so the order screen receives
        // the time.
        reserve.setReserveTime(DateUtils.nowStr());
        startActivity(ReserveOrderActivity.class, bundle);
        finish();
    }

    @Override
    public void onRequestFailure(String error) {
        ToastUitl.showShort(this, error);
        reserveBtn.setEnabled(true);
    }

    @Override
    public void showLoading(String message) {
        promptDialog.showLoading(message, false);
    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    /**
     * Same checks as reserve(), without messages: non-empty name, a phone passing isMobileNO,
     * non-empty company, a count above zero and a chosen room. It also stores the parsed count in
     * reserve, so the count follows the typed text.
     */
    private void checkEnabled() {
        String name = nameTv.getText().toString();
        String phone = phoneTv.getText().toString();
        String company = companyTv.getText().toString();
        reserve.setNum(StringUtils.toInt(numTv.getText().toString()));
        reserveBtn.setEnabled(!StringUtils.isEmpty(name)
                && StringUtils.isMobileNO(phone)
                && !StringUtils.isEmpty(company)
                && reserve.getNum() > 0
                && reserve.getRoom() != null);
    }

    /**
     * Spec is not sent; spec filtering happens locally in filter, and appointmentTime and timeType
     * carry the selected date and meal type.
     */
    private void refresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("canteenId", canteen.getId());
        map.put("appointmentTime", reserve.getMealDate());
        map.put("timeType", reserve.getMealType());
        mPresenter.getRoomList(map);
    }

    /**
     * Wired by the view binding to the reserve button and the minus and plus buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reserve_btn:
                reserve();
                break;
            case R.id.SendLittle:
                addPeople(-1);
                break;
            case R.id.AddLittle:
                addPeople(1);
                break;
        }
    }

    /**
     * Each selection setter redraws its list to move the highlight and reloads rooms; the reply's
     * filter clears the chosen room, so a room picked for the old choice cannot carry over.
     */
    private void selectDate(String mealDate) {
        reserve.setMealDate(mealDate);
        dateAdapter.notifyDataSetChanged();
        refresh();
    }

    private void selectMeal(String mealType) {
        reserve.setMealType(mealType);
        mealAdapter.notifyDataSetChanged();
        refresh();
    }

    private void selectSpec(Spec spec) {
        reserve.setSpec(spec);
        specAdapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * Clicking the selected room again deselects it; this uses Room.equals, while the highlight
     * compares ids.
     */
    private void selectRoom(Room room) {
        if (room.equals(reserve.getRoom())) {
            reserve.setRoom(null);
        } else {
            reserve.setRoom(room);
        }
        roomAdapter.notifyDataSetChanged();
        checkEnabled();
    }

    private void addPeople(int delta) {
        // Clamped at zero: from 1, -1 gives 0 and another -1 stays 0. The setText below fires the
        // watcher, which re-parses the count and updates the button.
        reserve.setNum(Math.max(reserve.getNum() + delta, 0));
        numTv.setText("" + reserve.getNum());
    }


    /**
     * Checks with a message for the first failing field, in the order name, phone, company, count,
     * room; the remark is optional. Field values are copied into reserve before the confirm
     * dialog.
     */
    private void reserve() {
        String name = nameTv.getText().toString();
        String phone = phoneTv.getText().toString();
        String company = companyTv.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUitl.showShort(this, "请输入预定人姓名");
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            ToastUitl.showShort(this, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(company)) {
            ToastUitl.showShort(this, "请输入单位名称");
            return;
        }

        reserve.setReserveName(name);
        reserve.setReservePhone(phone);
        reserve.setCompany(company);
        reserve.setNum(StringUtils.toInt(numTv.getText().toString()));
        reserve.setRemark(remarkEt.getText().toString());

        // Checked after copying, so a hand-typed count is the one tested.
        if (reserve.getNum() <= 0) {
            ToastUitl.showShort(this, "请设置就餐人数");
            return;
        }

        if (reserve.getRoom() == null) {
            ToastUitl.showShort(this, "请选择包厢");
            return;
        }

        ReserveDialog dialog = new ReserveDialog(this);
        dialog.setSection(
                Section.section(null,
                        Section.row("用餐时间", reserve.getDateAndMeal()),
                        Section.row("包厢", reserve.getRoom().getName()),
                        Section.row("地点", canteen.getName()),
                        Section.row("如遇特殊情况，请电话联系：12345", null)
                )
        );
        // Confirm disables the button to block a second submit until onRequestSuccess or
        // onRequestFailure re-enables it.
        dialog.setOnClickListener((dialogInterface, i) -> {
            reserveBtn.setEnabled(false);
            mPresenter.reserveRoom(reserve);
        });
        dialog.show();
    }

    @Override
    public void onGetRoomListSuccess(List<Room> roomRows) {
        allRoomList.clear();
        allRoomList.addAll(roomRows);
        filter();
    }

    /**
     * Example: rooms A1 (spec "1", meal "2"), B1 (spec "2", meal "2") and C1 (spec "1", meal "3")
     * with spec ALL and meal "2" give A1 and B1, while spec "1" gives only A1. The spec choices
     * come from every room regardless of meal, so both cases offer specs "1" and "2".
     */
    private void filter() {
        roomList.clear();

        // 选中的包厢规格
        Spec selectedSpec = reserve.getSpec();

        // 餐点类型
        String mealType = reserve.getMealType();

        Set<Spec> specSet = new HashSet<>();

        for (Room room : allRoomList) {
            // One Spec per room from its type and name; the set keeps one per distinct Spec as its
            // equals and hashCode decide.
            Spec spec = new Spec(room.getSpecType(), StringUtils.alter(room.getSpecName(), room.getSpecType()));
            specSet.add(spec);
            // 规格为空、等于全部或值相等，且餐点类型相同时加入
            if ((selectedSpec == null || selectedSpec.equals(Spec.ALL) || selectedSpec.getValue().equals(room.getSpecType())) &&
                    StringUtils.equals(mealType, room.getMealType())) {
                roomList.add(room);
            }
        }

        // 规格排序
        List<Spec> specRows = new ArrayList<>(specSet);
        // Sorted by value in its natural compareTo order before Spec.ALL is put in front.
        Collections.sort(specRows, new Comparator<Spec>() {
            @Override
            public int compare(Spec spec, Spec spec2) {
                return spec.getValue().compareTo(spec2.getValue());
            }
        });

        initSpecList(specRows);
        specAdapter.notifyDataSetChanged();

        roomAdapter.notifyDataSetChanged();
        // Cleared after every reply, so the button stays disabled until a room is picked again.
        reserve.setRoom(null);
        checkEnabled();
    }

    @Override
    public void onGetRoomListFailure(String message) {
        // The previous room list stays shown.
        ToastUitl.showShort(this, message);
    }

    /**
     * Any edit of the count, name, phone or company fields re-runs checkEnabled.
     */
    TextWatcher textWatcher = new DefaultTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkEnabled();
        }
    };

}

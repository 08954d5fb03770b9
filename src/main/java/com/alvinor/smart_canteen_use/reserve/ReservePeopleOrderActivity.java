/*
 * Reservation form for a meal at one canteen, opened with canteenId, canteenName and a Canteen in
 * the intent. initView fills in the current user and picks a default meal. It wires watchers that
 * keep the reserve button's enabled state in step with the count and meal boxes, and sets the
 * first allowed date. When the canteen is a LeaderCanteen whose getDiancan() is 1, a two-column
 * dish grid shows while supper is checked, reloads for each date and collects chosen dishes by id.
 * reserve() validates the form, builds a ReservePeople and hands it to the presenter, whose
 * callbacks settle the button.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.reserve.bean.Canteen;
import com.alvinor.smart_canteen_use.reserve.bean.Food;
import com.alvinor.smart_canteen_use.reserve.bean.LeaderCanteen;
import com.alvinor.smart_canteen_use.reserve.bean.ReservePeople;
import com.alvinor.smart_canteen_use.widgets.CustomDatePickerNew;
import com.jiarui.base.glide.CircleImageView;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.evtetix.wbw.base.BaseActivityPlus;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import net.evtetix.wbw.base.util.DateUtils;
import net.evtetix.wbw.base.util.DefaultTextWatcher;

public class ReservePeopleOrderActivity extends
        BaseActivityPlus<ReservePeopleMVP.Presenter, Object>
        implements ReservePeopleMVP.View {

    @BindView(R.id.other_chk)
    CheckBox otherChk;

    @BindView(R.id.launch_chk)
    CheckBox launchChk;
    @BindView(R.id.supper_chk)
    CheckBox supperChk;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.remark_layout)
    View remarkLayout;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.sticky_layout)
    View stickyLayout;
    RecyclerView.Adapter<BaseRecyclerHolder> foodAdapter;

    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.otherPhone_et)
    EditText otherPhoneEt;

    @BindView(R.id.other_layout)
    LinearLayout otherLayout;

    @BindView(R.id.reserve_btn)
    Button reserveBtn;
    @BindView(R.id.meal_rg)
    RadioGroup mealRg;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.otherName_et)
    EditText otherNameEt;
    @BindView(R.id.num_et)
    EditText numEt;

    String canteenId;
    String canteenName;
    Canteen canteen;

    String name;
    String phone;
    String fmt = "yyyy-MM-dd";
    /**
     * Index 0 is the earliest and index 1 the latest date the picker allows; index 0 is also the
     * starting date.
     */
    String[] dateRange = ReserveUtils.dateRange();
    String date;
    /**
     * Set only in initView; every dish-grid path returns early or skips its work while this is
     * false, and foodAdapter is then never created.
     */
    boolean isOrder = false;//此食堂是否允许点餐

    List<Food> foods = new ArrayList<>();
    /**
     * Keyed by food id; insertion order makes the summary text and the submitted menu list follow
     * the order in which dishes were tapped.
     */
    Map<String, Food> selectFoods = new LinkedHashMap<>();//已经选中的菜品

    @Override
    public void initView() {
        Intent it = getIntent();
        // Without an intent the canteen fields stay null and isOrder stays false.
        if (it != null) {
            this.canteenId = it.getStringExtra("canteenId");
            this.canteenName = it.getStringExtra("canteenName");
            this.canteen = (Canteen) it.getSerializableExtra("canteen");
        }

        if (canteen instanceof LeaderCanteen) {
            isOrder = ((LeaderCanteen) canteen).getDiancan() == 1;
        }

        setTitle(this.canteenName);

        UserInfoBean user = ReserveUtils.bindUser(nameTv, phoneTv, avatarIv);
        this.name = user.getName();
        this.phone = user.getMobile();
        // Code "2" pre-checks lunch and "3" supper; any other value leaves both unchecked, so the
        // button stays disabled until a meal is picked. The meal listeners are not attached yet,
        // so these setChecked calls trigger nothing.
        String type = ReserveUtils.defaultMealType();
        if ("2".equals(type)) {
            launchChk.setChecked(true);
        } else if ("3".equals(type)) {
            supperChk.setChecked(true);
        }

        otherChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                otherLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                checkEnabled();
            }
        });

        // One watcher serves the name, phone and count fields, so typing in any of them recomputes
        // the button state.
        TextWatcher watcher = new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                checkEnabled();
            }
        };
        otherNameEt.addTextChangedListener(watcher);
        otherPhoneEt.addTextChangedListener(watcher);
        numEt.addTextChangedListener(watcher);

        // The button starts from the current inputs; the setText("1") below then fires the watcher
        // attached above and re-runs the check with a count of 1.
        checkEnabled();

        setDate(dateRange[0]);
        numEt.setText("1");

        // These listeners are attached after the default meal was checked, so initIfLeader, not
        // onSelectSupper, handles a supper box that starts checked.
        launchChk.setOnCheckedChangeListener((buttonView, isChecked) -> checkEnabled());
        supperChk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkEnabled();
            onSelectSupper(isChecked);
        });

        initIfLeader();
    }

    private void initIfLeader() {

        // The grid, remark and sticky bar start hidden, so canteens that don't allow ordering
        // never show them.
        showLeaderLayout(false);

        if (!isOrder) {
            return;
        }

        // The adapter reads foods and selectFoods directly; resetFoods and selectFood change those
        // same collections and then call notifyDataSetChanged.
        foodAdapter = new RecyclerView.Adapter<BaseRecyclerHolder>() {
            @NonNull
            @Override
            public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(ReservePeopleOrderActivity.this).inflate(R.layout
                                .reserve_fast_food_select_list_item, parent,
                        false);
                return new BaseRecyclerHolder(ReservePeopleOrderActivity.this, view);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
                Food food = foods.get(position);
                holder.setImageByUrl(R.id.pic_iv, food.getImage());
                holder.setText(R.id.name_tv, food.getName());
                holder.itemView.setOnClickListener(view -> {
                    selectFood(food);
                });

                // Both branches set the cover background because a recycled holder may still carry
                // the previous item's highlight.
                holder.itemView.setSelected(selectFoods.containsKey(food.getId()));
                if (selectFoods.containsKey(food.getId())) {
                    holder.getView(R.id.cover_layout).setBackgroundResource(R.drawable.bg_food_select_on);
                } else {
                    holder.getView(R.id.cover_layout).setBackground(null);
                }

            }

            // Toggles the dish in or out of selectFoods, redraws the grid and rebuilds the
            // summary. Example: tapping A then B builds "、A、B", substring(1) drops the leading
            // separator, and the label reads "当前已选择(2)：A、B"; with nothing selected only the count
            // (0) is shown.
            private void selectFood(Food food) {

                if (selectFoods.containsKey(food.getId())) {
                    selectFoods.remove(food.getId());
                } else {
                    selectFoods.put(food.getId(), food);
                }

                foodAdapter.notifyDataSetChanged();

                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, Food> entry : selectFoods.entrySet()) {
                    sb.append("、").append(entry.getValue().getName());
                }

                selectTv.setText("当前已选择(" + selectFoods.size() + ")：");

                if (sb.length() > 0) {
                    selectTv.append(sb.substring(1));
                }

            }

            @Override
            public int getItemCount() {
                return foods.size();
            }

        };

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(foodAdapter);

        // The default meal type may already have checked supper, so the grid is shown and filled
        // here.
        if (supperChk.isChecked()) {
            showLeaderLayout(true);
            refreshFood();
        }
    }

    private void showLeaderLayout(boolean show) {
        if (show) {

            recyclerView.setVisibility(View.VISIBLE);
            remarkLayout.setVisibility(View.VISIBLE);
            stickyLayout.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
            stickyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the dishes for the chosen canteen and date; timeType "3" is the same code reserve()
     * sends for the supper box, the only meal with a dish grid.
     */
    private void refreshFood() {
        Map<String, Object> params = new HashMap<>();
        params.put("canteenId", canteenId);
        params.put("date", date);
        params.put("timeType", "3");
        mPresenter.queryFoods(params);
    }

    private void onSelectSupper(boolean check) {
        if (!isOrder) {
            return;
        }

        // Hiding first means unchecking leaves the grid closed, while checking reopens it and
        // reloads the list for the current date.
        showLeaderLayout(false);

        if (check) {
            showLeaderLayout(true);
            refreshFood();
        }

    }

    /**
     * A new menu replaces the old one, so earlier selections are dropped; a null or empty result
     * leaves an empty grid with the count reset to 0.
     */
    private void resetFoods(List<Food> foods) {
        selectFoods.clear();
        this.foods.clear();
        if (foods != null && foods.size() > 0) {
            this.foods.addAll(foods);
        }
        foodAdapter.notifyDataSetChanged();
        resetSelectTv();
    }

    private void resetSelectTv() {
        selectTv.setText("当前已选择(" + selectFoods.size() + ")：");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_people_order;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReservePeopleMVP.Presenter(this);
    }

    @OnClick({R.id.food_tv, R.id.date_tv, R.id.reserve_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            //          预订时间 其他时间
            case R.id.date_tv:
                selectDate();
                break;
            //          点菜
            case R.id.food_tv:
                showFood();
                break;
            //          预订
            case R.id.reserve_btn:
                reserve();
                break;
            default:
                break;
        }
    }

    /**
     * The picker is bounded by dateRange, does not wrap at its ends and opens on the current date;
     * the chosen yyyy-MM-dd string comes back through setDate.
     */
    private void selectDate() {
        String min = dateRange[0];
        String max = dateRange[1];
        CustomDatePickerNew datePicker = new CustomDatePickerNew(this, new CustomDatePickerNew
                .ResultHandler() {
            @Override
            public void handle(String time) {
                setDate(time);
            }
        }, min, max, null, fmt);
        datePicker.setIsLoop(false);
        datePicker.show(date);
    }

    /**
     * date keeps the yyyy-MM-dd string sent with the reservation and the food query; the label
     * shows it as MM-dd followed by DateUtils.humanDate of the same string.
     */
    private void setDate(String time) {
        this.date = time;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parse(time, fmt));
        String str = DateUtils.format(calendar.getTime(), "MM-dd");
        dateTv.setText(str + " " + DateUtils.humanDate(time));

        // Dishes depend on the date, so an open grid is reloaded, which also clears the current
        // selection.
        if (isOrder && supperChk.isChecked()) {
            refreshFood();
        }
    }

    private void showFood() {
        // Opens the separate fast-food screen for this canteen with the mode string "people".
        ReserveFastFoodActivity.start(this, canteen, "people");
    }

    private void reserve() {
        String other = otherNameEt.getText().toString();
        String otherPhone = otherPhoneEt.getText().toString();
        // The other diner's name and a valid mobile number are required only while that option is
        // checked; otherwise both are sent as null.
        if (otherChk.isChecked()) {
            if (StringUtils.isEmpty(other)) {
                ToastUitl.showShort(this, "请输入用餐人姓名");
                return;
            }

            if (!StringUtils.isMobileNO(otherPhone)) {
                ToastUitl.showShort(this, "请输入正确的手机号");
                return;
            }

        } else {
            other = null;
            otherPhone = null;
        }

        // A count of zero is refused with a toast before anything is built.
        int num = StringUtils.toInt(numEt.getText().toString());
        if (num == 0) {
            ToastUitl.showShort(this, "请输入用餐人数");
            return;
        }

        ReservePeople reservePeople = new ReservePeople();
        reservePeople.setCanteenId(this.canteenId);
        reservePeople.setCanteenName(this.canteenName);
        reservePeople.setReserveName(name);
        reservePeople.setReservePhone(phone);
        // mealType comes from the radio group: launch_rb gives "2", and any other choice,
        // including none, gives "3".
        reservePeople.setMealType(mealRg.getCheckedRadioButtonId() == R.id.launch_rb
                ? "2" : "3");

        // mealTypes lists every checked meal, e.g. both boxes checked gives ["2", "3"]; dish ids
        // go into menus only when supper is checked at an ordering canteen.
        List<String> types = new ArrayList<>();
        if (launchChk.isChecked()) {
            types.add("2");
        }
        if (supperChk.isChecked()) {
            types.add("3");
            if (isOrder) {
                for (String key : selectFoods.keySet()) {
                    reservePeople.getMenus().add(key);
                }
            }
        }

        reservePeople.setMealTypes(types);
        reservePeople.setReserveTime(DateUtils.nowStr());
        reservePeople.setMealDate(date);
        reservePeople.setNum(num);
        reservePeople.setMealName(other);
        reservePeople.setMealPhone(otherPhone);
        reservePeople.setRemark(remarkEt.getText().toString());

        reserve = reservePeople;
        mPresenter.reservePeople(reservePeople);

        // Disabling the button blocks repeat submissions until onRequestFailure turns it back on.
        reserveBtn.setEnabled(false);
    }

    /**
     * The button is enabled only when the count parses above zero and at least one meal box is
     * checked; the other diner's fields are checked in reserve().
     */
    private void checkEnabled() {
        int num = StringUtils.toInt(numEt.getText().toString());
        if (otherChk.isChecked() && !StringUtils.isMobileNO(otherPhoneEt.getText().toString())) {
            StringUtils.isNotEmpty(otherNameEt.getText().toString());
        }

        boolean selectMeal = launchChk.isChecked() || supperChk.isChecked();
        reserveBtn.setEnabled(num > 0 && selectMeal);
    }

    ReservePeople reserve;

    @Override
    public void onRequestSuccess(Object data) {
        // The button stays disabled after success; ReserveUtils.afterSuccess runs after the toast.
        super.onRequestSuccess(data);
        ToastUitl.showLong(this, "预定成功！");
        ReserveUtils.afterSuccess();
    }

    @Override
    public void onRequestFailure(String message) {
        super.onRequestFailure(message);
        // The button is turned back on after the base failure handling, so the user can try again.
        reserveBtn.setEnabled(true);
    }

    @Override
    public void onQueryFoodsSuccess(List<Food> foods) {
        // Results are ignored unless dishes can be ordered, since foodAdapter exists only then.
        if (isOrder) {
            resetFoods(foods);
        }
    }

    @Override
    public void onQueryFoodsStart() {

    }

    /**
     * On failure the grid keeps its previous dishes and selection.
     */
    @Override
    public void onQueryFoodsFailure(String message) {

    }
}

/*
 * Shows a reservation confirmation built from the object passed under the "reserve" intent extra.
 * initView picks one of three builders by the object's runtime type. Each builder appends
 * label/value Sections to dataList, and initView then renders every Section as a SectionLayout
 * inside contentLayout. Only the food-reservation path shows recommendLayout and fills the
 * individual TextView fields. Those fields are assigned by ReserveSuccessActivity_ViewBinding, and
 * initView dereferences them, so binding must happen before it runs.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveBuffet;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveFood;
import com.alvinor.smart_canteen_use.reserve.bean.ReserveRoom;
import com.alvinor.smart_canteen_use.widgets.Section;
import com.alvinor.smart_canteen_use.widgets.SectionLayout;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预定成功页面
 */
public class ReserveSuccessActivity extends BaseActivity {

    TextView reserveNameTv;
    TextView reserveTimeTv;
    TextView mealPhoneTv;
    TextView mealTypeTv;
    TextView canteenNameTv;
    TextView remarkTv;
    RecyclerView recyclerView;
    LinearLayout contentLayout;
    TextView recommendTv;
    LinearLayout recommendLayout;

    /**
     * Rows to render, rebuilt on every initView call; the builders only append to it.
     */
    List<Section> dataList = new ArrayList<>();
    RecyclerView.Adapter adapter;

    @Override
    public void initView() {
        setTitle("预定成功");
        // Hidden by default so that the buffet, room, missing and unknown cases leave it hidden;
        // only the food branch turns it back on.
        recommendLayout.setVisibility(View.GONE);
        // Clearing first keeps a repeated initView from duplicating sections.
        dataList.clear();
        Intent intent = getIntent();
        // With no intent, a missing extra or an unrecognised type, no branch adds anything, so
        // contentLayout ends up empty.
        if (intent != null){
            Serializable serializable = intent.getSerializableExtra("reserve");
            // A null extra fails every instanceof test, so it falls into the empty case as well.
            if (serializable instanceof ReserveBuffet){
                initBuffetReserve((ReserveBuffet) serializable);
            }else if (serializable instanceof ReserveRoom) {
                initRoomReserve((ReserveRoom) serializable);
            } else if (serializable instanceof ReserveFood){
                initReserve((ReserveFood) serializable);
                recommendLayout.setVisibility(View.VISIBLE);
            }
        }
        // Old children are removed so a re-run replaces the sections instead of stacking a second
        // copy under the first.
        contentLayout.removeAllViews();
        for (Section section : dataList) {
            SectionLayout sl = new SectionLayout(this);
            sl.setSection(section);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each section spans the
            // container and sizes to its rows.
            contentLayout.addView(sl, new LinearLayout.LayoutParams(-1, -2));
        }
    }

    /**
     * Builds two sections, order info and meal info, and also writes the same values into the
     * standalone TextViews.
     */
    private void initReserve(ReserveFood order) {
        dataList.add(Section.section("订单信息",
                Section.row("订单人", order.getReserveName()),
                Section.row("预定时间", order.getReserveTime())));
        // The phone row shows StringUtils.alter of the meal phone and the reserving phone, the
        // same value set on mealPhoneTv below. mealTypeName yields null for codes outside "1" to
        // "3".
        dataList.add(Section.section("用餐信息",
                Section.row("用餐人手机号", StringUtils.alter(order.getMealPhone(), order.getReservePhone())),
                Section.row("用餐类型", ReserveUtils.mealTypeName(order.getMealType())),
                Section.row("用餐地址", order.getCanteenName()),
                Section.row("备注", order.getRemark())));
        reserveNameTv.setText(order.getReserveName());
        reserveTimeTv.setText(order.getReserveTime());
        canteenNameTv.setText(order.getCanteenName());
        mealPhoneTv.setText(StringUtils.alter(order.getMealPhone(), order.getReservePhone()));
        mealTypeTv.setText(ReserveUtils.mealTypeName(order.getMealType()));
        remarkTv.setText(order.getRemark());
    }

    /**
     * Builds a single order section of seven rows. The date row joins begin and end with "~", and
     * both head counts get the 人 suffix, so a minimum of 10 reads "10人".
     */
    private void initBuffetReserve(ReserveBuffet order) {
        dataList.add(Section.section("订单信息",
                Section.row("订单人", order.getReserveName()),
                Section.row("预定时间", order.getReserveTime()),
                Section.row("预定日期", order.getBeginDate() + "~" + order.getEndDate()),
                Section.row("保底数量", order.getMinNum() + "人"),
                Section.row("预定数量", order.getReserveNum() + "人"),
                Section.row("用餐类型", ReserveUtils.mealTypeName(order.getMealType())),
                Section.row("用餐地址", order.getCanteenName())));
    }

    /**
     * Builds an order section with payment fixed to offline, plus a private-room section.
     * getRoom() is dereferenced twice, so it must not return null.
     */
    private void initRoomReserve(ReserveRoom order) {
        dataList.add(Section.section("订单信息",
                Section.row("预定人", order.getReserveName()),
                Section.row("预定时间", order.getReserveTime()),
                Section.row("支付方式", "线下支付")));
        dataList.add(Section.section("包厢信息",
                Section.row("包厢名称", order.getRoom().getName()),
                Section.row("用餐日期", order.getDateAndHuman()),
                Section.row("用餐类型", order.getMealName()),
                Section.row("容纳人数", order.getRoom().getSpecName()),
                Section.row("用餐地址", order.getCanteenName()),
                Section.row("备注", order.getRemark())));
    }

    private void initRecyclerView() {
        adapter = new RecyclerView.Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = null;
                if (i == 0) {
                    view = new SectionLayout(viewGroup.getContext());
                } else {
                    view = new TextView(viewGroup.getContext());
                }
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
                Object data = dataList.get(i);
                if (data instanceof Section) {
                    ((SectionLayout) viewHolder.itemView).setSection((Section) data);
                } else {
                    ((TextView) viewHolder.itemView).setText("\u660e\u5929\u8fd8\u6709\u83dc\u54c1\u4f9b\u9009\u62e9\uff1a\n\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001\u83dc\u540d\u3001");
                }
            }

            @Override
            public int getItemViewType(int position) {
                Object data = dataList.get(position);
                return data instanceof Section ? 0 : 1;
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain every id that ReserveSuccessActivity_ViewBinding looks
        // up.
        return R.layout.activity_reserve_success;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

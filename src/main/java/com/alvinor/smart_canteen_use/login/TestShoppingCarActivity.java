/*
 * Shows two linked vertical lists: a first-level list of 7 titles and a second-level list of 40
 * rows. Tapping a first-level title jumps the second list to a matching block of rows. The data
 * lists are filled in initView before the adapters are built, because each adapter is handed the
 * list itself. Both RecyclerView fields must be assigned by the view binding before initView runs.
 * Scrolling the second list only logs its first visible position.
 */
package com.alvinor.smart_canteen_use.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.jiarui.base.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestShoppingCarActivity extends BaseActivity {
    RecyclerView theFirstRecyclerView;
    RecyclerView theTwoRecyclerView;
    List<String> theFirstListData;
    List<String> theTwoListData;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        theFirstListData = new ArrayList<>();
        theTwoListData = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            theFirstListData.add("标题" + i);
        }
        for (int i = 0; i < 40; i++) {
            theTwoListData.add("titles" + i);
        }
        itemRecyclerViewFirst();
        itemRecyclerViewTwo();
        // The cast inside this listener holds because the code below only ever sets a
        // LinearLayoutManager on theTwoRecyclerView.
        theTwoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("Asdsadada", "onScrolled: -----------" + ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());


            }
        });
    }


    /*一级菜单*/
    private void itemRecyclerViewFirst() {
        BaseRecyclerAdapter<String> dAdapter_theThirdRecyclerView = new BaseRecyclerAdapter<String>(this, theFirstListData, R.layout.activity_order_one) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
                holder.setText(R.id.mTextViewTitleOne, item);
                holder.getView(R.id.mTextViewTitleOne).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap installs a new LinearLayoutManager in place of the one set in
                        // itemRecyclerViewTwo. An offset of 0 puts the target row at the top edge.
                        // Each first-level index maps to a block of five rows: index 3 scrolls to
                        // row 15, and index 6 to row 30, both within the 40 rows.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TestShoppingCarActivity.this);
                        theTwoRecyclerView.setLayoutManager(linearLayoutManager);
                        linearLayoutManager.scrollToPositionWithOffset(position * 5 , 0);
                    }
                });
            }
        };
        theFirstRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        theFirstRecyclerView.setAdapter(dAdapter_theThirdRecyclerView);
    }



    /*二级菜单*/
    private void itemRecyclerViewTwo() {
        // Writes each of the 40 strings into the same text id that the first-level rows use, but
        // inside the second-level row layout.
        BaseRecyclerAdapter<String> dAdapter_theThirdRecyclerView = new BaseRecyclerAdapter<String>(this, theTwoListData, R.layout.activity_order_two) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.mTextViewTitleOne, item);
            }
        };
        theTwoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        theTwoRecyclerView.setAdapter(dAdapter_theThirdRecyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_shop_car;
    }


}

/*
 * Runs the screen where an approver works through pending requests and sends each decision back
 * through OneCardGoPresenter. It pages through records with status 1 and shows them in a list.
 * Rows whose code maps to the PUBLIC or SOCIETY labels get a plain pass/reject dialog. All other
 * rows open a dialog for choosing a card type and, for most types, a date. The fields select,
 * TimeOne and mSelectId carry the choice from the row tap through the dialog and date picker into
 * GetWalletInfo. The presenter's callbacks fill the list, and a successful decision reloads page
 * one.
 */
package com.alvinor.smart_canteen_use.mine;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.R;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import com.alvinor.smart_canteen_use.dialog.CommDialogs;
import com.alvinor.smart_canteen_use.dialog.SetCardTypeDialog;
import com.alvinor.smart_canteen_use.mine.bean.OneCardGoBean;
import com.alvinor.smart_canteen_use.utils.CustomDatePicker;
import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.promptlibrary.PromptDialog;
import com.jiarui.base.smartrefres.SmartRefreshLayout;
import com.jiarui.base.smartrefres.api.RefreshLayout;
import com.jiarui.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.jiarui.base.utils.StringUtils;
import com.jiarui.base.utils.ToastUitl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;

/**
 * Implements OnRefreshLoadmoreListener so the pull-to-refresh and load-more gestures on
 * mRefreshLayout drive the paging fields.
 */
public class OneCardGoActivity extends BaseActivity<OneCardGoPresenter> implements OneCardGoView, OnRefreshLoadmoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNotDataLinearLayout)
    LinearLayout mNotDataLinearLayout;
    /**
     * Adapter for the approval list. It draws straight from the list field, so callers must notify
     * it after changing that list.
     */
    BaseRecyclerAdapter<OneCardGoBean> baseRecyclerAdapter;
    /**
     * Rebuilt by Recyclear each time the card-type dialog opens, so it always targets that
     * dialog's RecyclerView.
     */
    BaseRecyclerAdapter<String> baseRecyclerAdapters;
    List<OneCardGoBean> list = new ArrayList<>();
    /**
     * 1-based page number sent in the next query. It is moved forward before a load-more request
     * and rolled back if that request fails.
     */
    private int pageNum = 1;
    /**
     * Page number saved just before a refresh resets pageNum to 1, so a failed refresh can restore
     * it.
     */
    private int lastPageNum = 1;
    private int pageSize = 10;
    /**
     * isRefresh and isLoad mark which kind of request is in flight. isRefresh starts true, so the
     * first load clears the list and finishes the refresh indicator. mHandler resets both flags.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    List<String> listString = new ArrayList<>();
    /**
     * Card-type labels, where select is the index into this array (0 to 11). Indices 0 and 11 are
     * the two that carry no date.
     */
    String[] processString = new String[]{"编内卡", "编外卡", "编外卡30", "编外卡50", "编外卡(院外)", "编外卡30(院外)","编外卡50(院外)", "编外卡30免", "编外卡50免","编外卡30(院外)免", "编外卡50(院外)免", "市机关食堂废弃卡(废弃)",};
    /**
     * Selected card-type index. It is shared by the dialog's list, the row tap and GetWalletInfo,
     * which turns it into cardType and decides whether cardDate is sent.
     */
    int select = 0;
    int thePosition = 0;
    /**
     * Passed as the date by the pass/reject dialog. That dialog forces select to 0, so
     * GetWalletInfo sends an empty cardDate anyway.
     */
    String mtheData = "";
    private CustomDatePicker customDatePicker1;
    /**
     * Belong to the most recently opened card-type dialog. The date-picker callback writes into
     * showLinearLayoutText.
     */
    LinearLayout showLinearLayout;
    TextView showLinearLayoutText;
    /**
     * Date text of the row being approved, set by its tap and by the date picker and read when the
     * approval is sent.
     */
    String TimeOne;
    /**
     * Formatted once in initView and used as the picker's preselected time, so it stays the moment
     * the screen opened.
     */
    String now;
    @Override
    public int getLayoutId() {
        return R.layout.activity_one_card_go;
    }


    @Override
    public void initPresenter() {
        mPresenter = new OneCardGoPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("一卡通审批");
        promptDialog = new PromptDialog(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        promptDialog = new PromptDialog(this);

        for (int i = 0; i < processString.length; i++) {
            listString.add(processString[i]);
        }
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        initDatePicker();
        initRecyclerView();
        // isRefresh is still true here, so the response replaces the list and mHandler finishes
        // the refresh indicator.
        GetData();
    }

    //首页数据
    private void GetData() {
        // Requests page pageNum with pageSize records, filtered to status 1.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("status", "" + 1);
        mPresenter.requestGetRecord(map);
    }

    //弹窗
    private void DialogShowCard() {
        // mSelectId and TimeOne are read only when a button is clicked, so values set after this
        // method returns still reach the request.
        SetCardTypeDialog commDialog = new SetCardTypeDialog(this);
        RecyclerView mRecyclerView = (RecyclerView) commDialog.findViewById(R.id.mSetCardTypeDialogRecycler);
        showLinearLayout = (LinearLayout) commDialog.findViewById(R.id.showLinearLayout);
        showLinearLayoutText = (TextView) commDialog.findViewById(R.id.showLinearData);
        TextView commdialog_tv_accpet = (TextView) commDialog.findViewById(R.id.commdialog_tv_accpet);
        TextView commdialog_tv_cancle = (TextView) commDialog.findViewById(R.id.commdialog_tv_cancle);
        // Passes the date row so the list's tap handlers can show or hide it as the selection
        // changes.
        Recyclear(mRecyclerView,showLinearLayout);
        // Initial visibility follows the select value set by the row tap, matching the indices for
        // which GetWalletInfo omits the date.
        if (select == 0 || select == 11) {
            showLinearLayout.setVisibility(View.GONE);
            showLinearLayoutText.setVisibility(View.GONE);
        } else {
            showLinearLayout.setVisibility(View.VISIBLE);
            showLinearLayoutText.setVisibility(View.VISIBLE);
            // Shows the record's stored date when there is one; otherwise the text view keeps its
            // layout default.
            if(! StringUtils.isEmpty(TimeOne)) {
                showLinearLayoutText.setText(TimeOne);
            }
        }
        showLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened only from this row, so showLinearLayoutText already points
                // at the open dialog when its callback fires.
                customDatePicker1.show("3000-01-01 00:00");
                customDatePicker1.setSelectedTime(now);
            }
        });
        commDialog.show();
        commdialog_tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject sends isPass 2 and accept sends isPass 1. Both pass allWords true, so
                // cardType is derived from select.
                GetWalletInfo("" + mSelectId, "2","" + TimeOne, true);
                commDialog.dismiss();
            }
        });
        commdialog_tv_accpet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetWalletInfo("" + mSelectId, "1","" + TimeOne, true);
                commDialog.dismiss();
            }
        });
    }
    /**
     * Lists all card-type labels. Tapping either the image or the text of a row makes it the
     * selection and toggles the date row.
     */
    private void Recyclear(RecyclerView mRecyclerView,LinearLayout showLinearLayout) {
        baseRecyclerAdapters = new BaseRecyclerAdapter<String>(OneCardGoActivity.this, listString, R.layout.activity_dialog_card_type_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String data, int position, boolean isScrolling) {
                holder.setText(R.id.mSelectTextView, data);
                ImageView imageView = (ImageView) holder.getView(R.id.mSelectImage);
                // Only the row whose position equals select gets the checked image.
                if (select == position) {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.selectgou));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.notselect));
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select = position;
                        // Picking index 0 or 11 hides the date row, matching the indices
                        // for which GetWalletInfo sends an empty cardDate.
                        if (select == 0 || select == 11) {
                            showLinearLayout.setVisibility(View.GONE);
                            showLinearLayoutText.setVisibility(View.GONE);
                        } else {
                            showLinearLayout.setVisibility(View.VISIBLE);
                            showLinearLayoutText.setVisibility(View.VISIBLE);
                        }
                        // Redraws every row so the previous check mark is cleared.
                        notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.mSelectTextView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select = position;
                        if (select == 0 || select == 11) {
                            showLinearLayout.setVisibility(View.GONE);
                            showLinearLayoutText.setVisibility(View.GONE);
                        } else {
                            showLinearLayout.setVisibility(View.VISIBLE);
                            showLinearLayoutText.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapters);
    }
    /**
     * 时间
     */
    private void initDatePicker() {
        // Years run from 1980 to 3000. The callback stores the chosen day in TimeOne and shows it
        // in the open dialog.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    // Keeps only the text before the first space, dropping the time part, then
                    // parses it as yyyy-MM-dd.
                    date = sdf.parse(time.split(" ")[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reformatting normalises the day to yyyy-MM-dd. It is what the dialog buttons
                // later send as cardDate.
                TimeOne = sdf.format(date);
                showLinearLayoutText.setText(TimeOne);
                Log.e("XXXXXXXXXX", "WWWWWWWWW" + TimeOne);
            }
        }, "1980-01-01 00:00", "3000-01-01 00:00", "日期选择");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }
    //审批
    private void GetWalletInfo(String id, String isPass, String cardDate, boolean allWords) {
        // Builds the decision request: the record id, isPass (1 to pass, 2 to reject), cardDate,
        // cardType and a fixed perCode.
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("isPass", "" + isPass);
        // For indices 0 and 11 the date is left empty whatever the picker holds.
        if (select == 0 || select == 11) {
            map.put("cardDate", "");
        } else {
            map.put("cardDate", "" + StringUtils.isNull(cardDate));
        }
        // With allWords, cardType is select plus 1 for indices up to 6 and plus 2 above 6. For
        // example, select 6 sends 7 and select 8 sends 10, so cardType 8 is never produced.
        if (allWords) {
            if (select > 6) {
                map.put("cardType", "" + (select + 2));
            } else {
                map.put("cardType", "" + (select + 1));
            }
            map.put("perCode", "perCode");
        } else {
            // The pass/reject path sends no card type.
            map.put("cardType", "");
            map.put("perCode", "perCode");
        }

        Log.e("XXXXXXX", "" + map);
        mPresenter.getWalletInfo(map);
    }

    private void initRecyclerView() {
        // Each row shows name and mobile, department and position, the type label from GetCardGo
        // and the creation time. Its check button opens one of the two decision dialogs.
        baseRecyclerAdapter = new BaseRecyclerAdapter<OneCardGoBean>(OneCardGoActivity.this, list, R.layout.activity_one_card_go_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, OneCardGoBean data, int position, boolean isScrolling) {
                holder.setText(R.id.OneCarGo_Name, StringUtils.isNull(data.getName()) + "   " + StringUtils.isNull(data.getMobile()));
                holder.setText(R.id.OneCarGo_Job, StringUtils.isNull(data.getDepartmentName()) + "   " + StringUtils.isNull(data.getPosition()));
                holder.setText(R.id.OneCarGo_Type, "申请补卡类型:" + StringUtils.isNull(GetCardGo(data.getCode())));
                holder.setText(R.id.OneCarGo_Time, "申请时间   " + StringUtils.isNull(data.getCreateTimeStr()));
                holder.getView(R.id.OneCarGo_Check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows whose code maps to the PUBLIC or SOCIETY labels skip card-type
                        // selection.
                        if (!GetCardGo(data.getCode()).equals("公卡审批") && !GetCardGo(data.getCode()).equals("社会卡审批")) {
                            if (!StringUtils.isEmpty("" + data.getCardType())) {
                                // Turns the stored cardType back into an index, reversing
                                // GetWalletInfo. For example, cardType 10 gives 9, which is above
                                // 7, so select becomes 8, and 8 maps back to 10.
                                select = Integer.parseInt(data.getCardType()) - 1;
                                if (select > 7) {
                                    select = select - 1;
                                }
                            } else {
                                select = 0;
                            }
                            // Preloads the record's date so the dialog shows it, and it is sent
                            // unchanged unless the picker replaces it.
                            TimeOne = data.getCardDate();
                            DialogShowCard();
                            // Set after the dialog is shown; the buttons read it only when
                            // clicked.
                            mSelectId = data.getId() + "";

                        } else {
                            onclicks(data);
                        }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OneCardGoActivity.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(baseRecyclerAdapter);
    }

    /**
     * Id of the record whose card-type dialog is open, sent by that dialog's buttons.
     */
    String mSelectId = "0";

    /**
     * Pass/reject dialog for PUBLIC and SOCIETY rows, sending the record's own id.
     */
    private void onclicks(OneCardGoBean data) {
        CommDialogs commDialogs = new CommDialogs(this);
        commDialogs.setCommTitle("审批");
        commDialogs.setCommContent("是否审批通过?");
        commDialogs.setCommCancle("不通过");
        commDialogs.setCommAccptet("通过");
        commDialogs.setCommCancleShow(true);
        commDialogs.show();
        commDialogs.setOnGotoListener(() -> {
            // Forcing select to 0 makes GetWalletInfo send an empty cardDate. It also leaves the
            // next card-type dialog preselected at index 0 unless a row tap resets it.
            select = 0;
            GetWalletInfo("" + data.getId(), "1",mtheData, false);
            commDialogs.dismiss();
        });
        commDialogs.setOnCancleListener(() -> {
            select = 0;
            GetWalletInfo("" + data.getId(), "2", mtheData,false);

            commDialogs.dismiss();
        });
    }
    /**
     * Maps a record code to its display label. Codes not listed give an empty string, and CAR and
     * PEOPLE share one label.
     */
    private String GetCardGo(String code) {
        String results = "";
        switch (code) {
            case "CARD":
                results = "一卡通审批";
                break;
            case "CANCEL":
                results = "销户审批";
                break;
            case "PEOPLE":
                results = "人员出入证";
                break;
            case "CAREER":
                results = "转职审批";
                break;
            case "CAR":
                results = "人员出入证";
                break;
            case"PUBLIC":
                results = "公卡审批";
                break;
            case"SOCIETY":
                results = "社会卡审批";
                break;
        }
        return results;
    }

    @Override
    public void GetWalletInfoSuc(String s) {
        ToastUitl.showShort(OneCardGoActivity.this, "操作成功！");
        // After a decision, reloads page 1 as a refresh. Saving lastPageNum lets a failed reload
        // restore the page.
        isRefresh = true;
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void GetWalletInfoFail(String msg) {
        ToastUitl.showShort(OneCardGoActivity.this, msg + "！");

    }

    @Override
    public void GetWalletRecordSuc(List<OneCardGoBean> twoData) {
        // A refresh replaces the list, while a load-more appends the new page to it.
        if (isRefresh) {
            list.clear();
        }
        list.addAll(twoData);
        // Checked after merging, so an empty page during load-more still keeps the existing rows
        // visible.
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }
        Log.e("XXXXXXXXXXXX", "MMMMMMMMMMM");

        // Ends the indicator only when a refresh or load-more started this request.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetWalletRecordFail(String msg) {
        Log.e("XXXXXXXXXXXX", "WWWWWWWWWWWWWWWW");
        if (list.size() == 0) {
            mNotDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mNotDataLinearLayout.setVisibility(View.GONE);
        }

        // Rolls back paging. For example, a load-more from page 3 asked for page 4, so a failure
        // returns pageNum to 3.
        if (isRefresh) {
            pageNum = lastPageNum;
        }
        if (isLoad) {
            pageNum--;
        }
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void showLoading(String title) {
        promptDialog.showLoading(title, false);

    }

    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }


    /**
     * Ends the refresh or load-more indicator: message 1 marks success and message 2 marks
     * failure. It runs on the looper of the thread that built the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }
                    break;
                case 2:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            // Clearing both flags means a later response with no gesture in progress neither
            // clears the list nor touches the indicators.
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Remembers the current page in case the refresh fails, then restarts from page 1.
        lastPageNum = pageNum;
        pageNum = 1;
        GetData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it; GetWalletRecordFail steps back if the
        // request fails.
        pageNum++;
        isLoad = true;
        GetData();

    }
}

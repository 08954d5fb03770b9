package com.alvinor.smart_canteen_use.widgets;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two dates, a start and an end, each chosen within the range that setRange gives.
 */
public class DateRangePicker extends LinearLayout {

    private final TextView[] mDates = new TextView[2];
    private String[] mBounds = new String[]{null, null};

    public DateRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] hints = {"开始日期", "结束日期"};
        for (int i = 0; i < 2; i++) {
            TextView date = new TextView(context);
            date.setHint(hints[i]);
            date.setPadding(20, 20, 20, 20);
            date.setOnClickListener(v -> pick(date));
            mDates[i] = date;
            addView(date, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setRange(String[] range) {
        mBounds = range;
    }

    /** The watcher hears each date that is picked, as it would a text field's edits. */
    public void addTextChangedListener(TextWatcher watcher) {
        for (TextView date : mDates) {
            date.addTextChangedListener(watcher);
        }
    }

    public String[] getRange() {
        return new String[]{mDates[0].getText().toString(), mDates[1].getText().toString()};
    }

    private void pick(TextView date) {
        // The end can't come before the start that was chosen.
        String min = date == mDates[1] && mDates[0].length() > 0 ? mDates[0].getText().toString() : mBounds[0];
        new CustomDatePickerNew(getContext(), date::setText, min, mBounds[1], date.getHint().toString(), "yyyy-MM-dd")
                .show(min);
    }
}

/*
 * Shows the platform date dialog, optionally followed by a time dialog, and reports the choice as
 * "yyyy-MM-dd HH:mm" text to a ResultHandler. The constructor parses the bounds once; each show
 * builds a new dialog from the preset, clamps it to the bounds and keeps it in dialog so that
 * setSelectedTime can move it. Callback users are routed onto the same ResultHandler path, and
 * text that fails to parse counts as absent.
 */
package com.alvinor.smart_canteen_use.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date (and, when asked, time) chooser between two bounds in "yyyy-MM-dd HH:mm"; the choice is
 * handed back in that format.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    public interface Callback {
        void onTimeSelected(String time);
    }

    /**
     * One format both parses bounds and presets and writes results, so callers must pass text in
     * exactly this pattern.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final ResultHandler handler;
    private final String title;
    private final Date start;
    private final Date end;
    /**
     * Starts true, so the time dialog follows the date dialog unless a caller turns it off.
     */
    private boolean showTime = true;
    private DatePickerDialog dialog;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate, String title) {
        this.context = context;
        this.handler = handler;
        this.title = title;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public CustomDatePicker(Context context, Callback callback, String startDate, String endDate, String title) {
        this(context, (ResultHandler) callback::onTimeSelected, startDate, endDate, title);
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    public void showSpecificTimeDay(boolean show) {
        showTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        // The platform pickers do not wrap around; there is nothing to switch.
    }

    public void show(String time) {
        Calendar calendar = Calendar.getInstance();
        // Without a usable preset the dialogs start today at 00:00; seconds and milliseconds keep
        // their current values but never reach the output.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date preset = parse(time);
        if (preset != null) {
            calendar.setTime(preset);
        }
        dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            // Only the date fields change here, so hour and minute still hold the preset's or
            // 00:00.
            calendar.set(year, month, day);
            if (showTime) {
                new TimePickerDialog(context, (v, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    handler.handle(format.format(calendar.getTime()));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            } else {
                // Date-only mode therefore reports the preset's time, or 00:00 without a preset.
                handler.handle(format.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTime());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTime());
        }
        dialog.setTitle(title);
        setSelectedTime(time);
        dialog.show();
    }

    public void setSelectedTime(String time) {
        Date date = parse(time);
        if (dialog != null && date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    private Date parse(String text) {
        try {
            // Null text, or text not matching the pattern from its start, gives null;
            // SimpleDateFormat.parse ignores trailing text after a match.
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

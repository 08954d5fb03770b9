/*
 * Shows the platform date dialog and returns the picked date to a ResultHandler, formatted with
 * the pattern given to the constructor. The same pattern parses the two bounds and the preset;
 * text that fails to parse leaves that bound open or starts the dialog at the current date.
 */
package com.alvinor.smart_canteen_use.widgets;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date chooser between two bounds written in the given format; the chosen date is handed back
 * in that format.
 */
public class CustomDatePickerNew {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final String title;
    private final SimpleDateFormat format;
    private final Date start;
    private final Date end;

    public CustomDatePickerNew(Context context, ResultHandler handler, String startDate, String endDate, String title, String format) {
        this.context = context;
        this.handler = handler;
        this.title = title;
        // Built per instance, so each picker may use its own pattern, such as the "yyyy-MM-dd"
        // that DateRangePicker passes.
        this.format = new SimpleDateFormat(format, Locale.CHINA);
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public void setIsLoop(boolean isLoop) {
        // The platform date picker does not wrap around; there is nothing to switch.
    }

    public void show(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(time);
        if (date != null) {
            calendar.setTime(date);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            // Only the date fields change, so the preset's time of day, or the current time, stays
            // in the calendar; a pattern without time fields simply drops it.
            calendar.set(year, month, day);
            handler.handle(format.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTime());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTime());
        }
        // A null or empty title leaves the dialog's default title in place.
        if (title != null && title.length() > 0) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    private Date parse(String text) {
        try {
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

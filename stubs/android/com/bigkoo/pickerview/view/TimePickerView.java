// Stand-in for Android-PickerView (not served by any registry): a dialog with one list column per shown date/time field (tags "year", "month", "day", "hour", "minute", "second"); confirm hands the date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Columns list every year of the range and every month and day whatever the bounds, and refresh
 * pulls a date past either bound back onto it, whereas the library's columns only offer values
 * inside the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};

    private final ListView[] lists = new ListView[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            date.setTimeInMillis(options.date.getTimeInMillis());
        }
        date.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int field = i;
                lists[i] = addColumn(TAGS[i], position -> pick(field, position));
            }
        }
        refresh();
    }

    private int first(int field) {
        if (field == 0) {
            return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        }
        return field == 2 ? 1 : 0;
    }

    private int last(int field) {
        switch (field) {
            case 0:
                return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            case 1:
                return 11;
            case 2:
                return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void pick(int field, int position) {
        int value = first(field) + position;
        if (field < 2) {
            // a shorter month keeps the day within it, e.g. 31 March to February gives the 28th or 29th
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[field], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[field], value);
        }
        refresh();
    }

    private void refresh() {
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (lists[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = first(i); v <= last(i); v++) {
                    items.add((i == 1 ? v + 1 : v) + options.labels[i]);
                }
                fillColumn(lists[i], items, date.get(FIELDS[i]) - first(i));
            }
        }
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        date.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), getClickView());
        }
    }
}

// Stand-in for WheelPicker (cn.qqtheme.framework, not served by any registry): a dialog with year, month and day WheelView columns (tags "year", "month", "day") kept within a range; confirm hands the year, month and day (the last two as two digits) to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker {

    public static final int YEAR_MONTH_DAY = DateTimePicker.YEAR_MONTH_DAY;

    private static final String[] TAGS = {"year", "month", "day"};
    private static final String[] LABELS = {"年", "月", "日"};

    private final Activity activity;
    private Dialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    private final int[] start = {1900, 1, 1};
    private final int[] end = {2100, 12, 31};
    private final int[] selected = new int[3];
    private OnYearMonthDayPickListener listener;
    private int gravity = Gravity.CENTER;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean filling;

    /** Only the year-month-day mode is drawn, the one callers create it with. */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        selected[0] = today.get(Calendar.YEAR);
        selected[1] = today.get(Calendar.MONTH) + 1;
        selected[2] = today.get(Calendar.DAY_OF_MONTH);

        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setTag("submit");
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onDatePicked(String.valueOf(selected[0]), twoDigits(selected[1]), twoDigits(selected[2]));
            }
        });
        LinearLayout bar = new LinearLayout(activity);
        bar.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(new TextView(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);

        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = new WheelView(activity);
            wheels[i].setTag(TAGS[i]);
            wheels[i].setOnWheelListener((isUserScroll, index, item) -> {
                if (!filling) {
                    pick(column, index);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, pad * 18, 1));
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(row);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        start[0] = startYear;
        start[1] = startMonth;
        start[2] = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        end[0] = endYear;
        end[1] = endMonth;
        end[2] = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        fill();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int first(int column) {
        return column == 0 ? start[0] : 1;
    }

    private int last(int column) {
        if (column == 0) {
            return end[0];
        }
        if (column == 1) {
            return 12;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(selected[0], selected[1] - 1, 1);
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void pick(int column, int index) {
        selected[column] = first(column) + index;
        fill();
    }

    // Keeps the date a real one within the range, then shows every column at it.
    private void fill() {
        selected[2] = Math.min(selected[2], last(2));
        int date = selected[0] * 10000 + selected[1] * 100 + selected[2];
        if (date < start[0] * 10000 + start[1] * 100 + start[2]) {
            System.arraycopy(start, 0, selected, 0, 3);
        } else if (date > end[0] * 10000 + end[1] * 100 + end[2]) {
            System.arraycopy(end, 0, selected, 0, 3);
        }
        filling = true;
        for (int i = 0; i < 3; i++) {
            List<String> items = new ArrayList<>();
            for (int v = first(i); v <= last(i); v++) {
                items.add((i == 0 ? String.valueOf(v) : twoDigits(v)) + LABELS[i]);
            }
            wheels[i].setItems(items);
            wheels[i].setSelection(selected[i] - first(i));
        }
        filling = false;
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}

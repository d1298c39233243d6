// Stand-in for WheelPicker (cn.qqtheme.framework, not served by any registry): holds the date-mode constant that DatePicker is created with.
package cn.qqtheme.framework.picker;

public class DateTimePicker {

    /** Year, month and day columns. */
    public static final int YEAR_MONTH_DAY = 0;

    private DateTimePicker() {
    }
}

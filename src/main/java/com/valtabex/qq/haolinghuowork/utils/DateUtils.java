/*
 * Static helpers that turn millisecond spans and timestamps into text, and compare or shift dates
 * held as strings. Each call parses with a fresh SimpleDateFormat in the device's default time
 * zone. Parse failures are printed, and the comparison and month-day methods then return false or
 * an empty string.
 */
package com.valtabex.qq.haolinghuowork.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String timeStamp2Date(long seconds, String format) {
        // A null or empty format falls back to minute precision, and Date reads the value as
        // milliseconds since the epoch.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(seconds));
    }

    public static boolean judgeThanOneDay(long mills) {
        // Floor division counts whole days, so this is true only from two full days on: 36 hours
        // gives 1 and returns false.
        long mday = mills / 1000 / 60 / 60 / 24;
        if (mday > 1) {
            return true;
        } else {
            return false;
        }
    }

    public static String timeStampToTime(long timestamp) {

        String mTime = "";
        long mday = timestamp / 1000 / 60 / 60 / 24;
        // The same two-day threshold applies here: 172800000 ms gives 2 and "2天", while 90000000
        // ms gives 1 day, falls to hours and yields 25 and "25小时".
        if (mday > 1) {
            int mDay = (int) (timestamp / 1000 / 60 / 60 / 24);
            mTime = String.valueOf(mDay) + "天";
        } else {
            int mHour = (int) timestamp / 1000 / 60 / 60;
            mTime = String.valueOf(mHour) + "小时";
        }

        return mTime;

    }

    public static String monthAndDayTime(String strTim) {
        String mADayTime = "";
        DateFormat df;
        df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = df.parse(strTim);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            int day = ca.get(Calendar.DATE);
            // Calendar counts months from 0, hence the +1; an unparseable string leaves the result
            // empty.
            int month = ca.get(Calendar.MONTH) + 1;
            mADayTime = month + "月" + day + "日";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mADayTime;
    }

    public static boolean getTimeCompareSize(String startTime, String endTime) {
        // True only when endTime is strictly later than startTime, both in yyyy-MM-dd HH:mm;
        // equal, earlier or unparseable input stays false.
        boolean isMoreThan = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");// DD日期格式可以设置
        try {
            Date date1 = dateFormat.parse(startTime);
            Date date2 = dateFormat.parse(endTime);
            // date1.getTime()表示转成毫秒数值再进行比较
            if (date2.getTime() < date1.getTime()) {
                isMoreThan = false;
            } else if (date2.getTime() == date1.getTime()) {
                isMoreThan = false;
            } else if (date2.getTime() > date1.getTime()) {
                isMoreThan = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isMoreThan;
    }

    public static boolean judgeMoreThanTwentyOne(String fixedTime, String endTime) {

        boolean isMoreThan = false;
        // Only hours and minutes are parsed, so both values land on the same base day and only the
        // time of day is compared; the result is true only when endTime is strictly later.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");// DD日期格式可以设置
        try {
            Date date1 = dateFormat.parse(fixedTime);
            Date date2 = dateFormat.parse(endTime);
            // date1.getTime()表示转成毫秒数值再进行比较
            if (date2.getTime() < date1.getTime()) {
                isMoreThan = false;
            } else if (date2.getTime() == date1.getTime()) {
                isMoreThan = false;
            } else if (date2.getTime() > date1.getTime()) {
                isMoreThan = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isMoreThan;
    }

    public static String getPastDate(String stringDate, int mDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = sdf.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month
        // instead of failing; stringDate must be in yyyy-MM-dd.
        calendar.set(Calendar.DATE, day - mDay);

        String lastDay = sdf.format(calendar.getTime());
        return lastDay;
    }

    public static String getFetureDate(String stringDate, int mDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = sdf.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        // 前一天
        int day = calendar.get(Calendar.DATE) - 1;
        calendar.set(Calendar.DATE, day + mDay);
        String lastDay = sdf.format(calendar.getTime());
        return lastDay;
    }


    public static boolean judgeSelectMoreThanCurrent(String fixedTime, String endTime) {

        boolean isMoreThan = false;
        // Uses the same strict later-than test as getTimeCompareSize, with endTime checked against
        // fixedTime.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");// DD日期格式可以设置
        try {
            Date date1 = dateFormat.parse(fixedTime);
            Date date2 = dateFormat.parse(endTime);
            // date1.getTime()表示转成毫秒数值再进行比较
            if (date2.getTime() < date1.getTime()) {
                isMoreThan = false;
            } else if (date2.getTime() == date1.getTime()) {
                isMoreThan = false;
            } else if (date2.getTime() > date1.getTime()) {
                isMoreThan = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isMoreThan;
    }


    /*** 简单计算出两个日期相隔的天数的方法*/
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();

        // Integer division truncates toward zero and the +1 makes the count inclusive: a 48-hour
        // gap gives 2 and returns 3, and a 30-hour gap also returns 2.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        int cha = Integer.parseInt(String.valueOf(between_days));

        return cha + 1;//着是两个时间相隔多少天
    }

}

/*
 * Checks each edit by building the full text it would produce. It returns "" to reject the edit
 * whole, null to keep the typed source, or a prefixed source.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数位数不超过digits位，以小数点开头时自动补0
 */
public class MoneyValueFilter implements InputFilter {
    private int digits = 2;

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        // Clearing the field is always allowed.
        if (result.length() == 0) {
            return null;
        }
        if (!result.matches("[0-9.]*")) {
            return "";
        }
        int dotIndex = result.indexOf(".");
        if (dotIndex != result.lastIndexOf(".")) {
            return "";
        }
        // With digits 2, "12.345" has 6 - 2 - 1 = 3 decimals, so the edit is rejected.
        if (dotIndex >= 0 && result.length() - dotIndex - 1 > digits) {
            return "";
        }
        // A dot typed into an empty start position becomes "0.", so the field reads "0.5" rather
        // than ".5".
        if (dotIndex == 0 && dstart == 0 && input.startsWith(".")) {
            return "0" + input;
        }
        return null;
    }
}

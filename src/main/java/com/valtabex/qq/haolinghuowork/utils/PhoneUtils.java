/*
 * Extracts the first phone number found in free text, preferring a mobile number over a landline.
 */
package com.valtabex.qq.haolinghuowork.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电话号码工具
 */
public class PhoneUtils {

    /**
     * 从一段文字(如"王先生 13800000000")中取出电话号码：先找手机号，没有再找座机号，都没有返回""
     */
    public static String getTelnum(String text) {
        if (text == null) {
            return "";
        }
        // An 11-digit mobile number: 1, then 3 to 9, then nine digits; find() also matches inside
        // a longer run of digits.
        Matcher mobile = Pattern.compile("1[3-9]\\d{9}").matcher(text);
        if (mobile.find()) {
            return mobile.group();
        }
        // Area code 0 plus 2 or 3 digits, an optional hyphen, then 7 or 8 digits, as in
        // "010-12345678".
        Matcher tel = Pattern.compile("0\\d{2,3}-?\\d{7,8}").matcher(text);
        if (tel.find()) {
            return tel.group();
        }
        return "";
    }
}

/*
 * Formats the current moment with a caller-given pattern in the Chinese locale; an invalid pattern
 * throws IllegalArgumentException.
 */
package com.obrezo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当前日期,按 pattern 格式化(如 yyyy-MM-dd)
     */
    public static String getCurrDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}

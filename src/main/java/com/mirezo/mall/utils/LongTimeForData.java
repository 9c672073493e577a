/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device's default time zone. A null
 * argument fails when it is unboxed.
 */
package com.mirezo.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 毫秒时间转日期文字
 */
public class LongTimeForData {
    public static String transferLongToDate(Long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}

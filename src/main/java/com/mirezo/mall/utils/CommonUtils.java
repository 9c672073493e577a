/*
 * Static helpers that check mainland mobile-number format, read the app's version name and turn a
 * remaining time in milliseconds into hours-and-minutes text.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/**
 * 常用校验与格式
 */
public class CommonUtils {

    /**
     * Eleven digits, starting with 1 and then 3 to 9: "13800000000" matches, while "12800000000"
     * and any 10-digit string do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 当前应用版本名
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string instead of failing when the package info cannot be found.
            return "";
        }
    }

    /**
     * 剩余时间（毫秒）显示为"剩余X小时X分"
     */
    public static String finishHoursMinute(long ms) {
        // Integer division drops the seconds: 5,430,000 ms is 90 minutes, shown as 剩余1小时30分.
        long minutes = ms / 60000;
        return "剩余" + minutes / 60 + "小时" + minutes % 60 + "分";
    }
}

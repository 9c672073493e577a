/*
 * Shows toast messages: showToast always uses the short duration, while show takes
 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG from the caller.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示，可指定时长
 */
public class ToastKit {
    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}

/*
 * Static helpers for device details, formatting of money and phone-number text, an input filter
 * that strips spaces, list joining, file listing, a background download reported to a Handler,
 * timestamp formatting and completing server-relative URLs. The download writes to a .part file
 * and renames it before it notifies the handler.
 */
package com.mirezo.mall.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;

import com.mirezo.mall.net.ApiConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * 常用工具
 */
public class Utils {

    /**
     * 设备序列号，取不到时为 null
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceSN() {
        return Build.SERIAL;
    }

    /**
     * 本机 IPv4 地址，优先非回环地址
     */
    public static String getLocalIp() {
        // Loopback is the fallback when no other IPv4 address is found or when the interfaces
        // cannot be listed.
        String ip = "127.0.0.1";
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // The first non-loopback IPv4 address, in the order the interfaces are listed,
                    // is returned; IPv6 addresses are skipped.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtil.e("Utils", "getLocalIp: " + e);
        }
        return ip;
    }

    /**
     * 手机号中间四位显示为 *
     */
    public static String iphoneHiddFour(String mobile) {
        // "13812345678" becomes "138****5678". Strings shorter than 11 characters are returned
        // unchanged, and longer ones keep everything from index 7 on. mobile must not be null.
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 去掉输入中的空格
     */
    public static class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            // Returning null keeps the input as typed, and returning the stripped text replaces
            // it, so pasting "12 34" inserts "1234".
            return text.contains(" ") ? text.replace(" ", "") : null;
        }
    }

    /**
     * 两位小数的金额文字（"0.00"，不分组），可再用 Double.valueOf 读回
     */
    public static String getDoubleString(double value) {
        // Locale.US forces a dot as the decimal point whatever the device locale is, so 1234.5
        // gives "1234.50".
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 数字文字格式化为两位小数；空值为 "0.00"
     */
    public static String DecimaFormatTwo(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0.00";
        }
        // HALF_UP rounds "2.345" to "2.35" and pads "3" to "3.00"; toPlainString avoids exponent
        // notation. Non-numeric text throws NumberFormatException.
        return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 用分隔符连接，供显示
     */
    public static String listToString(List<String> list, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; list != null && i < list.size(); i++) {
            // The separator goes only between elements: ["a","b","c"] with ',' gives "a,b,c", and
            // a null or empty list gives "".
            builder.append(i > 0 ? String.valueOf(separator) : "").append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 目录下的文件名；目录不存在时为空表
     */
    public static ArrayList<String> GetVideoFileName(String dirPath) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        // Only plain files are listed, not subdirectories, in the unsorted order returned by
        // listFiles.
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isFile()) {
                names.add(files[i].getName());
            }
        }
        return names;
    }

    /**
     * 后台下载 url 到 dirPath/fileName，完成后向 handler 发送 what=0, obj=fileName
     */
    public static void downLoadUrl(final String dirPath, final String url, final String fileName, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(dirPath);
                // Data goes into name.part first, so a file with the final name exists only after
                // the whole body has been copied.
                File part = new File(dir, fileName + ".part");
                try {
                    dir.mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        // The connection is disconnected in finally, even when the copy throws.
                        connection.disconnect();
                    }
                    // The handler gets what=0 with the file name only when the rename succeeds;
                    // the message is handled on the handler's own thread.
                    if (part.renameTo(new File(dir, fileName))) {
                        handler.sendMessage(Message.obtain(handler, 0, fileName));
                    }
                } catch (Exception e) {
                    // Any failure deletes the partial file and logs it, and the handler is not
                    // notified.
                    part.delete();
                    LogUtil.e("Utils", "downLoadUrl " + url + ": " + e);
                }
            }
        }).start();
    }

    /**
     * 时间戳（秒或毫秒）转为 yyyy-MM-dd-HH:mm
     */
    public static String stampToDate(String stamp) {
        long time = Long.parseLong(stamp);
        // A 10-character stamp is read as seconds and scaled, so "1000000000" becomes
        // 1,000,000,000,000 ms; other lengths are read as milliseconds. Non-numeric text throws
        // NumberFormatException.
        if (stamp.length() == 10) {
            time *= 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 下载地址：服务器上的相对路径补全为完整地址
     */
    public static String SignUrl(String url) {
        // Anything that starts with "http", including https, is returned as is. Otherwise the path
        // is appended directly to ApiConstant.BASE_URL, so "/img/a.png" becomes BASE_URL +
        // "/img/a.png".
        return url.startsWith("http") ? url : ApiConstant.BASE_URL + url;
    }
}

package com.mirezo.mall.utils;

import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;

import com.mirezo.mall.net.ApiConstant;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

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
        String ip = "127.0.0.1";
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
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
     * 去掉输入中的空格
     */
    public static class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            return text.contains(" ") ? text.replace(" ", "") : null;
        }
    }

    /**
     * 时间戳（秒或毫秒）转为 yyyy-MM-dd-HH:mm
     */
    public static String stampToDate(String stamp) {
        long time = Long.parseLong(stamp);
        if (stamp.length() == 10) {
            time *= 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 下载地址：服务器上的相对路径补全为完整地址
     */
    public static String SignUrl(String url) {
        return url.startsWith("http") ? url : ApiConstant.BASE_URL + url;
    }
}

package com.mirezo.mall.utils;

import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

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
     * 手机号中间四位显示为 *
     */
    public static String iphoneHiddFour(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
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
}

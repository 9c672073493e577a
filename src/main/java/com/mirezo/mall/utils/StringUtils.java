package com.mirezo.mall.utils;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 以 "," 连接（无末尾分隔符）；商品规格的 SKU 键 attrValIdV 即为此格式
     */
    public static String listToString(List<String> list) {
        // The separator is a comma, and the joining itself is done by Utils.
        return Utils.listToString(list, ',');
    }
}

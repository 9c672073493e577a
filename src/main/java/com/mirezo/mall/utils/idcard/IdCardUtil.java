/*
 * Checks an 18-character ID number in three steps and returns false at the first failure: the
 * regex allows a first digit of 1 to 8 and a digit or X/x last, a strict parse rejects impossible
 * birth dates in characters 7 to 14 and also years before 1900 or dates after now, and the
 * weighted check character must match.
 */
package com.mirezo.mall.utils.idcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号校验：地区首位、出生日期与校验码
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    public IdCardUtil(String idNo) {
    }

    public static boolean isRealIDCard(String idNo) {
        if (idNo == null || !idNo.matches("[1-8]\\d{16}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(idNo.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(idNo.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // CHECKS; a sum of 167 gives index 2, so the last character must be X, and x also passes
        // because it is upper-cased first.
        return CHECKS.charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }
}

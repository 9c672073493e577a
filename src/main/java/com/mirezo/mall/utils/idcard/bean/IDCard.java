/*
 * Carries a name and an ID number, both empty strings until set; only the number has a getter,
 * while toString prints both.
 */
package com.mirezo.mall.utils.idcard.bean;

/**
 * 身份证识别结果
 */
public class IDCard {
    private String name = "";//姓名
    private String cardNo = "";//身份证号

    public String getCardNo() {
        return cardNo;
    }

    @Override
    public String toString() {
        return "IDCard{name=" + name + ", cardNo=" + cardNo + "}";
    }
}

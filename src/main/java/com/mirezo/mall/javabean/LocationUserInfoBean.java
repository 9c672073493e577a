/*
 * The same shape serves the user-info response and the copy saved locally, and Serializable lets
 * it be stored or passed as one object. Only nickName, icon, isRealName and isBankCard have
 * setters, so these four are the only fields that can change after it is filled.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;

/**
 * 本地保存的登录用户（"loginInfo"），也是用户信息接口的 data
 */
public class LocationUserInfoBean implements Serializable {
    private String userId;//用户id
    private String mobile;//手机号
    private String nickName;//昵称
    private String icon;//头像
    /**
     * The only int field; its comment makes 0 the not-activated case.
     */
    private int stars;//星级，0 为未激活
    /**
     * The flags are Strings with different encodings: isPassword holds "true" or "false", while
     * isRealName and isBankCard hold "0" or "1", so compare each one with its own values.
     */
    private String isPassword;//是否已设置登录密码 "true"/"false"
    private String isRealName;//实名认证 "0" 未认证，"1" 已认证
    private String isBankCard;//银行卡 "0" 未绑定，"1" 已绑定
    private String tjMobile;//推荐人手机号
    private String tjName;//推荐人姓名
    /**
     * Counts are Strings too, so parse them before comparing; as text, "10" sorts before "9".
     */
    private String collection;//收藏商品数
    private String follows;//关注店铺数
    private String messageCount;//消息数

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStars() {
        return stars;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getIsBankCard() {
        return isBankCard;
    }

    public void setIsBankCard(String isBankCard) {
        this.isBankCard = isBankCard;
    }

    public String getTjMobile() {
        return tjMobile;
    }

    public String getTjName() {
        return tjName;
    }

    public String getCollection() {
        return collection;
    }

    public String getFollows() {
        return follows;
    }

    public String getMessageCount() {
        return messageCount;
    }
}

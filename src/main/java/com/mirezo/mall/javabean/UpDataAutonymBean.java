/*
 * Request body for the real-name submission, sent whole as a @Body by setRealData. It has setters
 * only, so it is filled by the caller and read only by the serializer.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;

/**
 * 提交实名认证的请求
 */
public class UpDataAutonymBean implements Serializable {
    private String realName;//姓名
    private String idCard;//身份证号
    private String mobilCode;//短信验证码

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobilCode(String mobilCode) {
        this.mobilCode = mobilCode;
    }
}

/*
 * Request body for binding a bank card. It is not a BaseBean, and it is write-only, since it has
 * setters but no getters.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;

/**
 * 绑定银行卡的请求
 */
public class BindBankBean implements Serializable {
    private String accountNo;//银行卡号
    private String bankName;//开户行
    /**
     * The SMS verification code travels with the card details in the same object.
     */
    private String mcode;//短信验证码
    private String realName;//姓名
    private String mobile;//手机号

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

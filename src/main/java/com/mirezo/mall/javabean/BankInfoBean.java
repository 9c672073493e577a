/*
 * Returns the bound bank card's holder and account details inside BaseBean, with BankInfo as its
 * type argument.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 已绑定银行卡信息的返回
 */
public class BankInfoBean extends BaseBean<BankInfoBean.BankInfo> implements Serializable {
    /**
     * All five fields are Strings exposed through getters only, so none can be changed after the
     * object is filled.
     */
    public static class BankInfo implements Serializable {
        private String realName;//姓名
        private String idCard;//身份证号
        private String mobile;//手机号
        private String openBank;//开户行
        private String accountNo;//银行卡号

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOpenBank() {
            return openBank;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}

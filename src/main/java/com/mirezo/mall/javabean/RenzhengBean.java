/*
 * Real-name verification details inside BaseBean, with Data as its type argument.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 实名认证信息的返回
 */
public class RenzhengBean extends BaseBean<RenzhengBean.Data> implements Serializable {
    /**
     * Static nested and Serializable, with fields that are readable only.
     */
    public static class Data implements Serializable {
        private String realName;//姓名
        private String idCard;//身份证号
        private String mobile;//手机号
        /**
         * A String count, so checking whether any changes remain means parsing it; for example,
         * "0" gives 0.
         */
        private String realNameCount;//剩余修改次数

        public String getRealName() {
            return realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealNameCount() {
            return realNameCount;
        }
    }
}

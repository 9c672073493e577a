/*
 * Carries the user's default delivery address inside the shared BaseBean envelope, with
 * DataAddress as its type argument.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 默认收货地址，data 为空表示没有地址
 */
public class AddressDefaultBean extends BaseBean<AddressDefaultBean.DataAddress> implements Serializable {

    /**
     * Read-only summary of one address: province, city and county arrive as one display string,
     * without separate ids.
     */
    public static class DataAddress implements Serializable {
        private String id;
        private String contactor;
        private String mobile;
        private String provinceCityCountyName;
        private String address;

        public String getId() {
            return id;
        }

        public String getContactor() {
            return contactor;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceCityCountyName() {
            return provinceCityCountyName;
        }

        public String getAddress() {
            return address;
        }
    }
}

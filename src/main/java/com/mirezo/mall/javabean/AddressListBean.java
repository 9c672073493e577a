/*
 * Carries the list of delivery addresses as BaseBean's type argument, each entry a read-only
 * DataAddress.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收货地址列表的返回
 */
public class AddressListBean extends BaseBean<ArrayList<AddressListBean.DataAddress>> implements Serializable {
    /**
     * Has only getters, so entries cannot be changed through their own methods once filled.
     */
    public static class DataAddress implements Serializable {
        private String id;//地址id
        private String contactor;//收货人
        private String mobile;//手机号
        /**
         * Separate region ids, held next to the combined display name in provinceCityCountyName.
         */
        private String provinceId;
        private String cityId;
        private String countyId;
        private String provinceCityCountyName;//省市区
        private String address;//详细地址
        /**
         * An int, unlike the other fields; the value 1 marks the default entry.
         */
        private int isDefault;//1 为默认地址

        public String getId() {
            return id;
        }

        public String getContactor() {
            return contactor;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCountyId() {
            return countyId;
        }

        public String getProvinceCityCountyName() {
            return provinceCityCountyName;
        }

        public String getAddress() {
            return address;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}

/*
 * Carries a shop's name and logo image address as the typed payload of a BaseBean, inside the
 * inner class ShopInfoData. Because ShopInfoData is non-static, each instance must be created
 * through an existing ShopInfoBean.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

public class ShopInfoBean extends BaseBean<ShopInfoBean.ShopInfoData> implements Serializable {

    public class ShopInfoData {

        private String name; //名称
        private String logoImgurl; //logo地址

        /**
         * Leaves name and logoImgurl null.
         */
        public ShopInfoData() {
        }

        public ShopInfoData(String name, String logoImgurl) {
            this.name = name;
            this.logoImgurl = logoImgurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoImgurl() {
            return logoImgurl;
        }

        public void setLogoImgurl(String logoImgurl) {
            this.logoImgurl = logoImgurl;
        }
    }
}

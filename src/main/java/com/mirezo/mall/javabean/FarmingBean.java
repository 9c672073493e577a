/*
 * Paged product listing in BaseBean: FarmData wraps the entries under result, each a read-only
 * Result.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品列表
 */
public class FarmingBean extends BaseBean<FarmingBean.FarmData> implements Serializable {

    public static class FarmData implements Serializable {
        private ArrayList<Result> result;

        public ArrayList<Result> getResult() {
            return result;
        }

        /**
         * Static nested and Serializable at every level, so a single Result can be handed on by
         * itself.
         */
        public static class Result implements Serializable {
            private String productId;
            private String productName;
            /**
             * price, coupon and realPrice are three separate Strings; this class computes none of
             * them from the others.
             */
            private String price;
            private String coupon;
            private String realPrice;
            /**
             * imgUrl is only a location string; loading the image is left to the caller.
             */
            private String imgUrl;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getPrice() {
                return price;
            }

            public String getCoupon() {
                return coupon;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}

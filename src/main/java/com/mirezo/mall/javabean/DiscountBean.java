/*
 * Paged record list wrapped in BaseBean: the payload object holds the entries under result, each
 * an order-linked record with a counterpart, amount, memo and product names.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 辣木叶及奖励记录（分页）
 */
public class DiscountBean extends BaseBean<DiscountBean.DiscountData> implements Serializable {

    /**
     * DiscountData and ResultBean are inner, non-static classes, so each instance is tied to an
     * enclosing instance of the class around it.
     */
    public class DiscountData {
        private ArrayList<ResultBean> result;

        public ArrayList<ResultBean> getResult() {
            return result;
        }

        public class ResultBean {
            private String orderId; //单号
            private String date; //时间
            private String userName; //对方名称
            private String mobile; //对方手机号
            private String price; //数量
            private String memo; //说明
            /**
             * One record can name several products; the getter is getpNameList, with a lower-case
             * p after get.
             */
            private List<String> pNameList; //商品名称

            public String getOrderId() {
                return orderId;
            }

            public String getDate() {
                return date;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPrice() {
                return price;
            }

            public String getMemo() {
                return memo;
            }

            public List<String> getpNameList() {
                return pNameList;
            }
        }
    }
}

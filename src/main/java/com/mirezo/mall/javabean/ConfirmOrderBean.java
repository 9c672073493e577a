/*
 * Holds one group of items for order confirmation, along with its amounts. Unlike the response
 * beans, it extends nothing and every field has a setter, so it can be assembled field by field.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 确认订单页的一组商品（一个店铺）
 */
public class ConfirmOrderBean implements Serializable {
    /**
     * Spelled comany in the field and in both accessors; any rename must change all three
     * together.
     */
    private String comany;
    /**
     * All amounts here are Strings, so summing price, coupon and priceShop needs parsing first,
     * for example turning "12.50" into a decimal.
     */
    private String price;
    private String coupon;
    private String priceShop;
    /**
     * Items of this group, each a ChildData.
     */
    private ArrayList<ChildData> childData;

    public String getComany() {
        return comany;
    }

    public void setComany(String comany) {
        this.comany = comany;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPriceShop() {
        return priceShop;
    }

    public void setPriceShop(String priceShop) {
        this.priceShop = priceShop;
    }

    public ArrayList<ChildData> getChildData() {
        return childData;
    }

    public void setChildData(ArrayList<ChildData> childData) {
        this.childData = childData;
    }

    /**
     * One item row. It is static nested and Serializable, so a ConfirmOrderBean with its children
     * serializes as one graph.
     */
    public static class ChildData implements Serializable {
        private String title;
        private String subTitle;
        private String price;
        /**
         * Quantity is held as a String, like the amounts.
         */
        private String number;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

/*
 * Describes the shopping cart as nested lists: CartShop holds shop groups, each group holds
 * activity groups, and each activity group holds the SKU rows. Besides the other fields, two
 * booleans carry checkbox state, select_shop on a group and sonSelect on a row, and every row
 * field has a setter, so rows can be edited in place. Every level is static and Serializable, so
 * the whole cart or a single row can be passed on as one object.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：店铺分组 - 活动分组 - 商品（SKU）
 */
public class ShopCarFragmentBean extends BaseBean<ShopCarFragmentBean.CartShop> implements Serializable {

    public static class CartShop implements Serializable {
        /**
         * Public as well as exposed through a getter, so callers may read or replace the list
         * either way.
         */
        public ArrayList<CartGroupVOListBean> cartGroupVOList;

        public ArrayList<CartGroupVOListBean> getCartGroupVOList() {
            return cartGroupVOList;
        }

        public static class CartGroupVOListBean implements Serializable {
            private String title;
            /**
             * A group has two lists: cartSkuDTOList, whose entries carry only a supplierId, and
             * activityGroupList, which holds the full SKU rows.
             */
            private List<CartSkuDTO> cartSkuDTOList;
            private List<ActivityGroupListBean> activityGroupList;
            /**
             * Shop-level checkbox flag; its accessors keep the underscore, as isSelect_shop and
             * setSelect_shop. Nothing in this class links it to the sonSelect flags of its rows,
             * so code that toggles one must update the others itself.
             */
            private boolean select_shop;

            public String getTitle() {
                return title;
            }

            public List<CartSkuDTO> getCartSkuDTOList() {
                return cartSkuDTOList;
            }

            public List<ActivityGroupListBean> getActivityGroupList() {
                return activityGroupList;
            }

            public boolean isSelect_shop() {
                return select_shop;
            }

            public void setSelect_shop(boolean select_shop) {
                this.select_shop = select_shop;
            }

            /**
             * Holds only supplierId, with no setter.
             */
            public static class CartSkuDTO implements Serializable {
                private String supplierId;

                public String getSupplierId() {
                    return supplierId;
                }
            }

            public static class ActivityGroupListBean implements Serializable {
                /**
                 * SKU rows of one activity group; reading a row means walking cartGroupVOList, a
                 * group, activityGroupList and then skuList.
                 */
                private ArrayList<SkuListBean> skuList;

                public ArrayList<SkuListBean> getSkuList() {
                    return skuList;
                }

                /**
                 * Each row pairs every field with a getter and a setter.
                 */
                public static class SkuListBean implements Serializable {
                    /**
                     * Row checkbox flag, the only boolean among the row fields.
                     */
                    private boolean sonSelect;
                    private String skuId;
                    /**
                     * Quantity is a String, so changing it by one means parsing, adding and
                     * writing back; for example, "2" becomes "3" through setQty.
                     */
                    private String qty;
                    /**
                     * cashHqj, domesticPrice and price are separate String amounts; no method here
                     * derives one from another.
                     */
                    private String cashHqj;
                    private String domesticPrice;
                    private String imgUrl;
                    /**
                     * Its accessors are getpName and setpName, with a lower-case p.
                     */
                    private String pName;
                    private String skuName;
                    /**
                     * isSoldOut and isGift are Strings rather than booleans, so tests must compare
                     * text values.
                     */
                    private String isSoldOut;
                    /**
                     * pid sits apart from skuId, and a row carries both.
                     */
                    private String pid;
                    private String supplierName;
                    /**
                     * The spelling mearchantid is kept in the field and in getMearchantid and
                     * setMearchantid.
                     */
                    private String mearchantid;
                    private String isGift;
                    private String productType;
                    private String price;
                    /**
                     * The row has its own supplierId, besides the one on CartSkuDTO and the
                     * display name in supplierName.
                     */
                    private String supplierId;

                    public boolean isSonSelect() {
                        return sonSelect;
                    }

                    public void setSonSelect(boolean sonSelect) {
                        this.sonSelect = sonSelect;
                    }

                    public String getSkuId() {
                        return skuId;
                    }

                    public void setSkuId(String skuId) {
                        this.skuId = skuId;
                    }

                    public String getQty() {
                        return qty;
                    }

                    public void setQty(String qty) {
                        this.qty = qty;
                    }

                    public String getCashHqj() {
                        return cashHqj;
                    }

                    public void setCashHqj(String cashHqj) {
                        this.cashHqj = cashHqj;
                    }

                    public String getDomesticPrice() {
                        return domesticPrice;
                    }

                    public void setDomesticPrice(String domesticPrice) {
                        this.domesticPrice = domesticPrice;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }

                    public String getpName() {
                        return pName;
                    }

                    public void setpName(String pName) {
                        this.pName = pName;
                    }

                    public String getSkuName() {
                        return skuName;
                    }

                    public void setSkuName(String skuName) {
                        this.skuName = skuName;
                    }

                    public String getIsSoldOut() {
                        return isSoldOut;
                    }

                    public void setIsSoldOut(String isSoldOut) {
                        this.isSoldOut = isSoldOut;
                    }

                    public String getPid() {
                        return pid;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    public String getSupplierName() {
                        return supplierName;
                    }

                    public void setSupplierName(String supplierName) {
                        this.supplierName = supplierName;
                    }

                    public String getMearchantid() {
                        return mearchantid;
                    }

                    public void setMearchantid(String mearchantid) {
                        this.mearchantid = mearchantid;
                    }

                    public String getIsGift() {
                        return isGift;
                    }

                    public void setIsGift(String isGift) {
                        this.isGift = isGift;
                    }

                    public String getProductType() {
                        return productType;
                    }

                    public void setProductType(String productType) {
                        this.productType = productType;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getSupplierId() {
                        return supplierId;
                    }

                    public void setSupplierId(String supplierId) {
                        this.supplierId = supplierId;
                    }
                }
            }
        }
    }
}

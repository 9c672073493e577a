/*
 * Response for the product detail request: the data holds the product, its store, and whether the
 * user has collected the product and followed the store. ProductNew groups the product text, its
 * SKU rows, its sale attributes and a picture set per attribute value. SkuShow and
 * ShowProdAttr.ProdAttrVals both carry an attrValIdV field. Every nested type is Serializable, so
 * the whole response can be serialized along with the outer bean.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailsBean extends BaseBean<ShopDetailsBean.Data> implements Serializable {

    /**
     * Fields are private and have no setters, so values are set only by a deserializer that writes
     * fields directly.
     */
    public static class Data implements Serializable {
        private ProductNew productNew;
        private SupplierStore supplierStore;
        /**
         * Both flags are strings, not booleans; compare them with equals("true"). A missing key
         * leaves them null.
         */
        private String isCollect;
        private String isFllow;

        public ProductNew getProductNew() {
            return productNew;
        }

        public SupplierStore getSupplierStore() {
            return supplierStore;
        }

        /** "true"/"false" */
        public String isCollect() {
            return isCollect;
        }

        /** "true"/"false" */
        public String isFllow() {
            return isFllow;
        }
    }

    public static class ProductNew implements Serializable {
        private String b2cDescription;
        private String companyIcon;
        private String companyName;
        private String b2cProductName;
        private String productType;
        /**
         * May be null when the response has no SKU list, so check before iterating.
         */
        private List<SkuShow> skuShowList;
        /**
         * Declared as the concrete ArrayList type rather than List, unlike skuShowList.
         */
        private ArrayList<SaleAttrList> saleAttrList;
        private ShowProdAttr showProdAttr;

        public String getB2cDescription() {
            return b2cDescription;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getB2cProductName() {
            return b2cProductName;
        }

        public String getProductType() {
            return productType;
        }

        public List<SkuShow> getSkuShowList() {
            return skuShowList;
        }

        public ArrayList<SaleAttrList> getSaleAttrList() {
            return saleAttrList;
        }

        public ShowProdAttr getShowProdAttr() {
            return showProdAttr;
        }
    }

    public static class SkuShow implements Serializable {
        /**
         * Quantity and both prices below are strings, so callers must parse them before doing
         * arithmetic.
         */
        private String skuQty;
        private String attrValIdV;
        private String skuId;
        private String cashHqj;
        private String domesticPrice;
        private String skuNameCn;
        private String productId;

        public String getSkuQty() {
            return skuQty;
        }

        public String getAttrValIdV() {
            return attrValIdV;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getCashHqj() {
            return cashHqj;
        }

        public String getDomesticPrice() {
            return domesticPrice;
        }

        public String getSkuNameCn() {
            return skuNameCn;
        }

        public String getProductId() {
            return productId;
        }
    }

    /** 展示属性（图片） */
    public static class ShowProdAttr implements Serializable {
        private ArrayList<ProdAttrVals> prodAttrVals;

        public ArrayList<ProdAttrVals> getProdAttrVals() {
            return prodAttrVals;
        }

        /**
         * Holds the image URLs shown for one attribute value. The value is identified by
         * attrValIdV.
         */
        public static class ProdAttrVals implements Serializable {
            private List<String> images;
            private String attrValIdV;

            public List<String> getImages() {
                return images;
            }

            public String getAttrValIdV() {
                return attrValIdV;
            }
        }
    }

    public static class SupplierStore implements Serializable {
        private String supplierId;
        private String storeName;

        public String getSupplierId() {
            return supplierId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}

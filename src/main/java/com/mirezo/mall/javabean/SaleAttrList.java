/*
 * Describes one selectable attribute of a product together with its list of possible values, each
 * value carrying a boolean selection flag. Both the outer class and the nested value class
 * implement Serializable, so a whole attribute with its values can be serialized as one object
 * graph. All other state is plain text, and the selection flag starts false unless the
 * five-argument value constructor sets it.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 规格列表选项
 */
public class SaleAttrList implements Serializable {

    public String productId;
    public String saleAttrId;
    public String saleAttrNameCn;
    /**
     * Held as a String; compared as strings, "10" orders before "9", so numeric ordering needs
     * parsing first.
     */
    public String sortval;
    public String fondID;
    /**
     * Stored by reference from the constructor or setter, not copied; null when built with the
     * no-argument constructor.
     */
    public List<AttrVals> attrVals;


    public SaleAttrList() {
    }

    public SaleAttrList(String productId, String saleAttrId, String saleAttrNameCn, String sortval, String fondID, List<AttrVals> attrVals) {
        this.productId = productId;
        this.saleAttrId = saleAttrId;
        this.saleAttrNameCn = saleAttrNameCn;
        this.sortval = sortval;
        this.fondID = fondID;
        this.attrVals = attrVals;
    }

    public String getProductId() {

        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSaleAttrId() {
        return saleAttrId;
    }

    public void setSaleAttrId(String saleAttrId) {
        this.saleAttrId = saleAttrId;
    }

    public String getSaleAttrNameCn() {
        return saleAttrNameCn;
    }

    public void setSaleAttrNameCn(String saleAttrNameCn) {
        this.saleAttrNameCn = saleAttrNameCn;
    }

    public String getSortval() {
        return sortval;
    }

    public void setSortval(String sortval) {
        this.sortval = sortval;
    }

    public String getFondID() {
        return fondID;
    }

    public void setFondID(String fondID) {
        this.fondID = fondID;
    }

    public List<AttrVals> getAttrVals() {
        return attrVals;
    }

    public void setAttrVals(List<AttrVals> attrVals) {
        this.attrVals = attrVals;
    }


    /**
     * Static nested class, so instances need no enclosing SaleAttrList. It is Serializable too, so
     * a SaleAttrList serializes with its values.
     */
    public static class AttrVals implements Serializable {

        /**
         * Public and also reachable through isSelect() and setSelect(); a field and a method may
         * share the name isSelect in Java. Starts false.
         */
        public boolean isSelect = false;

        private String attrValId;
        private String attrValIdV;
        private String attrValNameCn;
        private String attrValNameCnExt;


        public AttrVals() {
        }

        /**
         * Leaves isSelect at its initializer value, false.
         */
        public AttrVals(String attrValId, String attrValIdV, String attrValNameCn, String attrValNameCnExt) {
            this.attrValId = attrValId;
            this.attrValIdV = attrValIdV;
            this.attrValNameCn = attrValNameCn;
            this.attrValNameCnExt = attrValNameCnExt;
        }

        /**
         * The only constructor that sets the flag; otherwise identical to the four-argument one.
         */
        public AttrVals(String attrValId, String attrValIdV, String attrValNameCn, String attrValNameCnExt, boolean isSelect) {
            this.attrValId = attrValId;
            this.attrValIdV = attrValIdV;
            this.attrValNameCn = attrValNameCn;
            this.attrValNameCnExt = attrValNameCnExt;
            this.isSelect = isSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getAttrValId() {
            return attrValId;
        }

        public void setAttrValId(String attrValId) {
            this.attrValId = attrValId;
        }

        public String getAttrValIdV() {
            return attrValIdV;
        }

        public void setAttrValIdV(String attrValIdV) {
            this.attrValIdV = attrValIdV;
        }

        public String getAttrValNameCn() {
            return attrValNameCn;
        }

        public void setAttrValNameCn(String attrValNameCn) {
            this.attrValNameCn = attrValNameCn;
        }

        public String getAttrValNameCnExt() {
            return attrValNameCnExt;
        }

        public void setAttrValNameCnExt(String attrValNameCnExt) {
            this.attrValNameCnExt = attrValNameCnExt;
        }
    }
}

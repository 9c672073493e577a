/*
 * Holds a list of order records, each carrying its own list of product entries, as the typed
 * payload of a BaseBean. Data nests strictly downward: PendPayData owns an ArrayList of
 * ResultBean, and each ResultBean owns an ArrayList of ProductListBean. Every scalar value,
 * amounts and quantities included, is kept as a String, so a caller doing arithmetic must parse
 * the text and handle null or non-numeric values itself. PendPayData, ResultBean and
 * ProductListBean are all inner (non-static) classes, so each instance is tied to an instance of
 * the class that encloses it. Nothing is computed here; the accessors read and write the public
 * fields directly.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Supplies PendPayData as BaseBean's type argument and declares no fields or methods of its own at
 * this level.
 */
public class PendPayFragmentBean extends BaseBean<PendPayFragmentBean.PendPayData> implements Serializable {
    /**
     * Inner class with only the implicit no-argument constructor; outside code must create it
     * through an enclosing instance, as in bean.new PendPayData().
     */
    public class PendPayData {

        /**
         * Null until assigned; an empty list and a null list are different states, and a reader
         * that iterates without checking will throw NullPointerException in the null case.
         */
        public ArrayList<ResultBean> result;

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this object.
         */
        public ArrayList<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list reference as is, so later edits to that list show up here too.
         */
        public void setResult(ArrayList<ResultBean> result) {
            this.result = result;
        }

        /**
         * One entry of the result list; being inner to PendPayData, each instance holds a hidden
         * reference to the PendPayData it was created through.
         */
        public class ResultBean {

            /**
             * Every field is set independently and none is derived from another, so pairs such as
             * totalTax and realTotalTax, or transferPrice and realTransferprice, can disagree
             * without this class noticing.
             */
            public String userId;
            public String lastEditTime;
            public String transferPrice;
            /**
             * A plain String with no set of allowed values defined here, so any text is accepted.
             */
            public String status;
            public String realTotalTax;
            public String merchantName;
            public String portType;
            public String supplyType;
            public String hqjPrice;
            public String orderType;
            public String lastEditBy;
            public String orderSource;
            /**
             * Quantity as text, e.g. "3"; Integer.parseInt turns that into 3 but throws
             * NumberFormatException on null, empty or non-numeric text, so parse defensively.
             */
            public String totalQty;
            public String totalTax;
            public String paidPrice;
            public String receiveName;
            public String id;
            public String cashPrice;
            public String createBy;
            public String merchantid;
            /**
             * A String, not a boolean, so tests must compare its text; it cannot be used directly
             * as an if condition.
             */
            public String isEvaluate;
            public String receiveMobilePhone;
            public String accountType;
            public String discountPrice;
            /**
             * Independent of the price field inside each ProductListBean; the two are never
             * reconciled here.
             */
            public String price;
            public String realTransferprice;
            /**
             * Kept as raw text; no date parsing or time-zone handling happens in this class.
             */
            public String createTime;
            public String payWay;
            public String orderPrice;
            /**
             * Null until set; the no-argument constructor does not create an empty list.
             */
            public ArrayList<ProductListBean> productList;

            /**
             * Leaves all thirty fields null, productList included.
             */
            public ResultBean() {

            }

            /**
             * Parameters follow field declaration order; since twenty-nine of the thirty are
             * String, swapping two arguments at a call site still compiles and silently stores
             * values in the wrong fields.
             */
            public ResultBean(String userId, String lastEditTime, String transferPrice, String status, String realTotalTax, String merchantName, String portType, String supplyType, String hqjPrice, String orderType, String lastEditBy, String orderSource, String totalQty, String totalTax, String paidPrice, String receiveName, String id, String cashPrice, String createBy, String merchantid, String isEvaluate, String receiveMobilePhone, String accountType, String discountPrice, String price, String realTransferprice, String createTime, String payWay, String orderPrice, ArrayList<ProductListBean> productList) {
                this.userId = userId;
                this.lastEditTime = lastEditTime;
                this.transferPrice = transferPrice;
                this.status = status;
                this.realTotalTax = realTotalTax;
                this.merchantName = merchantName;
                this.portType = portType;
                this.supplyType = supplyType;
                this.hqjPrice = hqjPrice;
                this.orderType = orderType;
                this.lastEditBy = lastEditBy;
                this.orderSource = orderSource;
                this.totalQty = totalQty;
                this.totalTax = totalTax;
                this.paidPrice = paidPrice;
                this.receiveName = receiveName;
                this.id = id;
                this.cashPrice = cashPrice;
                this.createBy = createBy;
                this.merchantid = merchantid;
                this.isEvaluate = isEvaluate;
                this.receiveMobilePhone = receiveMobilePhone;
                this.accountType = accountType;
                this.discountPrice = discountPrice;
                this.price = price;
                this.realTransferprice = realTransferprice;
                this.createTime = createTime;
                this.payWay = payWay;
                this.orderPrice = orderPrice;
                this.productList = productList;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getLastEditTime() {
                return lastEditTime;
            }

            public void setLastEditTime(String lastEditTime) {
                this.lastEditTime = lastEditTime;
            }

            public String getTransferPrice() {
                return transferPrice;
            }

            public void setTransferPrice(String transferPrice) {
                this.transferPrice = transferPrice;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRealTotalTax() {
                return realTotalTax;
            }

            public void setRealTotalTax(String realTotalTax) {
                this.realTotalTax = realTotalTax;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getPortType() {
                return portType;
            }

            public void setPortType(String portType) {
                this.portType = portType;
            }

            public String getSupplyType() {
                return supplyType;
            }

            public void setSupplyType(String supplyType) {
                this.supplyType = supplyType;
            }

            public String getHqjPrice() {
                return hqjPrice;
            }

            public void setHqjPrice(String hqjPrice) {
                this.hqjPrice = hqjPrice;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getLastEditBy() {
                return lastEditBy;
            }

            public void setLastEditBy(String lastEditBy) {
                this.lastEditBy = lastEditBy;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(String orderSource) {
                this.orderSource = orderSource;
            }

            public String getTotalQty() {
                return totalQty;
            }

            public void setTotalQty(String totalQty) {
                this.totalQty = totalQty;
            }

            public String getTotalTax() {
                return totalTax;
            }

            public void setTotalTax(String totalTax) {
                this.totalTax = totalTax;
            }

            public String getPaidPrice() {
                return paidPrice;
            }

            public void setPaidPrice(String paidPrice) {
                this.paidPrice = paidPrice;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCashPrice() {
                return cashPrice;
            }

            public void setCashPrice(String cashPrice) {
                this.cashPrice = cashPrice;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getMerchantid() {
                return merchantid;
            }

            public void setMerchantid(String merchantid) {
                this.merchantid = merchantid;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(String isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getReceiveMobilePhone() {
                return receiveMobilePhone;
            }

            public void setReceiveMobilePhone(String receiveMobilePhone) {
                this.receiveMobilePhone = receiveMobilePhone;
            }

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRealTransferprice() {
                return realTransferprice;
            }

            public void setRealTransferprice(String realTransferprice) {
                this.realTransferprice = realTransferprice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPayWay() {
                return payWay;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            /**
             * Returns the live list, or null if never set; changes made through it alter this
             * record.
             */
            public ArrayList<ProductListBean> getProductList() {
                return productList;
            }

            /**
             * Stores the given list by reference, so the caller and this record share one list.
             */
            public void setProductList(ArrayList<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * Inner to ResultBean, so code outside it builds an entry as resultBean.new
             * ProductListBean(...), and each entry keeps a reference to that ResultBean.
             */
            public class ProductListBean {

                public String imgUrl;
                public String rrgQty;
                public String productType;
                public String productId;
                /**
                 * Separate from the enclosing ResultBean's price; nothing here ties the
                 * per-product value to the order-level one.
                 */
                public String price;
                public String count;
                public String productName;
                public String rrgStatus;
                /**
                 * pName sits beside productName and pid beside productId as distinct fields; no
                 * code copies one into the other.
                 */
                public String pName;
                public String pid;

                /**
                 * Leaves all ten fields null.
                 */
                public ProductListBean() {

                }

                /**
                 * Ten String parameters in field order; as with ResultBean's long constructor, a
                 * swapped pair of arguments compiles without complaint.
                 */
                public ProductListBean(String imgUrl, String rrgQty, String productType, String productId, String price, String count, String productName, String rrgStatus, String pName, String pid) {
                    this.imgUrl = imgUrl;
                    this.rrgQty = rrgQty;
                    this.productType = productType;
                    this.productId = productId;
                    this.price = price;
                    this.count = count;
                    this.productName = productName;
                    this.rrgStatus = rrgStatus;
                    this.pName = pName;
                    this.pid = pid;
                }

                /**
                 * Stored as given; no URL validation or resolution against a base address happens
                 * here.
                 */
                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getRrgQty() {
                    return rrgQty;
                }

                public void setRrgQty(String rrgQty) {
                    this.rrgQty = rrgQty;
                }

                public String getProductType() {
                    return productType;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Count as text; multiplying by price means parsing both, e.g. "2" and "9.50" give
                 * 2 × 9.5 = 19.0.
                 */
                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getRrgStatus() {
                    return rrgStatus;
                }

                public void setRrgStatus(String rrgStatus) {
                    this.rrgStatus = rrgStatus;
                }

                /**
                 * Named getpName rather than getPName; under the JavaBeans naming rules getpName
                 * maps to a property called pName, whereas getPName would map to PName.
                 */
                public String getpName() {
                    return pName;
                }

                public void setpName(String pName) {
                    this.pName = pName;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }
            }
        }
    }
}

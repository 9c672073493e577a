/*
 * Order detail response: BaseBean carries OrderData, which holds one Order, which holds its item
 * list, so reading an item means walking data, order and orderItemDTOs in turn. All three nested
 * classes are inner, non-static classes, each tied to an instance of the class around it.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情：data.order 为订单，order.orderItemDTOs 为商品
 */
public class OrderDetailsStatBean extends BaseBean<OrderDetailsStatBean.OrderData> implements Serializable {

    public class OrderData {
        private Order order;

        public Order getOrder() {
            return order;
        }

        public class Order {
            /**
             * Per its comment, id doubles as the order number, yet orderNo is a separate field;
             * the class does not tie the two together.
             */
            private String id;//订单id，也是订单编号
            private String orderNo;
            private String supplierId;
            /**
             * price, hqjPrice and cashPrice are separate Strings; nothing here checks that they
             * add up.
             */
            private String price;//实付
            private String hqjPrice;//辣木叶抵扣
            private String cashPrice;//现金
            /**
             * Milliseconds held as a String, so a countdown must first parse it to a long, for
             * example with Long.parseLong, and then subtract the current time.
             */
            private String gameoverDate;//支付截止时间（毫秒）
            private String createTime;
            /**
             * Receiver name, phone and address are plain Strings for display.
             */
            private String receiveName;
            private String receiveMobilePhone;
            private String receiveAddress;
            private ArrayList<OrderItemDTOs> orderItemDTOs;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public String getPrice() {
                return price;
            }

            public String getHqjPrice() {
                return hqjPrice;
            }

            public String getCashPrice() {
                return cashPrice;
            }

            public String getGameoverDate() {
                return gameoverDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public String getReceiveMobilePhone() {
                return receiveMobilePhone;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public ArrayList<OrderItemDTOs> getOrderItemDTOs() {
                return orderItemDTOs;
            }

            /**
             * One purchased SKU, with its shop name, image, names, quantity and price.
             */
            public class OrderItemDTOs {
                private String supplierName;
                private String imgUrl;
                /**
                 * Its getter is getpName; skuQty below is a quantity held as a String.
                 */
                private String pName;
                private String skuNameCn;
                private String skuQty;
                private String price;

                public String getSupplierName() {
                    return supplierName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getpName() {
                    return pName;
                }

                public String getSkuNameCn() {
                    return skuNameCn;
                }

                public String getSkuQty() {
                    return skuQty;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}

/*
 * Declares no fields itself; it only groups StingDataID, whose public list holds the OrderDTO
 * entries with an id and a price.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 下单返回的订单
 */
public class OrderBeanID implements Serializable {

    public static class StingDataID implements Serializable {
        /**
         * Public field with no accessor.
         */
        public List<OrderDTO> orderDTOs;
    }

    public static class OrderDTO implements Serializable {
        private String id;
        private String price;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}

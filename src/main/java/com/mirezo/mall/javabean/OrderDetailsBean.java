/*
 * Holds nine order-related values, seven Strings and two booleans, each with a plain getter and
 * setter; only the implicit no-argument constructor exists, so the Strings start null and the
 * booleans start false.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;

public class OrderDetailsBean implements Serializable {

    /**
     * cartSkus, order and promoteRelationDTOs are single Strings, so any list or structured
     * content inside them is opaque to this class.
     */
    private String cartSkus;
    private String order;
    private String promoteRelationDTOs;
    /**
     * The boolean fields are named isCheck and isCart, while their accessors are isCheck/setCheck
     * and isCart/setCart.
     */
    private boolean isCheck;
    private String since;
    private String saleType;
    private String orderChannel;
    private boolean isCart;
    private String userID;

    public String getCartSkus() {
        return cartSkus;
    }

    public void setCartSkus(String cartSkus) {
        this.cartSkus = cartSkus;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPromoteRelationDTOs() {
        return promoteRelationDTOs;
    }

    public void setPromoteRelationDTOs(String promoteRelationDTOs) {
        this.promoteRelationDTOs = promoteRelationDTOs;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // Assigns the field without this because the parameter name check does not shadow isCheck.
        isCheck = check;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public boolean isCart() {
        return isCart;
    }

    public void setCart(boolean cart) {
        isCart = cart;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

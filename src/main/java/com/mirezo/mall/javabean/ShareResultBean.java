/*
 * Carries a single int count from a share result; it stays 0 until set.
 */
package com.mirezo.mall.javabean;

/**
 * 类名：ShareResultBean <br>
 * 描述：分享结果通知 <br>
 */

public class ShareResultBean {
    private int coupon; //赠送优惠券数量

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}

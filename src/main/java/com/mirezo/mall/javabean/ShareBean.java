/*
 * Holds one share name, readable only, since it has no setter.
 */
package com.mirezo.mall.javabean;

public class ShareBean {
    private String shareName;

    public String getShareName() {
        return shareName;
    }
}

/*
 * Holds three request Strings that are public fields and also have getters and setters, so callers
 * can read or write them either way; all three start null.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;

/**通过页面跳转浏览器跳转商品详情时的请求数据用的对象**/
public class GetShopDetailsBean implements Serializable {
    public String userId;
    public String pid;
    public String reqKey;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReqKey() {
        return reqKey;
    }

    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

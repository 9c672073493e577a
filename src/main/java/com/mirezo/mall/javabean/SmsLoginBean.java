/*
 * Data of the login reply holds the session id and user id as strings inside the BaseBean
 * envelope, readable through getters only.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 登录的返回：会话与用户 id
 */
public class SmsLoginBean extends BaseBean<SmsLoginBean.Data> implements Serializable {
    public static class Data implements Serializable {
        private String sessionId;
        private String userId;

        public String getSessionId() {
            return sessionId;
        }

        public String getUserId() {
            return userId;
        }
    }
}

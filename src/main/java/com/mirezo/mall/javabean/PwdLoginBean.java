package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 密码登录的返回，与短信登录相同
 */
public class PwdLoginBean extends BaseBean<SmsLoginBean.Data> implements Serializable {
}

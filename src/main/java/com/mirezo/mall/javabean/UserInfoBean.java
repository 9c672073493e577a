package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 用户信息的返回，data 即本地保存的登录用户
 */
public class UserInfoBean extends BaseBean<LocationUserInfoBean> implements Serializable {
}

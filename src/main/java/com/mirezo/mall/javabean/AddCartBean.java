package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 加入购物车
 */
public class AddCartBean extends BaseBean implements Serializable {
}

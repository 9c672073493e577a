package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * Description :回执数据
 */
public class UpdateQtyBean extends BaseBean implements Serializable {
}

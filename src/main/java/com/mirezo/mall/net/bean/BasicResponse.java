package com.mirezo.mall.net.bean;

/**
 * 自定义解析器读取的返回格式，与 BaseBean 相同
 */
public class BasicResponse<T> extends BaseBean<T> {
}

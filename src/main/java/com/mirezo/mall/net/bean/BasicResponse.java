package com.mirezo.mall.net.bean;

/**
 * 自定义解析器读取的返回格式
 */
public class BasicResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

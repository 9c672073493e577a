/*
 * The generic envelope every response here extends. T is the type of the data field, and code and
 * msg can only be read.
 */
package com.mirezo.mall.net.bean;

import java.io.Serializable;

/**
 * 服务器统一返回格式：{"code":…,"msg":…,"data":…}
 */
public class BaseBean<T> implements Serializable {
    /**
     * No setters exist, so these values come only from a deserializer writing the fields directly.
     */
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

package com.mirezo.mall.base;

/**
 * 功能描述：契约的最上层标记接口
 */
public interface MiddleContract {
}

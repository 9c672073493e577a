package com.mirezo.mall.net.exception;

/**
 * 功能描述：刷新Token或重新登录
 */
public class RefreshTokenInvalidException extends RuntimeException{ }

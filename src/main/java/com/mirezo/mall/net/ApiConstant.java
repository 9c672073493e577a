package com.mirezo.mall.net;

/**
 * 服务器地址等常量
 */
public class ApiConstant {
    /**
     * 商城服务器地址；系统属性 mall.baseUrl 可指向另一台服务器
     */
    public static final String BASE_URL = System.getProperty("mall.baseUrl", "https://api.mall.example/");

    /**
     * 下载文件的根目录
     */
    public static final String FILE_PATH = System.getProperty("java.io.tmpdir") + "/mall";
}

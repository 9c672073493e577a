/*
 * Keeps a static reference to the running Application, set in onCreate; getInstance returns null
 * until onCreate has run.
 */
package com.mirezo.mall.base;

import android.app.Application;

/**
 * 全局 Application，供无 Context 的工具类与网络层取得应用上下文
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

/*
 * Response for the version check. isUpdate is a string code for the three cases, memo holds the
 * update notes and appUrl is where the package is downloaded from.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**
 * 版本检查的返回
 */
public class VersionBean extends BaseBean<VersionBean.Data> implements Serializable {
    public static class Data implements Serializable {
        private String isUpdate;//0为最新版本，1为不强制更新，2为强制更新
        private String memo;//更新说明
        private String appUrl;//安装包地址

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getMemo() {
            return memo;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}

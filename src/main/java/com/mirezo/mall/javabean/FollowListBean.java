/*
 * Lists the shops the user follows, inside BaseBean, with the entries wrapped under result in
 * CollectionListInfo.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.util.ArrayList;

/**
 * 关注的店铺列表
 */
public class FollowListBean extends BaseBean<FollowListBean.CollectionListInfo> {
    /**
     * Named like the collection bean's payload type but separate from it; the entries here are
     * shops, not products.
     */
    public static class CollectionListInfo {
        private ArrayList<Result> result;

        public ArrayList<Result> getResult() {
            return result;
        }

        public static class Result {
            private String supplierId;//店铺id
            private String storeName;//店铺名
            private String storeLogo;//店铺图标
            private String context;//店铺简介
            /**
             * The follow time is a String, so it must be parsed by whoever needs to order entries
             * by it.
             */
            private String createTime;//关注时间

            public String getSupplierId() {
                return supplierId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

/*
 * Holds the user's saved products; unlike most beans here, it is not Serializable.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.util.ArrayList;

/**
 * 收藏的商品列表
 */
public class CollectionListBean extends BaseBean<CollectionListBean.CollectionInfo> {
    /**
     * The payload is an object that wraps the list under result, not the list itself.
     */
    public static class CollectionInfo {
        private ArrayList<Result> result;

        public ArrayList<Result> getResult() {
            return result;
        }

        /**
         * Each Result is one saved product, readable through getters only.
         */
        public static class Result {
            private String productId;//商品id
            private String productName;//商品名
            private String imgUrl;//商品图片
            /**
             * Price and time are Strings, so any sorting or arithmetic must parse them first.
             */
            private String price;//价格
            private String createTime;//收藏时间

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

/*
 * Shared by the message overview and the per-type detail list; both are a list of MessageInfo
 * inside BaseBean.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.util.ArrayList;

/**
 * 消息：列表为每类最新一条及条数，详情为一类的全部消息
 */
public class MessageBean extends BaseBean<ArrayList<MessageBean.MessageInfo>> {
    public static class MessageInfo {
        private String type;//消息类型
        private String title;
        private String content;
        private String createTime;
        /**
         * Meaningful in the overview, where one entry stands for a whole type; it is an int,
         * unlike the other fields.
         */
        private int count;//该类消息条数

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCount() {
            return count;
        }
    }
}

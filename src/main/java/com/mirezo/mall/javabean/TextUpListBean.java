/*
 * Response for the home-page scrolling notices: the data is a list of entries, each holding one
 * text content string.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页滚动公告
 */
public class TextUpListBean extends BaseBean<ArrayList<TextUpListBean.TextUpListInfo>> implements Serializable {

    public static class TextUpListInfo implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }
}

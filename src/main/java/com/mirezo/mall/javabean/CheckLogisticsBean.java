/*
 * Wraps the logistics trace as a list of time-and-text records within BaseBean.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流信息：data 为按时间排列的物流记录
 */
public class CheckLogisticsBean extends BaseBean<ArrayList<CheckLogisticsBean.CheckLogisticsInfo>> implements Serializable {

    /**
     * An inner, non-static class, so creating one directly needs an enclosing CheckLogisticsBean.
     */
    public class CheckLogisticsInfo {
        private String time;//时间
        private String context;//内容

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}

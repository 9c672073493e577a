/*
 * Response for the withdrawal history request. The records sit two lists deep:
 * getData().getResult() yields ResultBean items, and each of them holds a list of ListData
 * records. Every record field is a string, including the amount, the timestamp and the status
 * code.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录（分页）
 */
public class WithRecordBean extends BaseBean<WithRecordBean.DiscountData> implements Serializable {

    /**
     * Not a static class, unlike the nested types in the other beans here, so instances belong to
     * an enclosing WithRecordBean.
     */
    public class DiscountData {
        private ArrayList<ResultBean> result;

        public ArrayList<ResultBean> getResult() {
            return result;
        }

        public class ResultBean {
            private List<ListData> list;

            public List<ListData> getList() {
                return list;
            }

            public class ListData {
                private String cashWaterCode; //申请单号
                /**
                 * Milliseconds as a string. Parse it as a long before formatting, for example "0"
                 * is the epoch start.
                 */
                private String cashDatetime; //申请时间（毫秒）
                private String bankName; //开户银行
                private String accountNo; //开户卡号
                /**
                 * A string amount, so parse it before any calculation or summing.
                 */
                private String cashAmount; //金额
                /**
                 * A string code; compare with "0" through "4" as listed, not as an int.
                 */
                private String status; //0 失败，1 成功，2 待审核，3 提现中，4 已拒绝
                private String remark; //备注

                public String getCashWaterCode() {
                    return cashWaterCode;
                }

                public String getCashDatetime() {
                    return cashDatetime;
                }

                public String getBankName() {
                    return bankName;
                }

                public String getAccountNo() {
                    return accountNo;
                }

                public String getCashAmount() {
                    return cashAmount;
                }

                public String getStatus() {
                    return status;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}

/*
 * Models a response as BaseBean parameterized with the nested SetPayData, which carries status,
 * amount and message fields as Strings plus a nested RequestParams of six String fields.
 * SetPayData is a non-static inner class and RequestParams is nested inside it, so creating either
 * with new requires an instance of its enclosing class. Every value is kept as a raw String, and
 * no method here parses or validates it.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

/**订单微信支付对象**/
public class ConfirmOrderSetWeiXinBean  extends BaseBean<ConfirmOrderSetWeiXinBean.SetPayData> implements Serializable {
    /**
     * Payload type of the BaseBean parameter; as a non-static inner class, each instance holds an
     * implicit reference to its ConfirmOrderSetWeiXinBean.
     */
    public class SetPayData{

        private String action;
        /**
         * payParamJson is not a constructor parameter, so it stays null unless setPayParamJson is
         * called.
         */
        private String payParamJson;
        private String localFlowNo;
        private String requestBody;
        private String payStatus;
        private String bankFlowNo;
        private String orderOrPayId;
        private String msg;
        /**
         * The only non-String field; it is null until supplied through the constructor or
         * setRequestParams, so callers reading its members must check it first.
         */
        private RequestParams requestParams;
        private String payModel;
        private String msgCode;
        /**
         * payAmount is text; any numeric use needs parsing by the caller, and nothing here checks
         * its format.
         */
        private String payAmount;

        /**
         * Leaves every field null.
         */
        public SetPayData() {
        }

        /**
         * Takes eleven values in an order different from the field declarations, and payParamJson
         * is absent; adjacent String parameters can be swapped without a compile error.
         */
        public SetPayData(String action, String localFlowNo, String requestBody, String payStatus, String bankFlowNo, String orderOrPayId, String msg, RequestParams requestParams, String payModel, String msgCode, String payAmount) {
            this.action = action;
            this.localFlowNo = localFlowNo;
            this.requestBody = requestBody;
            this.payStatus = payStatus;
            this.bankFlowNo = bankFlowNo;
            this.orderOrPayId = orderOrPayId;
            this.msg = msg;
            this.requestParams = requestParams;
            this.payModel = payModel;
            this.msgCode = msgCode;
            this.payAmount = payAmount;
        }

        public String getAction() {
            return action;
        }

        /**
         * Returns the stored string as is; nothing here parses it.
         */
        public String getPayParamJson() {
            return payParamJson;
        }

        public void setPayParamJson(String payParamJson) {
            this.payParamJson = payParamJson;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getLocalFlowNo() {
            return localFlowNo;
        }

        public void setLocalFlowNo(String localFlowNo) {
            this.localFlowNo = localFlowNo;
        }

        public String getRequestBody() {
            return requestBody;
        }

        public void setRequestBody(String requestBody) {
            this.requestBody = requestBody;
        }

        /**
         * The caller compares payStatus as a raw String; this class defines no status values.
         */
        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getBankFlowNo() {
            return bankFlowNo;
        }

        public void setBankFlowNo(String bankFlowNo) {
            this.bankFlowNo = bankFlowNo;
        }

        public String getOrderOrPayId() {
            return orderOrPayId;
        }

        public void setOrderOrPayId(String orderOrPayId) {
            this.orderOrPayId = orderOrPayId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public RequestParams getRequestParams() {
            return requestParams;
        }

        public void setRequestParams(RequestParams requestParams) {
            this.requestParams = requestParams;
        }

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * Holds six String fields; as an inner class of SetPayData, it needs a SetPayData instance
         * to be created with new.
         */
        public class RequestParams{
            private String appid;
            private String partnerid;
            private String noncestr;
            private String timestamp;
            private String sign;
            private String prepayid;

            public RequestParams() {
            }

            /**
             * All six parameters are Strings, so passing them out of order compiles without
             * warning.
             */
            public RequestParams(String appid, String partnerid, String noncestr, String timestamp, String sign, String prepayid) {
                this.appid = appid;
                this.partnerid = partnerid;
                this.noncestr = noncestr;
                this.timestamp = timestamp;
                this.sign = sign;
                this.prepayid = prepayid;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            /**
             * getImestamp and setImestamp are the only accessors of the timestamp field; no method
             * named getTimestamp exists here.
             */
            public String getImestamp() {
                return timestamp;
            }

            /**
             * Writes the timestamp field even though the parameter is named imestamp.
             */
            public void setImestamp(String imestamp) {
                this.timestamp = imestamp;
            }

            /**
             * sign is stored as given; this class neither computes nor checks it.
             */
            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }
        }
    }
}

/*
 * Models a response as BaseBean parameterized with the nested InfoData, whose thirteen fields are
 * all Strings covering identity, star rating, reward and consumption amounts, withdrawal time and
 * deal counts. Amounts, counts and the time are kept as text, so any arithmetic, comparison or
 * date handling needs parsing by the caller. InfoData is a non-static inner class, so new InfoData
 * needs an enclosing LaMuYeInfoBean.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.io.Serializable;

public class LaMuYeInfoBean  extends BaseBean<LaMuYeInfoBean.InfoData> implements Serializable {
    /**
     * Each instance holds an implicit reference to the enclosing LaMuYeInfoBean, as every
     * non-static inner class instance does.
     */
    public class InfoData{
        private String userId;//用户id
        private String userName;//用户名称
        private String icon;//用户头像
        /**
         * The star level is text, so comparing two values with compareTo is lexical: "10" sorts
         * before "9".
         */
        private String userStar;//用户星级
        private String arrivedFlag;//到账喜豆或现金
        private String unArrivedFlag;//未到账喜豆或现金
        /**
         * moneyReward and transferReward are separate text fields; a total of both must be
         * computed by parsing each.
         */
        private String moneyReward;//映喜点赚的钱
        private String consumptionAmount;//累计消费金额
        private String consumptionFlag;//量P
        private String transferReward;//转让映喜点收益
        private String latestWithdrawalTime;//最近一次提现时间
        /**
         * A count stored as text; parse it with Integer.parseInt before summing, which throws
         * NumberFormatException on non-numeric text.
         */
        private String lowwerDeal;//下级成交笔数
        private String upperCanMonth;//当月可消费

        /**
         * Leaves all thirteen fields null.
         */
        public InfoData() {
        }

        /**
         * Parameters follow the field declaration order one to one; with thirteen Strings in a
         * row, a misplaced argument still compiles.
         */
        public InfoData(String userId, String userName, String icon, String userStar, String arrivedFlag, String unArrivedFlag, String moneyReward, String consumptionAmount, String consumptionFlag, String transferReward, String latestWithdrawalTime, String lowwerDeal, String upperCanMonth) {
            this.userId = userId;
            this.userName = userName;
            this.icon = icon;
            this.userStar = userStar;
            this.arrivedFlag = arrivedFlag;
            this.unArrivedFlag = unArrivedFlag;
            this.moneyReward = moneyReward;
            this.consumptionAmount = consumptionAmount;
            this.consumptionFlag = consumptionFlag;
            this.transferReward = transferReward;
            this.latestWithdrawalTime = latestWithdrawalTime;
            this.lowwerDeal = lowwerDeal;
            this.upperCanMonth = upperCanMonth;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUserStar() {
            return userStar;
        }

        public void setUserStar(String userStar) {
            this.userStar = userStar;
        }

        /**
         * arrivedFlag and unArrivedFlag are set independently; nothing here keeps them consistent
         * with each other.
         */
        public String getArrivedFlag() {
            return arrivedFlag;
        }

        public void setArrivedFlag(String arrivedFlag) {
            this.arrivedFlag = arrivedFlag;
        }

        public String getUnArrivedFlag() {
            return unArrivedFlag;
        }

        public void setUnArrivedFlag(String unArrivedFlag) {
            this.unArrivedFlag = unArrivedFlag;
        }

        public String getMoneyReward() {
            return moneyReward;
        }

        public void setMoneyReward(String moneyReward) {
            this.moneyReward = moneyReward;
        }

        public String getConsumptionAmount() {
            return consumptionAmount;
        }

        public void setConsumptionAmount(String consumptionAmount) {
            this.consumptionAmount = consumptionAmount;
        }

        public String getConsumptionFlag() {
            return consumptionFlag;
        }

        public void setConsumptionFlag(String consumptionFlag) {
            this.consumptionFlag = consumptionFlag;
        }

        public String getTransferReward() {
            return transferReward;
        }

        public void setTransferReward(String transferReward) {
            this.transferReward = transferReward;
        }

        /**
         * Returns the time string unparsed; setLatestWithdrawalTime enforces no format on write.
         */
        public String getLatestWithdrawalTime() {
            return latestWithdrawalTime;
        }

        public void setLatestWithdrawalTime(String latestWithdrawalTime) {
            this.latestWithdrawalTime = latestWithdrawalTime;
        }

        public String getLowwerDeal() {
            return lowwerDeal;
        }

        public void setLowwerDeal(String lowwerDeal) {
            this.lowwerDeal = lowwerDeal;
        }

        /**
         * Like every other accessor here, it reads or writes the field directly with no check.
         */
        public String getUpperCanMonth() {
            return upperCanMonth;
        }

        public void setUpperCanMonth(String upperCanMonth) {
            this.upperCanMonth = upperCanMonth;
        }
    }
}

/*
 * Holds six String fields, filled either through the six-argument constructor or one setter at a
 * time, and implements Serializable so instances can go through Java serialization.
 */
package com.mirezo.mall.javabean;

import java.io.Serializable;

/**订单支付对象**/
public class ConfirmOrderPayBean implements Serializable {

    private String pa;
    private String cid;
    private String bpm;
    private String oid;
    private String ip;
    private String cn;

    //pa：支付跳转方,cid：渠道代码,bpm：体系版本号,oid：订单号,ip：支付端ID,cn：签名

    public ConfirmOrderPayBean() {
    }

    /**
     * Arguments are stored in the same order as the fields pa, cid, bpm, oid, ip, cn; because all
     * six are Strings, swapping two arguments still compiles.
     */
    public ConfirmOrderPayBean(String pa, String cid, String bpm, String oid, String ip, String cn) {
        this.pa = pa;
        this.cid = cid;
        this.bpm = bpm;
        this.oid = oid;
        this.ip = ip;
        this.cn = cn;
    }

    public String getPa() {
        return pa;
    }

    public void setPa(String pa) {
        this.pa = pa;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}

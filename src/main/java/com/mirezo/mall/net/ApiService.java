package com.mirezo.mall.net;

import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.javabean.WithRecordBean;
import com.mirezo.mall.net.bean.BaseBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 商城服务器接口：表单提交，返回 {"code":…,"msg":…,"data":…}
 */
public interface ApiService {

    /** 版本检查 */
    @FormUrlEncoded
    @POST("checkVersion")
    Observable<VersionBean> checkVersion(@FieldMap Map<String, Object> map);

    /** 辣木叶记录 */
    @FormUrlEncoded
    @POST("showDiscountList")
    Observable<DiscountBean> showDiscountList(@FieldMap Map<String, Object> map);

    /** 辣木叶余额 */
    @FormUrlEncoded
    @POST("showDiscountInfo")
    Observable<LaMuYeInfoBean> showDiscountInfo(@FieldMap Map<String, Object> map);

    /** 转辣木叶 */
    @FormUrlEncoded
    @POST("showDiscountTransfer")
    Observable<BaseBean> showDiscountTransfer(@FieldMap Map<String, Object> map);

    /** 奖励记录 */
    @FormUrlEncoded
    @POST("getHealthList")
    Observable<DiscountBean> getHealthList(@FieldMap Map<String, Object> map);

    /** 奖励信息 */
    @FormUrlEncoded
    @POST("getHealthInfo")
    Observable<LaMuYeInfoBean> getHealthInfo(@FieldMap Map<String, Object> map);

    /** 提现申请 */
    @FormUrlEncoded
    @POST("setWithDraw")
    Observable<BaseBean> setWithDraw(@FieldMap Map<String, Object> map);

    /** 提现记录 */
    @FormUrlEncoded
    @POST("setWithRecord")
    Observable<WithRecordBean> setWithRecord(@FieldMap Map<String, Object> map);
}

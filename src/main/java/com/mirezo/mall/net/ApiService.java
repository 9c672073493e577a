package com.mirezo.mall.net;

import com.mirezo.mall.javabean.CheckLogisticsBean;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.OrderDetailsStatBean;
import com.mirezo.mall.javabean.PendPayFragmentBean;
import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.net.bean.BaseBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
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

    /** 订单列表（status 为状态码的 JSON 数组） */
    @FormUrlEncoded
    @POST("pendPayment")
    Observable<PendPayFragmentBean> pendPayment(@FieldMap Map<String, Object> map);

    /** 订单详情 */
    @FormUrlEncoded
    @POST("getOrderDetails")
    Observable<OrderDetailsStatBean> getOrderDetails(@FieldMap Map<String, String> map);

    /** 取消订单 */
    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<BaseBean> cancelOrder(@FieldMap Map<String, Object> map);

    /** 删除订单 */
    @FormUrlEncoded
    @POST("deleteOrder")
    Observable<BaseBean> deleteOrder(@FieldMap Map<String, Object> map);

    /** 确认收货 */
    @FormUrlEncoded
    @POST("ShouHuoOrder")
    Observable<BaseBean> ShouHuoOrder(@FieldMap Map<String, String> map);

    /** 查看物流 */
    @FormUrlEncoded
    @POST("checkWuLiu")
    Observable<CheckLogisticsBean> checkWuLiu(@FieldMap Map<String, Object> map);

    /** 支付：返回调起微信支付的参数 */
    @POST("goConfirmPay")
    Observable<ConfirmOrderSetWeiXinBean> goConfirmPay(@Body RequestBody body);
}

package com.mirezo.mall.net;

import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.javabean.WithRecordBean;
import com.mirezo.mall.javabean.CollectionListBean;
import com.mirezo.mall.javabean.FollowListBean;
import com.mirezo.mall.javabean.MessageBean;
import com.mirezo.mall.javabean.TeamManagerBean;
import com.mirezo.mall.javabean.TextUpListBean;
import com.mirezo.mall.javabean.AddressListBean;
import com.mirezo.mall.javabean.BankInfoBean;
import com.mirezo.mall.javabean.BindBankBean;
import com.mirezo.mall.javabean.RenzhengBean;
import com.mirezo.mall.javabean.UpDataAutonymBean;
import com.mirezo.mall.javabean.UserInfoBean;
import com.mirezo.mall.javabean.AddCartBean;
import com.mirezo.mall.javabean.AddressDefaultBean;
import com.mirezo.mall.javabean.CheckLogisticsBean;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.FarmingBean;
import com.mirezo.mall.javabean.OrderBeanID;
import com.mirezo.mall.javabean.OrderDetailsBean;
import com.mirezo.mall.javabean.OrderDetailsStatBean;
import com.mirezo.mall.javabean.PendPayFragmentBean;
import com.mirezo.mall.javabean.PwdLoginBean;
import com.mirezo.mall.javabean.ShopCarFragmentBean;
import com.mirezo.mall.javabean.ShopDetailsBean;
import com.mirezo.mall.javabean.ShopInfoBean;
import com.mirezo.mall.javabean.SmsLoginBean;
import com.mirezo.mall.javabean.UpdateQtyBean;
import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.net.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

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
    /** 收藏的商品 */
    @FormUrlEncoded
    @POST("collectionList")
    Observable<CollectionListBean> collectionList(@FieldMap Map<String, Object> map);

    /** 关注的店铺 */
    @FormUrlEncoded
    @POST("shopList")
    Observable<FollowListBean> shopList(@FieldMap Map<String, Object> map);

    /** 消息列表 */
    @POST("messageList")
    Observable<MessageBean> messageList();

    /** 一类消息的详情 */
    @FormUrlEncoded
    @POST("messageDetails")
    Observable<MessageBean> messageDetails(@FieldMap Map<String, Object> map);

    /** 我的团队 */
    @FormUrlEncoded
    @POST("myTeam")
    Observable<TeamManagerBean> myTeam(@FieldMap Map<String, Object> map);
    /** 首页滚动公告 */
    @POST("upTextList")
    Observable<TextUpListBean> upTextList();

    /** 购物车 */
    @FormUrlEncoded
    @POST("goShop")
    Observable<ShopCarFragmentBean> goShop(@FieldMap Map<String, Object> map);

    /** 改购物车里的数量 */
    @FormUrlEncoded
    @POST("updateQty")
    Observable<UpdateQtyBean> updateQty(@FieldMap Map<String, Object> map);

    /** 删除购物车里的商品 */
    @FormUrlEncoded
    @POST("detalQty")
    Observable<BaseBean> detalQty(@FieldMap Map<String, Object> map);

    /** 登录用户信息 */
    @POST("showUserInfo")
    Observable<UserInfoBean> showUserInfo();

    /** 修改个人资料 */
    @FormUrlEncoded
    @POST("upDataUserInfo")
    Observable<BaseBean> upDataUserInfo(@FieldMap Map<String, String> map);

    /** 上传头像，返回图片地址 */
    @Multipart
    @POST("uploadMemberIcon")
    Observable<BaseBean<ArrayList<String>>> uploadMemberIcon(@Part List<MultipartBody.Part> parts);

    /** 收货地址列表 */
    @POST("showAddressList")
    Observable<AddressListBean> showAddressList();

    /** 新增收货地址 */
    @FormUrlEncoded
    @POST("addAddress")
    Observable<BaseBean> addAddress(@FieldMap Map<String, String> map);

    /** 修改收货地址 */
    @FormUrlEncoded
    @POST("updataAddress")
    Observable<BaseBean> updataAddress(@FieldMap Map<String, String> map);

    /** 删除收货地址 */
    @FormUrlEncoded
    @POST("deleteAddress")
    Observable<BaseBean> deleteAddress(@FieldMap Map<String, String> map);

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

    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("getSms")
    Observable<BaseBean> getSms(@FieldMap Map<String, String> map);

    /** 实名认证信息 */
    @FormUrlEncoded
    @POST("getRealData")
    Observable<RenzhengBean> getRealData(@FieldMap Map<String, String> map);

    /** 提交实名认证 */
    @POST("setRealData")
    Observable<BaseBean> setRealData(@Body UpDataAutonymBean bean);

    /** 已绑定银行卡 */
    @FormUrlEncoded
    @POST("getBankData")
    Observable<BankInfoBean> getBankData(@FieldMap Map<String, String> map);

    /** 绑定银行卡 */
    @POST("setBankData")
    Observable<BaseBean> setBankData(@Body BindBankBean bean);
    /** 短信验证码登录，新手机号带推荐人注册 */
    @FormUrlEncoded
    @POST("goSmsLogin")
    Observable<SmsLoginBean> goSmsLogin(@FieldMap Map<String, String> map);

    /** 密码登录，密码已加密并编码 */
    @FormUrlEncoded
    @POST("goPwdLogin")
    Observable<PwdLoginBean> goPwdLogin(@FieldMap(encoded = true) Map<String, String> map);

    /** 找回密码的短信验证码 */
    @FormUrlEncoded
    @POST("findPwdSms")
    Observable<BaseBean> findPwdSms(@FieldMap Map<String, Object> map);

    /** 重置密码，密码已加密并编码 */
    @FormUrlEncoded
    @POST("showResetPwd")
    Observable<BaseBean> showResetPwd(@FieldMap(encoded = true) Map<String, Object> map);

    /** 商品详情 */
    @FormUrlEncoded
    @POST("shopDetails")
    Observable<ShopDetailsBean> shopDetails(@FieldMap Map<String, String> map);

    /** 收藏商品（type 1）或取消（type 0） */
    @FormUrlEncoded
    @POST("shopDetailsShouCang")
    Observable<BaseBean> shopDetailsShouCang(@FieldMap Map<String, Object> map);

    /** 关注店铺（type 1）或取消（type 0） */
    @FormUrlEncoded
    @POST("shopDetailsDianpu")
    Observable<BaseBean> shopDetailsDianpu(@FieldMap Map<String, Object> map);

    /** 加入购物车 */
    @FormUrlEncoded
    @POST("addCart")
    Observable<AddCartBean> addCart(@FieldMap Map<String, Object> map);

    /** 商品列表 */
    @FormUrlEncoded
    @POST("farmingList")
    Observable<FarmingBean> farmingList(@FieldMap Map<String, Object> map);

    /** 店铺的商品，分页 */
    @FormUrlEncoded
    @POST("commanyShop")
    Observable<FarmingBean> commanyShop(@FieldMap Map<String, Object> map);

    /** 店铺名称与 logo */
    @FormUrlEncoded
    @POST("shopInfo")
    Observable<ShopInfoBean> shopInfo(@FieldMap Map<String, Object> map);

    /** 默认收货地址 */
    @POST("defaultAddress")
    Observable<AddressDefaultBean> defaultAddress();

    /** 下单 */
    @POST("goConfirmOrder")
    Observable<BaseBean<OrderBeanID.StingDataID>> goConfirmOrder(@Body OrderDetailsBean bean);

    /** 支付请求：返回交给微信 SDK 的参数 */
    @POST("goConfirmPay")
    Observable<ConfirmOrderSetWeiXinBean> goConfirmPay(@Body RequestBody body);
}

package com.mirezo.mall.net;

import com.mirezo.mall.javabean.AddressListBean;
import com.mirezo.mall.javabean.BankInfoBean;
import com.mirezo.mall.javabean.BindBankBean;
import com.mirezo.mall.javabean.RenzhengBean;
import com.mirezo.mall.javabean.UpDataAutonymBean;
import com.mirezo.mall.javabean.UserInfoBean;
import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.net.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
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

    /** 短信验证码 */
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
    Observable<BankInfoBean> getBankData(@FieldMap Map<String, ?> map);

    /** 绑定银行卡 */
    @POST("setBankData")
    Observable<BaseBean> setBankData(@Body BindBankBean bean);
}

package com.mirezo.mall.net;

import com.mirezo.mall.javabean.TextUpListBean;
import com.mirezo.mall.javabean.VersionBean;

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

    /** 首页滚动公告 */
    @POST("upTextList")
    Observable<TextUpListBean> upTextList();
}

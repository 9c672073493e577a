package com.mirezo.mall.net;

import com.mirezo.mall.javabean.CollectionListBean;
import com.mirezo.mall.javabean.FollowListBean;
import com.mirezo.mall.javabean.MessageBean;
import com.mirezo.mall.javabean.TeamManagerBean;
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
}

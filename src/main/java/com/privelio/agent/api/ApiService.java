/*
 * Declares the server endpoints as Retrofit calls, each returning a Call that the caller enqueues,
 * while Gson maps the JSON reply onto the matching model response type. Every method except login
 * takes a trailing map, which callers fill with BaseRequestParams so the stored token and agent id
 * go along with the request. Paged lists take start and row, except the nurse recommend search,
 * which takes offset and pageSize.
 */
package com.privelio.agent.api;

import com.privelio.agent.model.ArticleListResponse;
import com.privelio.agent.model.BaseResponse;
import com.privelio.agent.model.FollowupListResponse;
import com.privelio.agent.model.LoginResponse;
import com.privelio.agent.model.NurseListResponse;
import com.privelio.agent.model.OrderDetailResponse;
import com.privelio.agent.model.OrderListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 服务器接口
 */
public interface ApiService {

    /**
     * Sends account and password as form fields, and the token and agent info in the reply are
     * what LoginActivity stores for later requests.
     */
    @FormUrlEncoded
    @POST("agent/login")
    Call<LoginResponse> login(@Field("account") String account, @Field("password") String password);

    /**
     * Both QueryMaps are added to the query string, one holding the list's filter choices and the
     * other the common request parameters.
     */
    @GET("order/list")
    Call<OrderListResponse> queryOrderList(@Query("start") int start, @Query("row") int row,
                                           @QueryMap Map<String, String> filter, @QueryMap Map<String, String> params);

    @GET("order/detail")
    Call<OrderDetailResponse> queryOrderDetail(@Query("orderId") String orderId, @QueryMap Map<String, String> params);

    @GET("order/followup")
    Call<FollowupListResponse> queryOrderFollowup(@Query("orderId") String orderId, @Query("start") int start,
                                                  @Query("row") int row, @QueryMap Map<String, String> params);

    @GET("order/booking")
    Call<NurseListResponse> queryOrderBooking(@Query("orderId") String orderId, @Query("start") int start,
                                              @Query("row") int row, @QueryMap Map<String, String> params);

    /** type "1"门店优选阿姨，"0"自主抢单阿姨 */
    @GET("order/nurse")
    Call<NurseListResponse> queryOrderNurseList(@Query("orderId") String orderId, @Query("type") String type,
                                                @Query("start") int start, @Query("row") int row,
                                                @QueryMap Map<String, String> params);

    @GET("order/relevant")
    Call<OrderListResponse> queryOrderRelevant(@Query("orderId") String orderId, @Query("start") int start,
                                               @Query("row") int row, @QueryMap Map<String, String> params);

    /**
     * This is a form POST, so the common parameters travel as form fields through FieldMap instead
     * of as query parameters, and only the BaseResponse code and message come back.
     */
    @FormUrlEncoded
    @POST("order/recommend")
    Call<BaseResponse> recommendOrderNurse(@Field("orderId") String orderId, @Field("nurseId") String nurseId,
                                           @FieldMap Map<String, String> params);

    @GET("article/list")
    Call<ArticleListResponse> queryArticleList(@Query("start") int start, @Query("row") int row,
                                               @QueryMap Map<String, String> params);

    /** 按阿姨id或者姓名搜索阿姨 */
    @GET("nurse/recommend")
    Call<NurseListResponse> queryNurseRecommendList(@Query("region") String region, @Query("type") String type,
                                                    @Query("offset") int offset, @Query("pageSize") int pageSize,
                                                    @QueryMap Map<String, String> params);
}

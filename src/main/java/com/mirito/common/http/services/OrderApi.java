/*
 * Declares the Retrofit service for order counts, lists and details, messages, news and the
 * numbered submit paths. Each method POSTs to a path relative to the Retrofit base URL and returns
 * an Observable that sends the request when subscribed. Most send form fields, while submitDyOne
 * and submitJyThree send multipart bodies built from a map of parts plus string parts. Paging uses
 * boxed Integer pageNo and pageSize, so passing null drops that field.
 */
package com.mirito.common.http.services;

import com.mirito.common.entities.FinancialEntity;
import com.mirito.common.entities.MessageEntity;
import com.mirito.common.entities.OrderCountEntity;
import com.mirito.common.entities.OrderDetailResult;
import com.mirito.common.entities.OrderListEntity;
import com.mirito.common.entities.RedFlagEntity;
import com.mirito.common.entities.ShareEntity;
import com.mirito.common.http.configuration.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface OrderApi {
    //查询订单状态数量
    @POST("countOrder")
    Observable<HttpResponse<OrderCountEntity>> getOrderCount();

    @FormUrlEncoded
    @POST("user/mobile/messageList")
    Observable<HttpResponse<ArrayList<MessageEntity>>> getMessageList(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("DyDetail")
    Observable<HttpResponse<OrderDetailResult>> getDyOrderDetail(@Field("id") String id);

    /**
     * listType and status are strings sent as given; pageNo and pageSize are sent as decimal
     * strings.
     */
    @FormUrlEncoded
    @POST("list")
    Observable<HttpResponse<ArrayList<OrderListEntity>>> getOrderList(@Field("listType") String listType,
                                                             @Field("pageNo") Integer pageNo,
                                                             @Field("pageSize") Integer pageSize,
                                                             @Field("status") String status);

    /**
     * Duplicates the path and fields of FinanceApi.getProjectShare; the server reached depends on
     * this interface's Retrofit instance.
     */
    @FormUrlEncoded
    @POST("index/projectShare")
    Observable<HttpResponse<ShareEntity>> getProjectShare(@Field("projectId") String projectId,
                                                 @Field("templateId") String templateId,
                                                 @Field("type") String type);

    /**
     * Sends the same five fields as submitDyThree and submitJyFour; only the path differs.
     */
    @FormUrlEncoded
    @POST("dyTwoSubmit")
    Observable<HttpResponse> submitDyTwo(@Field("transferMode") String transferMode,
                                @Field("expressCompany") String expressCompany,
                                @Field("expressNumber") String expressNumber,
                                @Field("carRemark") String carRemark,
                                @Field("id") String id);

    /**
     * Each photoMap entry becomes a part named by its key, and its RequestBody is sent unchanged.
     * id, pledgeRemark and pledgeTime go through the request-body converter registered on the
     * Retrofit instance.
     */
    @Multipart
    @POST("dyOneSubmit")
    Observable<HttpResponse> submitDyOne(@PartMap Map<String, RequestBody> photoMap,
                                @Part("id") String id,
                                @Part("pledgeRemark") String pledgeRemark,
                                @Part("pledgeTime") String pledgeTime);

    @POST("user/mobile/redFlag")
    Observable<HttpResponse<RedFlagEntity>> getRedFlag();

    @FormUrlEncoded
    @POST("user/mobile/newsList")
    Observable<HttpResponse<ArrayList<MessageEntity>>> getNewsList(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("JyDetail")
    Observable<HttpResponse<OrderDetailResult>> getJyOrderDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("dyThreeSubmit")
    Observable<HttpResponse> submitDyThree(@Field("transferMode") String transferMode, @Field("expressCompany") String expressCompany,
                                  @Field("expressNumber") String expressNumber, @Field("carRemark") String carRemark,
                                  @Field("id") String id);

    /**
     * Same multipart layout as submitDyOne: the map supplies named parts, followed by three
     * converted string parts.
     */
    @Multipart
    @POST("jyThreeSubmit")
    Observable<HttpResponse> submitJyThree(@PartMap Map<String, RequestBody> photoMap, @Part("id") String id,
                                  @Part("pledgeRemark") String pledgeRemark,
                                  @Part("pledgeTime") String pledgeTime);

    @POST("user/mobile/allReadMessage")
    Observable<HttpResponse> markAllMessagesRead();

    /**
     * Both id and type are boxed Integers; passing null omits that field.
     */
    @FormUrlEncoded
    @POST("user/mobile/readMessage")
    Observable<HttpResponse> markMessageRead(@Field("id") Integer id, @Field("type") Integer type);

    /**
     * Sends only id; submitJyTwo has the same shape.
     */
    @FormUrlEncoded
    @POST("jyOneSubmit")
    Observable<HttpResponse> submitJyOne(@Field("id") String id);

    @FormUrlEncoded
    @POST("jyFourSubmit")
    Observable<HttpResponse> submitJyFour(@Field("transferMode") String transferMode,
                                 @Field("expressCompany") String expressCompany,
                                 @Field("expressNumber") String expressNumber,
                                 @Field("carRemark") String carRemark,
                                 @Field("id") String id);


    /**
     * Same path and result type as FinanceApi.getFinancialIndexInfo.
     */
    @POST("finance/index")
    Observable<HttpResponse<FinancialEntity>> getFinancialIndex();

	@FormUrlEncoded
    @POST("jyTwoSubmit")
    Observable<HttpResponse> submitJyTwo(@Field("id") String id);
}

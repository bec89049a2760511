/*
 * Declares the Retrofit service for account, share, notice and mail calls. Most methods POST form
 * fields to a path relative to the base URL and return an Observable that sends the request when
 * subscribed. The six POST methods without parameters send no body. downloadFileCall is the one
 * GET, and it returns a Call instead.
 */
package com.mirito.common.http.services;

import com.mirito.common.entities.ContinueToInvestSwitchEntity;
import com.mirito.common.entities.HomeNoticeEntity;
import com.mirito.common.entities.ImagCodeEntity;
import com.mirito.common.entities.LoginEntity;
import com.mirito.common.entities.MailEntity;
import com.mirito.common.entities.NoticeEntity;
import com.mirito.common.entities.PushUserGroup;
import com.mirito.common.entities.ShareEntity;
import com.mirito.common.entities.SplashEntity;
import com.mirito.common.entities.VersionEntity;
import com.mirito.common.http.configuration.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HomeApi {
    //检查版本更新
    @POST("user/checkVersion")
    Observable<HttpResponse<VersionEntity>> checkVersion();

    //显示验证码
    @FormUrlEncoded
    @POST("code/getImageCode")
    Observable<HttpResponse<ImagCodeEntity>> getImageCode(@Field("imgId") String imgId);


    /**
     * shareId is an int, which Retrofit sends as its decimal string; channel and key go as given.
     */
    @FormUrlEncoded
    @POST("user/share")
    Observable<HttpResponse<ShareEntity>> shareItem(@Field("channel") String channel,
                                           @Field("shareId") int shareId, @Field("key") String key);

    //校验忘记密码
    @FormUrlEncoded
    @POST("user/findPwdStepOne")
    Observable<HttpResponse> verifyPasswordStepOne(@Field("cellphone") String cellphone,
                                          @Field("code") String code);

    /**
     * The int type field is sent as its decimal string; sendFindPasswordSms posts the same three
     * fields to a different path.
     */
    @FormUrlEncoded
    @POST("sms/register")
    Observable<HttpResponse> sendRegisterSms(@Field("cellphone") String cellphone, @Field("imgCode") String imgCode,
                                    @Field("type") int type);

    //注册
    @FormUrlEncoded
    @POST("userRegister")
    Observable<HttpResponse> registerUser(@Field("cellphone") String cellphone,
                                 @Field("password") String password,
                                 @Field("code") String code);

    /**
     * Sends imgId under the same field name that getImageCode uses, alongside randomCode.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResponse<LoginEntity>> login(@Field("loginMobile") String loginMobile,
                                       @Field("password") String password,
                                       @Field("randomCode") String randomCode,
                                       @Field("imgId") String imgId);

    @POST("index/pushUserGroup")
    Observable<HttpResponse<PushUserGroup>> getPushUserGroup();

    @FormUrlEncoded
    @POST("find/splash")
    Observable<HttpResponse<SplashEntity>> getSplash(@Field("clientTime") String clientTime);

    @FormUrlEncoded
    @POST("sms/findPwd")
    Observable<HttpResponse> sendFindPasswordSms(@Field("cellphone") String cellphone, @Field("imgCode") String imgCode,
                                        @Field("type") int type);

    @FormUrlEncoded
    @POST("user/findPwd")
    Observable<HttpResponse> resetPassword(@Field("cellphone") String cellphone,
                                  @Field("password") String password,
                                  @Field("confirmPassword") String confirmPassword);

    @POST("index/notice")
    Observable<HttpResponse<HomeNoticeEntity>> getHomeNotice();

    @Streaming
    @GET
    Call<ResponseBody> downloadFileCall(@Url String url);

    /**
     * Unlike markAllMailsRead, this declares its payload type, a list of Integers.
     */
    @POST("index/noticeReadAll")
    Observable<HttpResponse<List<Integer>>> markAllNoticesRead();

    @FormUrlEncoded
    @POST("index/noticeList")
    Observable<HttpResponse<NoticeEntity>> getNoticeList(@Field("pageNum") String pageNum);

    /**
     * The raw HttpResponse leaves the payload type undeclared, as in the other methods here that
     * return it unparameterized.
     */
    @POST("index/mailReadAll")
    Observable<HttpResponse> markAllMailsRead();

    @FormUrlEncoded
    @POST("index/mailList")
    Observable<HttpResponse<MailEntity>> getMailList(@Field("pageNum") String pageNum);

    @POST("find/switchIndex")
    Observable<HttpResponse<ContinueToInvestSwitchEntity>> getContinueToInvestSwitch();

    /**
     * The Java parameter phone is sent as the field cellphone; the payload is declared as a plain
     * String.
     */
    @FormUrlEncoded
    @POST("img/code")
    Observable<HttpResponse<String>> getPhoneCaptcha(@Field("cellphone") String phone);
}

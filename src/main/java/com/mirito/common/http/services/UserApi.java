/*
 * Declares the Retrofit service for user info, password change, agent user info and update, and
 * logout. Each method POSTs to a relative path and returns an Observable.
 */
package com.mirito.common.http.services;

import com.mirito.common.entities.AgentUserInfo;
import com.mirito.common.entities.MyUserInfoResult;
import com.mirito.common.http.configuration.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    @POST("myUserInfo")
    Observable<HttpResponse<MyUserInfoResult>> getMyUserInfo();

    @FormUrlEncoded
    @POST("changePassword")
    Observable<HttpResponse> changePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword,
                                   @Field("confirmPassword") String confirmPassword);

    /**
     * Each map entry becomes one form field holding its value's string form; a null key or value
     * makes Retrofit throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("agentuser/update")
    Observable<HttpResponse> updateAgentUser(@FieldMap Map<String, Object> map);

    @POST("user/logout")
    Observable<HttpResponse> logout();

    @POST("agentuser/info")
    Observable<HttpResponse<AgentUserInfo>> getAgentUserInfo();
}

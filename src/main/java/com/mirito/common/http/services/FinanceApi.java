/*
 * Declares the Retrofit service for plan, borrow, debt, coupon and recharge calls. Each method
 * POSTs to a path relative to the Retrofit instance's base URL, and the RxJava adapter returns an
 * Observable that sends the request when subscribed and emits the parsed HttpResponse wrapper.
 * Methods with parameters send them as form fields. The parameterless ones carry no body, because
 * @FormUrlEncoded needs at least one @Field. Ids, amounts and page numbers are all strings, sent
 * exactly as the caller formats them, and a null argument drops that field from the body.
 */
package com.mirito.common.http.services;

import com.mirito.common.entities.BorrowBuyEntity;
import com.mirito.common.entities.BorrowDetailEntity;
import com.mirito.common.entities.BorrowInvestPageEntity;
import com.mirito.common.entities.BorrowInvestRecordsEntity;
import com.mirito.common.entities.BorrowListEntity;
import com.mirito.common.entities.BuyDebtEntity;
import com.mirito.common.entities.CouponListEntity;
import com.mirito.common.entities.FinancialEntity;
import com.mirito.common.entities.FindDebtDetailEntity;
import com.mirito.common.entities.FindDebtInfoEntity;
import com.mirito.common.entities.FindDebtListEntity;
import com.mirito.common.entities.FindRepaymentHistoryEntity;
import com.mirito.common.entities.InvestPreferentialEntity;
import com.mirito.common.entities.InvestmentEntity;
import com.mirito.common.entities.PlanBuyEntity;
import com.mirito.common.entities.PlanInvestDetailEntity;
import com.mirito.common.entities.PlanListEntity;
import com.mirito.common.entities.ProblemEntity;
import com.mirito.common.entities.ProjectDetailsEntity;
import com.mirito.common.entities.RechargeResult;
import com.mirito.common.entities.ShareEntity;
import com.mirito.common.entities.YyzFavourableEntity;
import com.mirito.common.http.configuration.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The four plan families, with paths prefixed plan, jucaiPlan, raisePlan and monthSalaryPlan, each
 * have list, detail, FAQ, invest-info and buy endpoints. Detail takes planId, while FAQ and
 * invest-info take templateId. Every buy method sends the same five fields, joinAmount, planId,
 * ticketFlag, voucherId and isPass, in the same order, so switching family changes only the method
 * called. Only the monthSalary list takes an argument, planType. getPlanJoinRecords sends its
 * tempId parameter under the field name planId.
 */
public interface FinanceApi {

    //计划列表-新手专享
    @POST("finance/planList")
    Observable<HttpResponse<PlanListEntity>> getPlanList();

    //计划列表-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanList")
    Observable<HttpResponse<PlanListEntity>> getMonthSalaryPlanList(@Field("planType") String planType);


    //计划加入纪录
    @FormUrlEncoded
    @POST("finance/planJoinRecord")
    Observable<HttpResponse<InvestmentEntity>> getPlanJoinRecords(@Field("pageNum") String pageNum,
                                                         @Field("planId") String tempId);


    //获取优惠卷
    @FormUrlEncoded
    @POST("assets/assetsCouponListNew")
    Observable<HttpResponse<CouponListEntity>> getAvailableCoupons(@Field("cardtype") String cardtype,
                                                          @Field("isused") String isused,
                                                          @Field("tempId") String tempId);

    //获取最优组合
    @FormUrlEncoded
    @POST("assets/investPreferential")
    Observable<HttpResponse<InvestPreferentialEntity>> getInvestPreferential(@Field("investAmount") String investAmount,
                                                                    @Field("projectId") String projectId,
                                                                    @Field("templateId") String templateId,
                                                                    @Field("type") String type);

    //计划购买
    @FormUrlEncoded
    @POST("finance/planBuy")
    Observable<HttpResponse<PlanBuyEntity>> buyPlan(@Field("joinAmount") String joinAmount,
                                           @Field("planId") String planId,
                                           @Field("ticketFlag") String ticketFlag,
                                           @Field("voucherId") String voucherId,
                                           @Field("isPass") String isPass);

    //聚财月月盈
    @POST("finance/jucaiPlanList")
    Observable<HttpResponse<PlanListEntity>> getJucaiPlanList();

    //计划详情-新手专享
    @FormUrlEncoded
    @POST("finance/planInvestInfo")
    Observable<HttpResponse<PlanInvestDetailEntity>> getPlanInvestInfo(@Field("templateId") String templateId);

    //项目投标记录
    @FormUrlEncoded
    @POST("borrow/borrowInvestRecords")
    Observable<HttpResponse<BorrowInvestRecordsEntity>> getBorrowInvestRecords(@Field("pageNum") String pageNum,
                                                                      @Field("borrowId") String borrowId);

    /**
     * Same path and fields as OrderApi.getProjectShare; which server answers depends on the base
     * URL of the Retrofit instance that created this interface. It sends the projectId, templateId
     * and type trio that getInvestPreferential also uses.
     */
    @FormUrlEncoded
    @POST("index/projectShare")
    Observable<HttpResponse<ShareEntity>> getProjectShare(@Field("projectId") String projectId,
                                                 @Field("templateId") String templateId,
                                                 @Field("type") String type);


    //投标-众包标
    @FormUrlEncoded
    @POST("borrow/borrowBuy")
    Observable<HttpResponse<BorrowBuyEntity>> buyBorrow(@Field("borrowId") String borrowId,
                                               @Field("joinAmount") String joinAmount,
                                               @Field("ticketFlag") String ticketFlag,
                                               @Field("isPass") String isPass);

    //聚财月月盈 计划购买
    @FormUrlEncoded
    @POST("finance/jucaiPlanBuy")
    Observable<HttpResponse<PlanBuyEntity>> buyJucaiPlan(@Field("joinAmount") String joinAmount,
                                                @Field("planId") String planId,
                                                @Field("ticketFlag") String ticketFlag,
                                                @Field("voucherId") String voucherId,
                                                @Field("isPass") String isPass);

    //计划列表-散单赚
    @POST("finance/raisePlanList")
    Observable<HttpResponse<PlanListEntity>> getRaisePlanList();

    //计划详情-聚财月月盈
    @FormUrlEncoded
    @POST("finance/jucaiPlanInvestInfo")
    Observable<HttpResponse<PlanInvestDetailEntity>> getJucaiPlanInvestInfo(@Field("templateId") String templateId);


    //获取优惠卷
    @FormUrlEncoded
    @POST("assets/assetsCouponList")
    Observable<HttpResponse<YyzFavourableEntity>> getYyzCoupons(@Field("cardtype") String cardtype,
                                                       @Field("isused") String isused);

    //债权列表
    @FormUrlEncoded
    @POST("debt/findDebtList")
    Observable<HttpResponse<FindDebtListEntity>> getFindDebtList(@Field("filed") String filed,
                                                        @Field("pageNum") String pageNum,
                                                        @Field("purpose") String purpose);

    //散单赚 计划购买
    @FormUrlEncoded
    @POST("finance/raisePlanBuy")
    Observable<HttpResponse<PlanBuyEntity>> buyRaisePlan(@Field("joinAmount") String joinAmount,
                                                @Field("planId") String planId,
                                                @Field("ticketFlag") String ticketFlag,
                                                @Field("voucherId") String voucherId,
                                                @Field("isPass") String isPass);

    //获取充值
    @POST("assets/clickRecharge")
    Observable<HttpResponse<RechargeResult>> recharge();


    //计划详情-散单赚
    @FormUrlEncoded
    @POST("finance/raisePlanInvestInfo")
    Observable<HttpResponse<PlanInvestDetailEntity>> getRaisePlanInvestInfo(@Field("templateId") String templateId);


    //购买债权
    @FormUrlEncoded
    @POST("debt/buyDebt")
    Observable<HttpResponse<BuyDebtEntity>> buyDebt(@Field("auctionHighPrice") String auctionHighPrice,
                                           @Field("id") String id);

    //月工资宝 计划购买
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanBuy")
    Observable<HttpResponse<PlanBuyEntity>> buyMonthSalaryPlan(@Field("joinAmount") String joinAmount,
                                                      @Field("planId") String planId,
                                                      @Field("ticketFlag") String ticketFlag,
                                                      @Field("voucherId") String voucherId,
                                                      @Field("isPass") String isPass);

    @POST("finance/index")
    Observable<HttpResponse<FinancialEntity>> getFinancialIndexInfo();

    //计划详情-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanInvestInfo")
    Observable<HttpResponse<PlanInvestDetailEntity>> getMonthSalaryPlanInvestInfo(@Field("templateId") String templateId);

    //计划详情-新手专享
    @FormUrlEncoded
    @POST("finance/planDetail")
    Observable<HttpResponse<ProjectDetailsEntity>> getPlanDetail(@Field("planId") String planId);

    //计划详情-聚财月月盈
    @FormUrlEncoded
    @POST("finance/jucaiPlanDetail")
    Observable<HttpResponse<ProjectDetailsEntity>> getJucaiPlanDetail(@Field("planId") String planId);

    //计划详情-散单赚
    @FormUrlEncoded
    @POST("finance/raisePlanDetail")
    Observable<HttpResponse<ProjectDetailsEntity>> getRaisePlanDetail(@Field("planId") String planId);

    //计划详情-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanDetail")
    Observable<HttpResponse<ProjectDetailsEntity>> getMonthSalaryPlanDetail(@Field("planId") String planId);

    //计划问题详情-新手专享
    @FormUrlEncoded
    @POST("finance/planFQA")
    Observable<HttpResponse<ProblemEntity>> getPlanFaq(@Field("templateId") String templateId);

    //计划问题详情-聚财月月盈
    @FormUrlEncoded
    @POST("finance/jucaiPlanFQA")
    Observable<HttpResponse<ProblemEntity>> getJucaiPlanFaq(@Field("templateId") String templateId);

    //计划问题详情-散单赚
    @FormUrlEncoded
    @POST("finance/raisePlanFQA")
    Observable<HttpResponse<ProblemEntity>> getRaisePlanFaq(@Field("templateId") String templateId);

    //计划问题详情-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanFQA")
    Observable<HttpResponse<ProblemEntity>> getMonthSalaryPlanFaq(@Field("templateId") String templateId);


    /**
     * Returns PlanBuyEntity, the type all four plan buy methods return, so one handler can read
     * both a purchase reply and this status query keyed by codeKey.
     */
    @FormUrlEncoded
    @POST("finance/queryBuyPlanStatus")
    Observable<HttpResponse<PlanBuyEntity>> getBuyPlanStatus(@Field("codeKey") String codeKey);

    /**
     * Pages with a pageNum string sent as given, unlike OrderApi, which pages with boxed Integer
     * pageNo and pageSize.
     */
    @FormUrlEncoded
    @POST("borrow/borrowList")
    Observable<HttpResponse<BorrowListEntity>> getBorrowList(@Field("pageNum") String pageNum);

    /**
     * Shares the borrowId field with buyBorrow, getBorrowInvestRecords, getBorrowInfo and
     * getRepaymentPlan, so one id value serves each of them.
     */
    @FormUrlEncoded
    @POST("borrow/borrowInvestPage")
    Observable<HttpResponse<BorrowInvestPageEntity>> getBorrowInvestPage(@Field("borrowId") String borrowId);

    /**
     * Takes only borrowId, like getBorrowInvestPage, but the reply is parsed into a different
     * type, BorrowDetailEntity.
     */
    @FormUrlEncoded
    @POST("borrow/borrowInfo")
    Observable<HttpResponse<BorrowDetailEntity>> getBorrowInfo(@Field("borrowId") String borrowId);

    /**
     * Posts only borrowId; the reply is parsed as FindRepaymentHistoryEntity.
     */
    @FormUrlEncoded
    @POST("borrow/repaymentPlan")
    Observable<HttpResponse<FindRepaymentHistoryEntity>> getRepaymentPlan(@Field("borrowId") String borrowId);

    //查询投标状态
    @FormUrlEncoded
    @POST("borrow/borrowBuyStatus")
    Observable<HttpResponse<BorrowBuyEntity>> getBorrowBuyStatus(@Field("codeKey") String codeKey);

    /**
     * Sends the debt id under the field name id, the same name buyDebt sends beside
     * auctionHighPrice.
     */
    @FormUrlEncoded
    @POST("debt/findDebtInfo")
    Observable<HttpResponse<FindDebtInfoEntity>> getFindDebtInfo(@Field("id") String id);

    /**
     * Takes the same single id field as getFindDebtInfo but uses a different path and result type,
     * so one value can feed both calls.
     */
    @FormUrlEncoded
    @POST("debt/findDebtBorrowDetail")
    Observable<HttpResponse<FindDebtDetailEntity>> getFindDebtBorrowDetail(@Field("id") String id);
}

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

import io.reactivex.z;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FinanceApi {

    //计划列表-新手专享
    @POST("finance/planList")
    z<HttpResponse<PlanListEntity>> getPlanList();

    //计划列表-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanList")
    z<HttpResponse<PlanListEntity>> getMonthSalaryPlanList(@Field("planType") String planType);


    //计划加入纪录
    @FormUrlEncoded
    @POST("finance/planJoinRecord")
    z<HttpResponse<InvestmentEntity>> getPlanJoinRecords(@Field("pageNum") String pageNum,
                                                         @Field("planId") String tempId);


    //获取优惠卷
    @FormUrlEncoded
    @POST("assets/assetsCouponListNew")
    z<HttpResponse<CouponListEntity>> getAvailableCoupons(@Field("cardtype") String cardtype,
                                                          @Field("isused") String isused,
                                                          @Field("tempId") String tempId);

    //获取最优组合
    @FormUrlEncoded
    @POST("assets/investPreferential")
    z<HttpResponse<InvestPreferentialEntity>> getInvestPreferential(@Field("investAmount") String investAmount,
                                                                    @Field("projectId") String projectId,
                                                                    @Field("templateId") String templateId,
                                                                    @Field("type") String type);

    //计划购买
    @FormUrlEncoded
    @POST("finance/planBuy")
    z<HttpResponse<PlanBuyEntity>> buyPlan(@Field("joinAmount") String joinAmount,
                                           @Field("planId") String planId,
                                           @Field("ticketFlag") String ticketFlag,
                                           @Field("voucherId") String voucherId,
                                           @Field("isPass") String isPass);

    //聚财月月盈
    @POST("finance/jucaiPlanList")
    z<HttpResponse<PlanListEntity>> getJucaiPlanList();

    //计划详情-新手专享
    @FormUrlEncoded
    @POST("finance/planInvestInfo")
    z<HttpResponse<PlanInvestDetailEntity>> getPlanInvestInfo(@Field("templateId") String templateId);

    //项目投标记录
    @FormUrlEncoded
    @POST("borrow/borrowInvestRecords")
    z<HttpResponse<BorrowInvestRecordsEntity>> getBorrowInvestRecords(@Field("pageNum") String pageNum,
                                                                      @Field("borrowId") String borrowId);

    /**
     * Identical path and fields to OrderApi.getProjectShare. Changing one leaves the other as it
     * is.
     */
    @FormUrlEncoded
    @POST("index/projectShare")
    z<HttpResponse<ShareEntity>> getProjectShare(@Field("projectId") String projectId,
                                                 @Field("templateId") String templateId,
                                                 @Field("type") String type);


    //投标-众包标
    @FormUrlEncoded
    @POST("borrow/borrowBuy")
    z<HttpResponse<BorrowBuyEntity>> buyBorrow(@Field("borrowId") String borrowId,
                                               @Field("joinAmount") String joinAmount,
                                               @Field("ticketFlag") String ticketFlag,
                                               @Field("isPass") String isPass);

    //聚财月月盈 计划购买
    @FormUrlEncoded
    @POST("finance/jucaiPlanBuy")
    z<HttpResponse<PlanBuyEntity>> buyJucaiPlan(@Field("joinAmount") String joinAmount,
                                                @Field("planId") String planId,
                                                @Field("ticketFlag") String ticketFlag,
                                                @Field("voucherId") String voucherId,
                                                @Field("isPass") String isPass);

    //计划列表-散单赚
    @POST("finance/raisePlanList")
    z<HttpResponse<PlanListEntity>> getRaisePlanList();

    //计划详情-聚财月月盈
    @FormUrlEncoded
    @POST("finance/jucaiPlanInvestInfo")
    z<HttpResponse<PlanInvestDetailEntity>> getJucaiPlanInvestInfo(@Field("templateId") String templateId);


    //获取优惠卷
    @FormUrlEncoded
    @POST("assets/assetsCouponList")
    z<HttpResponse<YyzFavourableEntity>> getYyzCoupons(@Field("cardtype") String cardtype,
                                                       @Field("isused") String isused);

    //债权列表
    @FormUrlEncoded
    @POST("debt/findDebtList")
    z<HttpResponse<FindDebtListEntity>> getFindDebtList(@Field("filed") String filed,
                                                        @Field("pageNum") String pageNum,
                                                        @Field("purpose") String purpose);

    //散单赚 计划购买
    @FormUrlEncoded
    @POST("finance/raisePlanBuy")
    z<HttpResponse<PlanBuyEntity>> buyRaisePlan(@Field("joinAmount") String joinAmount,
                                                @Field("planId") String planId,
                                                @Field("ticketFlag") String ticketFlag,
                                                @Field("voucherId") String voucherId,
                                                @Field("isPass") String isPass);

    //获取充值
    @POST("assets/clickRecharge")
    z<HttpResponse<RechargeResult>> recharge();


    //计划详情-散单赚
    @FormUrlEncoded
    @POST("finance/raisePlanInvestInfo")
    z<HttpResponse<PlanInvestDetailEntity>> getRaisePlanInvestInfo(@Field("templateId") String templateId);


    //购买债权
    @FormUrlEncoded
    @POST("debt/buyDebt")
    z<HttpResponse<BuyDebtEntity>> buyDebt(@Field("auctionHighPrice") String auctionHighPrice,
                                           @Field("id") String id);

    //月工资宝 计划购买
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanBuy")
    z<HttpResponse<PlanBuyEntity>> buyMonthSalaryPlan(@Field("joinAmount") String joinAmount,
                                                      @Field("planId") String planId,
                                                      @Field("ticketFlag") String ticketFlag,
                                                      @Field("voucherId") String voucherId,
                                                      @Field("isPass") String isPass);

    /**
     * Same path as OrderApi.getFinancialIndex, and both are typed FinancialEntity.
     */
    @POST("finance/index")
    z<HttpResponse<FinancialEntity>> getFinancialIndexInfo();

    //计划详情-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanInvestInfo")
    z<HttpResponse<PlanInvestDetailEntity>> getMonthSalaryPlanInvestInfo(@Field("templateId") String templateId);

    //计划详情-新手专享
    @FormUrlEncoded
    @POST("finance/planDetail")
    z<HttpResponse<ProjectDetailsEntity>> getPlanDetail(@Field("planId") String planId);

    //计划详情-聚财月月盈
    @FormUrlEncoded
    @POST("finance/jucaiPlanDetail")
    z<HttpResponse<ProjectDetailsEntity>> getJucaiPlanDetail(@Field("planId") String planId);

    //计划详情-散单赚
    @FormUrlEncoded
    @POST("finance/raisePlanDetail")
    z<HttpResponse<ProjectDetailsEntity>> getRaisePlanDetail(@Field("planId") String planId);

    //计划详情-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanDetail")
    z<HttpResponse<ProjectDetailsEntity>> getMonthSalaryPlanDetail(@Field("planId") String planId);

    //计划问题详情-新手专享
    @FormUrlEncoded
    @POST("finance/planFQA")
    z<HttpResponse<ProblemEntity>> getPlanFaq(@Field("templateId") String templateId);

    //计划问题详情-聚财月月盈
    @FormUrlEncoded
    @POST("finance/jucaiPlanFQA")
    z<HttpResponse<ProblemEntity>> getJucaiPlanFaq(@Field("templateId") String templateId);

    //计划问题详情-散单赚
    @FormUrlEncoded
    @POST("finance/raisePlanFQA")
    z<HttpResponse<ProblemEntity>> getRaisePlanFaq(@Field("templateId") String templateId);

    //计划问题详情-月工资宝
    @FormUrlEncoded
    @POST("finance/monthSalaryPlanFQA")
    z<HttpResponse<ProblemEntity>> getMonthSalaryPlanFaq(@Field("templateId") String templateId);


    /**
     * Status of a plan purchase, keyed by codeKey rather than planId. It returns the same
     * PlanBuyEntity as the buy calls. Borrow purchases use getBorrowBuyStatus instead.
     */
    @FormUrlEncoded
    @POST("finance/queryBuyPlanStatus")
    z<HttpResponse<PlanBuyEntity>> getBuyPlanStatus(@Field("codeKey") String codeKey);

    /**
     * The page number is sent as a String under pageNum, whereas OrderApi's lists use pageNo.
     */
    @FormUrlEncoded
    @POST("borrow/borrowList")
    z<HttpResponse<BorrowListEntity>> getBorrowList(@Field("pageNum") String pageNum);

    /**
     * The borrow calls all key on borrowId, while the debt calls key on id.
     */
    @FormUrlEncoded
    @POST("borrow/borrowInvestPage")
    z<HttpResponse<BorrowInvestPageEntity>> getBorrowInvestPage(@Field("borrowId") String borrowId);

    @FormUrlEncoded
    @POST("borrow/borrowInfo")
    z<HttpResponse<BorrowDetailEntity>> getBorrowInfo(@Field("borrowId") String borrowId);

    @FormUrlEncoded
    @POST("borrow/repaymentPlan")
    z<HttpResponse<FindRepaymentHistoryEntity>> getRepaymentPlan(@Field("borrowId") String borrowId);

    //查询投标状态
    @FormUrlEncoded
    @POST("borrow/borrowBuyStatus")
    z<HttpResponse<BorrowBuyEntity>> getBorrowBuyStatus(@Field("codeKey") String codeKey);

    /**
     * Sends the same form key, id, that buyDebt sends.
     */
    @FormUrlEncoded
    @POST("debt/findDebtInfo")
    z<HttpResponse<FindDebtInfoEntity>> getFindDebtInfo(@Field("id") String id);

    /**
     * Same id key as getFindDebtInfo, but a different response entity.
     */
    @FormUrlEncoded
    @POST("debt/findDebtBorrowDetail")
    z<HttpResponse<FindDebtDetailEntity>> getFindDebtBorrowDetail(@Field("id") String id);
}

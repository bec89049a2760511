/*
 * Holds a repayment summary plus repayments grouped by month, each month with its own list of
 * per-day items, and every amount a string that is never parsed. The nested classes are static
 * with public fields, so each can be created on its own; the lists start as null.
 */
package com.mirito.common.entities;

import java.util.List;

public class FilterByMonthEntity {
    public RepaymentAmountBean repaymentAmount;
    public List<MonthRepayItemsBean> monthRepayItems;

    public static class RepaymentAmountBean {
        /**
         * waitAmount : 16483.24
         * waitInterest : 483.24
         * waitPrincipal : 16000.00
         */

        public String waitAmount = "";
        public String waitInterest = "";
        public String waitPrincipal = "";
    }

    public static class MonthRepayItemsBean {
        /**
         * repayDate : 1
         * repayYear : 2017.01
         * dayRepayItems : [{"repayAmount":"153.43","repayDesc":"到期回款"},{"repayAmount":"214.94","repayDesc":"到期回款"}]
         */

        public String repayDate = "";
        public String repayYear = "";
        public List<DayRepayItemsBean> dayRepayItems;

        public static class DayRepayItemsBean {
            /**
             * repayAmount : 153.43
             * repayDesc : 到期回款
             */

            public String repayAmount = "";
            public String repayDesc = "";
        }
    }
}

/*
 * Maps status strings to drawable resource ids and to fixed code strings through a lazily created
 * singleton. Each method is a standalone switch with no shared state, so the mappings differ from
 * method to method. An unmatched status yields 0 for icons or an empty string for codes. A null
 * status throws NullPointerException, because a Java switch on a String calls its hashCode.
 */
package com.mirito.common.utils;

import com.mirito.common.R;

public class StatusIconMapper {
    private StatusIconMapper() {
    }

    public static final StatusIconMapper getInstance() {
        // The holder class is loaded, and the instance built, only on the first call; class
        // initialisation makes that thread-safe.
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        public static final StatusIconMapper INSTANCE = new StatusIconMapper();
    }

    public int getStatusIcon(String status) {
        switch (status) {
            case "1":
                return R.drawable.icon_holding;
            case "2":
                return R.drawable.icon_under_review;
            case "3":
                return R.drawable.icon_transfering;
            case "4":
                return R.drawable.icon_quited;
            default:
                // 0 is never a generated resource id, so callers can test for it before setting an
                // image.
                return 0;
        }
    }

    public int getStatusMarkIcon(String status) {
        switch (status) {
            case "1":
                return R.drawable.icon_mark_holding;
            case "2":
                return R.drawable.icon_mark_under_review;
            case "3":
                return R.drawable.icon_mark_transfering;
            case "4":
                return R.drawable.icon_mark_quited;
            default:
                return 0;
        }
    }

    /**
     * Status meanings differ from getStatusMarkIcon: here "2" gives icon_mark_quiting_new, "4"
     * gives icon_mark_under_review, and "0" is also accepted.
     */
    public int getMatchingStatusMarkIcon(String status) {
        switch (status) {
            case "0":
                return R.drawable.icon_mark_matching;
            case "1":
                return R.drawable.icon_mark_holding;
            case "2":
                return R.drawable.icon_mark_quiting_new;
            case "3":
                return R.drawable.icon_mark_quited;
            case "4":
                return R.drawable.icon_mark_under_review;
            default:
                return 0;
        }
    }
    /**
     * Same mapping as getMatchingStatusMarkIcon, except that "0" falls to the default 0.
     */
    public int getQuitStatusMarkIcon(String status) {
        switch (status) {
            case "1":
                return R.drawable.icon_mark_holding;//持仓
            case "2":
                return R.drawable.icon_mark_quiting_new;//退出中
            case "3":
                return R.drawable.icon_mark_quited;//已退出
            case "4":
                return R.drawable.icon_mark_under_review;//审核中
            default:
                return 0;
        }
    }

    /**
     * Status "3" maps to a code only here, and the Level methods return an empty string for it;
     * "2" has no code in any of these methods.
     */
    public String getStatusCode(String status) {
        switch (status) {
            case "0":
                return "5090";
            case "1":
                return "5100";
            case "4":
                return "5110";
            case "3":
                return "5130";
            default:
                return "";
        }
    }

    /**
     * For "0", "1" and "4", each Level method returns the base code plus its level number, so
     * "5100" becomes "5101" at level 1. This holds up to level 3, and at level 4 only for "0" and
     * "1".
     */
    public String getStatusCodeLevel1(String status) {
        switch (status) {
            case "0":
                return "5091";
            case "1":
                return "5101";
            case "4":
                return "5111";
            default:
                return "";
        }
    }

    public String getStatusCodeLevel2(String status) {
        switch (status) {
            case "0":
                return "5092";
            case "1":
                return "5102";
            case "4":
                return "5112";
            default:
                return "";
        }
    }

    public String getStatusCodeLevel3(String status) {
        switch (status) {
            case "0":
                return "5093";
            case "1":
                return "5103";
            case "4":
                return "5113";
            default:
                return "";
        }
    }

    public String getStatusCodeLevel4(String status) {
        switch (status) {
            case "0":
                return "5094";
            case "1":
                return "5104";
            case "4":
                // For "4", level 4 returns "5140" rather than the next number in the "511x" run.
                return "5140";
            default:
                return "";
        }
    }

    /**
     * The Series methods accept only "1" and "4"; "0" returns an empty string.
     */
    public String getStatusCodeSeriesA(String status) {
        switch (status) {
            case "1":
                return "5105";
            case "4":
                return "5114";
            default:
                return "";
        }
    }

    public String getStatusCodeSeriesB(String status) {
        switch (status) {
            case "1":
                // For "4" this returns "5116", so no Series method produces "5115".
                return "5106";
            case "4":
                return "5116";
            default:
                return "";
        }
    }

    public String getStatusCodeSeriesC(String status) {
        switch (status) {
            case "1":
                return "5107";
            case "4":
                return "5117";
            default:
                return "";
        }
    }

    public String getStatusCodeSeriesD(String status) {
        switch (status) {
            case "1":
                return "5108";
            case "4":
                return "5118";
            default:
                return "";
        }
    }
}

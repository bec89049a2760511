/*
 * Maps a bank code string to a drawable resource id, with one method for the regular icon and one
 * for the white variant; codes without a case fall back to a generic bank icon. Both methods are
 * plain lookups with no shared state, and the single instance is reached through getInstance.
 */
package com.mirito.common.utils;

import com.mirito.common.R;

public class BankIconHelper {
    /**
     * The JVM initializes this holder only when getInstance first reads instance, so the helper is
     * created lazily and once, without explicit locking.
     */
    private static final class SingletonHolder {
        public static final BankIconHelper instance = new BankIconHelper();
    }

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private BankIconHelper() {
    }

    public static final BankIconHelper getInstance() {
        return BankIconHelper.SingletonHolder.instance;
    }

    /**
     * Matching is exact and case-sensitive, e.g. "ICBK" returns icon_icbk while "icbk" or " ICBK"
     * fall through to icon_bank. A null code throws NullPointerException, since switching on a
     * String calls its hashCode first.
     */
    public int getBankIcon(String code) {
        int res = R.drawable.icon_bank;
        switch (code) {
            case "ABOC":
                res = R.drawable.icon_aboc;
                break;
            case "BKCH":
                res = R.drawable.icon_bkch;
                break;
            case "CIBK":
                res = R.drawable.icon_cibk;
                break;
            case "EVER":
                res = R.drawable.icon_ever;
                break;
            case "FJIB":
                res = R.drawable.icon_fjib;
                break;
            case "GDBK":
                res = R.drawable.icon_gdbk;
                break;
            case "HXBK":
                res = R.drawable.icon_hxbk;
                break;
            case "ICBK":
                res = R.drawable.icon_icbk;
                break;
            case "MSBC":
                res = R.drawable.icon_msbc;
                break;
            case "PCBC":
                res = R.drawable.icon_pcbc;
                break;
            case "PSBC":
                res = R.drawable.icon_psbc;
                break;
            case "SZDB":
                res = R.drawable.icon_szdb;
                break;
            case "SPDB":
                res = R.drawable.icon_spdb;
                break;
            case "BJCN":
                res = R.drawable.icon_bjcn;
                break;
            case "CMBC":
                res = R.drawable.icon_cmbc;
                break;
            case "COMM":
                res = R.drawable.icon_comm;
                break;
            case "CBXM":
                res = R.drawable.icon_cbxm;
                break;
            // Any code not listed above, including an empty string, gets the generic icon.
            default:
                res = R.drawable.icon_bank;
                break;
        }
        return res;
    }

    /**
     * Uses the same code list as getBankIcon, mapped to the _white drawables; a code added to one
     * method needs a matching case here or it shows the generic white icon. A null code also
     * throws NullPointerException.
     */
    public int getBankIconWhite(String code) {
        int res = R.drawable.icon_bank_white;
        switch (code) {
            case "ABOC":
                res = R.drawable.icon_aboc_white;
                break;
            case "BKCH":
                res = R.drawable.icon_bkch_white;
                break;
            case "CIBK":
                res = R.drawable.icon_cibk_white;
                break;
            case "EVER":
                res = R.drawable.icon_ever_white;
                break;
            case "FJIB":
                res = R.drawable.icon_fjib_white;
                break;
            case "GDBK":
                res = R.drawable.icon_gdbk_white;
                break;
            case "HXBK":
                res = R.drawable.icon_hxbk_white;
                break;
            case "ICBK":
                res = R.drawable.icon_icbk_white;
                break;
            case "MSBC":
                res = R.drawable.icon_msbc_white;
                break;
            case "PCBC":
                res = R.drawable.icon_pcbc_white;
                break;
            case "PSBC":
                res = R.drawable.icon_psbc_white;
                break;
            case "SZDB":
                res = R.drawable.icon_szdb_white;
                break;
            case "SPDB":
                res = R.drawable.icon_spdb_white;
                break;
            case "BJCN":
                res = R.drawable.icon_bjcn_white;
                break;
            case "CMBC":
                res = R.drawable.icon_cmbc_white;
                break;
            case "COMM":
                res = R.drawable.icon_comm_white;
                break;
            case "CBXM":
                res = R.drawable.icon_cbxm_white;
                break;
            // Unlisted codes get icon_bank_white, keeping the white style.
            default:
                res = R.drawable.icon_bank_white;
                break;
        }
        return res;
    }
}

/*
 * Binds UserInfoActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one looks
 * up each id under the given root and casts it to the field's type through ButterKnife's Utils,
 * which names the field by the description string when a view is missing or of another type.
 * unbind drops the target reference first, so a second call finds null and throws, then nulls
 * every bound field so the activity no longer holds the views.
 */
package com.mirito.mine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirito.common.widgets.AppToolBar;
import com.mirito.mine.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind depends on this.
     */
    private UserInfoActivity target;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // Each lookup is by the same id as the matching BindView annotation and assigns straight
        // to the activity's package-private field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolBar.class);
        target.edIdNo = Utils.findRequiredViewAsType(source, R.id.ed_idNo, "field 'edIdNo'", EditText.class);
        target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
        target.tvNeedArrive = Utils.findRequiredViewAsType(source, R.id.tv_need_arrive, "field 'tvNeedArrive'", TextView.class);
        target.tvUserBankName = Utils.findRequiredViewAsType(source, R.id.tv_user_bankName, "field 'tvUserBankName'", TextView.class);
        target.edUserBankNumber = Utils.findRequiredViewAsType(source, R.id.ed_user_bank_number, "field 'edUserBankNumber'", EditText.class);
        target.tvAccountCity = Utils.findRequiredViewAsType(source, R.id.tv_account_city, "field 'tvAccountCity'", TextView.class);
        target.edAccountBranch = Utils.findRequiredViewAsType(source, R.id.ed_account_branch, "field 'edAccountBranch'", EditText.class);
        target.edUserNameForSms = Utils.findRequiredViewAsType(source, R.id.ed_user_name_for_sms, "field 'edUserNameForSms'", EditText.class);
        target.edUserPhoneForSms = Utils.findRequiredViewAsType(source, R.id.ed_user_phone_for_sms, "field 'edUserPhoneForSms'", EditText.class);
        target.tvUserCityForSms = Utils.findRequiredViewAsType(source, R.id.tv_user_city_for_sms, "field 'tvUserCityForSms'", TextView.class);
        target.edUserAddressForSms = Utils.findRequiredViewAsType(source, R.id.ed_user_address_for_sms, "field 'edUserAddressForSms'", EditText.class);
        target.btvToNext = Utils.findRequiredViewAsType(source, R.id.btv_to_next, "field 'btvToNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.edIdNo = null;
        target.edPhoneNumber = null;
        target.tvNeedArrive = null;
        target.tvUserBankName = null;
        target.edUserBankNumber = null;
        target.tvAccountCity = null;
        target.edAccountBranch = null;
        target.edUserNameForSms = null;
        target.edUserPhoneForSms = null;
        target.tvUserCityForSms = null;
        target.edUserAddressForSms = null;
        target.btvToNext = null;
    }
}

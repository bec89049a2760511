/*
 * Pairs view callbacks for the register result and the loading state with a presenter action that
 * submits mobile, password and invite code.
 */
package com.mirito.enter.mvp;

public interface RegisterContract {
    interface View {
        void onRegisterResult(boolean success);
        void setLoading(boolean loading);
    }

    interface Presenter {
        void submit(String mobile, String password, String inviteCode);
    }
}

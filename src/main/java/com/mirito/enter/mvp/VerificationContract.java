package com.mirito.enter.mvp;

public interface VerificationContract {
    interface View2 {
        void setCountdownEnabled(boolean enabled);
        void setLoading(boolean loading);
    }

    interface Presenter {
        void submit(String mobile, String password, String inviteCode);
    }
}

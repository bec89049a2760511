/*
 * Pairs a presenter that submits old, new and confirmation passwords with the view that shows
 * loading and success.
 */
package com.mirito.mine.view.settings;

public interface ChangePasswordContract {

    interface Presenter {
        // 密码都必须编码
        void changePassword(String oldPwd, String newPwd, String verifyPwd);
    }

    interface View {
        void showLoading(boolean flag);

        void showSuccess(boolean flag);
    }
}

/*
 * Pairs a presenter that loads MyUserInfoResult with the view that displays it and its loading
 * state.
 */
package com.mirito.mine.view.settings;

import com.mirito.common.entities.MyUserInfoResult;

public interface UserInfoContract {

    interface Presenter {
        void loadUserInfo();
    }

    interface View {
        void showLoading(boolean show);

        void showUserInfo(MyUserInfoResult userInfo);
    }
}

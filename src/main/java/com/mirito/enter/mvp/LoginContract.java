/*
 * Pairs the login view and presenter: the presenter takes credentials with an image-code answer
 * and its id and fetches an image code by key, while the view toggles loading, receives the
 * logged-in entity and shows the image string.
 */
package com.mirito.enter.mvp;

import com.mirito.common.entities.LoginEntity;

public interface LoginContract {
    interface View {
        void showLoading(boolean show);

        void onLoginSuccess(LoginEntity data);

        void showImageCode(String imgString);
    }
    interface Presenter {
        void login(String loginName, String password, String imageCode, String imgId);
        void getImageCode(String key);
    }
}

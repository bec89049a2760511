package com.mirito.discovery.mvp;

import com.mirito.common.entities.RedFlagEntity;

/**
 * Description: 红点 Contract
 * <p>
 */

public interface RedFlagContract {

    /**
     * loadRedFlag feeds showRedFlag, and markAllMessagesRead feeds showHomePageFlag.
     */
    interface RedFlagView {
        void showRedFlag(RedFlagEntity redFlagEntity);
        void showHomePageFlag(boolean flag);
    }

    interface RedFlagPresenterApi {
        void loadRedFlag();

        void markAllMessagesRead();
    }
}

package com.mirito.discovery.mvp;

import com.mirito.common.entities.MessageEntity;

import java.util.ArrayList;

public interface MessageContract {

    interface MessageView{
        void showMessages(ArrayList<MessageEntity> result);
    }

    /**
     * page and size go straight to the API. markMessageRead identifies a message by id and
     * type together.
     */
    interface MessagePresenterApi{
        void loadMessages(int page, int size);
        void loadNotices(int page, int size);
        void markMessageRead(int id, int type);
    }
}

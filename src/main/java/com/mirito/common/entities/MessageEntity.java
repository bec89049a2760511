/*
 * Describes one message or announcement with numeric type and status codes, a title, a body and a
 * timestamp. Being Serializable, it can be put whole into an Intent extra or a Bundle.
 */
package com.mirito.common.entities;

import java.io.Serializable;

/**
 * 业务消息 / 公告. type: 0 按揭, 1 解押; status: 0 未读, 1 已读; updateTime: 毫秒
 */
public class MessageEntity implements Serializable {

    private int id;
    private int type;
    /**
     * An int that is never set reads 0, so a message with no explicit status looks the same as one
     * carrying the 0 code.
     */
    private int status;
    private String title;
    private String content;
    /**
     * A long, so a millisecond timestamp fits without overflow.
     */
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

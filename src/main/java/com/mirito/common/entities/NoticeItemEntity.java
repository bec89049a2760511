/*
 * Holds one notice: its id, time text, title, link and a read flag. It can be built empty or
 * through the all-fields constructor. The read flag is the only value meant to change after
 * loading.
 */
package com.mirito.common.entities;

/**
 * greendao的数据库实体 (表 NOTICE_ITEM_ENTITY)
 */
public class NoticeItemEntity {

    private String noticeId;
    /**
     * Stored as text; nothing here parses or orders it, so sorting by this value is by string
     * comparison.
     */
    private String time;
    private String title;
    private String url;
    /**
     * A primitive boolean, so a notice built with the no-arg constructor starts as false.
     */
    private boolean isRead;

    public NoticeItemEntity() {
    }

    /**
     * Arguments follow field order; the four Strings can be swapped without a compile error.
     */
    public NoticeItemEntity(String noticeId, String time, String title, String url, boolean isRead) {
        this.noticeId = noticeId;
        this.time = time;
        this.title = title;
        this.url = url;
        this.isRead = isRead;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The accessor pair keeps the field's "is" prefix (getIsRead/setIsRead). Code that calls these
     * names breaks if either is renamed.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}

/*
 * Carries a summary of the message centre: the id of the last message, a total count and a list of
 * message ids. It is a plain holder with no logic. Fields start as "", 0 and an empty list, so a
 * fresh instance reads as "no messages" without null checks.
 */
package com.mirito.common.entities;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 消息中心数据列表
 */
public class NoticeMsgEntity {

    /**
     * 最后一条消息的ID
     */
    private String mLastNoticeId = "";
    /**
     * 消息数量的总和
     */
    private int mTotalCount = 0;
    /**
     * 消息列表
     */
    private List<String> mNoticeIds = new ArrayList<String>();


    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public String getLastNoticeId() {
        return mLastNoticeId;
    }

    public void setLastNoticeId(String lastNoticeId) {
        mLastNoticeId = lastNoticeId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this entity.
     */
    public List<String> getNoticeIds() {
        return mNoticeIds;
    }

    /**
     * Replaces the list outright. Passing null undoes the empty-list default, and getNoticeIds
     * will then return null.
     */
    public void setNoticeIds(List<String> noticeIds) {
        mNoticeIds = noticeIds;
    }

    @Override
    public String toString() {
        return "NoticeMsgEntity{" +
                "mLastNoticeId='" + mLastNoticeId + '\'' +
                ", mNoticeIds=" + mNoticeIds +
                ", mTotalCount=" + mTotalCount +
                '}';
    }
}

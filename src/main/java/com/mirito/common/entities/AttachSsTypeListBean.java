/*
 * Holds one attachment category: its display name, its requirement text and the list of image
 * paths or addresses that belong to it. Everything is plain settable state, and the list is the
 * one piece other code may share.
 */
package com.mirito.common.entities;

import java.util.ArrayList;

/**
 * 一类附件 (抵押证明 / 解押证明) 及其图片
 */
public class AttachSsTypeListBean {

    private String attachSsTypeName;
    private String requiredDesc;

    public String getAttachSsTypeName() {
        return attachSsTypeName;
    }

    public void setAttachSsTypeName(String attachSsTypeName) {
        this.attachSsTypeName = attachSsTypeName;
    }

    public String getRequiredDesc() {
        return requiredDesc;
    }

    public void setRequiredDesc(String requiredDesc) {
        this.requiredDesc = requiredDesc;
    }

    /**
     * 附件 (图片路径或地址). Public and never null: screens read and share the list itself.
     */
    public ArrayList<String> attachList = new ArrayList<>();

    public ArrayList<String> getAttachList() {
        return attachList;
    }

    /**
     * Swaps the list reference, so anyone still holding the old list no longer sees changes made
     * through this bean.
     */
    public void setAttachList(ArrayList<String> attachList) {
        this.attachList = attachList;
    }
}

/*
 * Carries an update check result: the update status code, the release notes and where to download.
 * toString prints all three for logging.
 */
package com.mirito.common.entities;

/**
 * 版本检查结果. updateStatus: "1" 强制更新, "2" 可选更新
 */
public class VersionEntity {

    /**
     * A String code, so compare it with equals; null and any value other than the known codes
     * count as neither kind of update.
     */
    private String updateStatus;
    private String updateContent;
    private String downloadLink;

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, for example updateStatus='null'.
        return "VersionEntity{updateStatus='" + updateStatus + "', updateContent='" + updateContent + "', downloadLink='" + downloadLink + "'}";
    }
}

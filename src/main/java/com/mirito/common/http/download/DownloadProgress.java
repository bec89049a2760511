/*
 * Pair of byte counts received from RxBus as a download progress update; the constructor takes
 * total first, then downloaded.
 */
package com.mirito.common.http.download;

public class DownloadProgress {

    long total;
    long downloaded;

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }

    public DownloadProgress(long total, long downloaded) {
        this.total = total;
        this.downloaded = downloaded;
    }


}

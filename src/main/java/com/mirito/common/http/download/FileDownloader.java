/*
 * Writes a response body to a fixed save path and relays DownloadProgress events from RxBus to the
 * subclass. subscribeEvents registers a subscription under this object and unsubscribe releases
 * what RxBus holds for it, so unsubscribe ends what subscribeEvents started. Failures while
 * writing reach onError; saveFile itself never calls onSuccess.
 */
package com.mirito.common.http.download;

import android.util.Log;

import com.mirito.common.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileDownloader<T> {

    private String savePath;

    public FileDownloader(String savePath) {
        this.savePath = savePath;
    }

    public void saveFile(ResponseBody responseBody) {
        int len;
        byte[] buf = new byte[1024];
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = responseBody.byteStream();
            // Creating the stream truncates any existing file at savePath.
            fos = new FileOutputStream(savePath);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            onError(e);
        } finally {
            try {
                if (null != is) {
                    is.close();
                }
                if (null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e("saveFile", e.getMessage());
            }
        }
    }

    public void subscribeEvents() {
        // Each DownloadProgress posted on RxBus is cast and passed to onProgress; the second
        // consumer takes a Throwable and does nothing with it.
        Disposable disposable = RxBus.getInstance().subscribeEvent(DownloadProgress.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleProgress((DownloadProgress) o);
            }

            public void handleProgress(DownloadProgress event) throws Exception {
                onProgress(event.getDownloaded(), event.getTotal());
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) throws Exception {
            }
        });
        // Keyed by this instance, which is the same key unsubscribe passes to unregister.
        RxBus.getInstance().addDisposable(this, disposable);
    }

    public void unsubscribe() {
        RxBus.getInstance().unregister(this);
    }

    public abstract void onStart();

    public abstract void onProgress(long downloaded, long total);

    public abstract void onSubscribe(Disposable d);

    public abstract void onSuccess(T resultFile);

    public abstract void onError(Throwable throwable);

}

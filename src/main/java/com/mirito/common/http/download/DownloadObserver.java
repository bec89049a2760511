/*
 * RxJava observer for downloads that forwards each item to onSuccess, each error to onFailure and
 * the Disposable to bindDisposable, leaving completion unhandled. downloadFile is a helper a
 * subclass can call to write a response body to disk while reporting progress.
 */
package com.mirito.common.http.download;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class DownloadObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        bindDisposable(d);
    }


    public File downloadFile(ResponseBody body, String tempFile) {
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            is = body.byteStream();
            // contentLength() is -1 when the server sends no length, so total can be -1 while
            // downloaded keeps growing.
            final long total = body.contentLength();
            long sum = 0;

            File file = new File(tempFile);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Progress is cumulative: with full 2048-byte reads of a 5000-byte body the calls
                // report 2048, 4096 and 5000.
                onProgress(sum, total);
            }
            fos.flush();
            return file;
        } catch (Exception e) {
            // Any failure goes through onError to onFailure and the method returns null, so
            // callers must check for null.
            onError(e);
            return null;
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                Log.e("saveFile", e.getMessage());
            }
        }
    }


    public abstract void onProgress(long downloaded, long total);

    public abstract void bindDisposable(Disposable d);

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e);
}

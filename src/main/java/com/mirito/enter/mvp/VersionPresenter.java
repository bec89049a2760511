/*
 * Checks for app updates and downloads the new APK for the weakly held view. checkVersion fetches
 * a VersionEntity and handleVersion turns its updateStatus into a forced or optional update
 * dialog. downloadApk builds a separate DownloadRetrofit client whose ProgressInterceptor feeds
 * byte counts to the view, enqueues the call, copies the response body to the APK path on a new
 * thread, and posts installApk to the main looper. The call field is shared with cancelDownload,
 * and a cancelled call ends without a failure message.
 */
package com.mirito.enter.mvp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mirito.common.App;
import com.mirito.common.entities.VersionEntity;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.configuration.SignInterceptor;
import com.mirito.common.http.download.DownloadResponseBody;
import com.mirito.common.http.download.DownloadRetrofit;
import com.mirito.common.http.download.ProgressInterceptor;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.ApkUtils;
import com.mirito.common.utils.LogUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionPresenter extends WeakProxy<VersionContract.View> implements VersionContract.Presenter {
    private HomeApi apiService;
    private FileDownloadApi downloadService;
    /**
     * Holds the most recently enqueued download so cancelDownload can cancel it; each downloadApk
     * call replaces it.
     */
    private Call<ResponseBody> call;
    private VersionContract.View view;
    private io.reactivex.disposables.Disposable disposable = null;
    private long downloadOffset = 0;

    @Inject
    public VersionPresenter(HomeApi apiService, FileDownloadApi downloadService) {
        this.apiService = apiService;
        this.downloadService = downloadService;
    }

    @Override
    public void checkVersion() {
        if (!isAlive()) return;
        apiService.checkVersion()
                .compose(RxUtils.<HttpResponse<VersionEntity>>applySchedulers())
                .subscribe(new HttpObserver<HttpResponse<VersionEntity>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<VersionEntity> httpResponse) {
                        if (!isAlive()) return;
                        // Data present leads to handleVersion; a response without data shows its
                        // message instead.
                        if (httpResponse != null && httpResponse.getData() != null) {
                            LogUtils.logInfo(httpResponse.getData().toString());
                            handleVersion(httpResponse.getData());
                        } else if (httpResponse != null) {
                            LogUtils.showToast(httpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String e) {
                        if (!isAlive()) return;
                        LogUtils.showToast("code:" + code + "," + e);
                    }
                });
    }

    @Override
    public void downloadApk(boolean showProgress, final String url) {
        if (!isAlive()) return;
        // An empty URL ends the download before any request, after a toast with empty text.
        if (TextUtils.isEmpty(url)) {
            LogUtils.showToast( "");
            return;
        }
        // The APK's target path comes from ApkUtils; if it is empty nothing is downloaded.
        final String apkFile = ApkUtils.getApkPath(App.getInstance());
        LogUtils.logDebug("--!apkFile-- = " + apkFile);
        if (TextUtils.isEmpty(apkFile)) {
            return;
        }

        // a dedicated client reports the download progress; installation is asked for once the file is saved
        DownloadRetrofit retrofit = new DownloadRetrofit.Builder()
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new ProgressInterceptor(new DownloadResponseBody.ProgressListener() {
                    // Remembered from onContentLength so onProgress can report a total; it stays 0
                    // until that call.
                    long contentLength;

                    @Override
                    public void onContentLength(long contentLength) {
                        this.contentLength = contentLength;
                    }

                    @Override
                    public void onProgress(long bytesRead, boolean done) {
                        // Progress may arrive after the view is gone, so it is dropped then.
                        if (getTarget() == null) return;
                        LogUtils.logInfo("showDownloadProgress:" + bytesRead + "|done:" + done);
                        getTarget().showDownloadProgress(done, bytesRead, contentLength);
                    }
                }))
                .build();
        // Shows the progress display before the request, with showProgress passed as the finished
        // flag and 0 of 1 bytes.
        getTarget().showDownloadProgress(showProgress, 0, 1);
        // The API is created from the download client so the request passes through both
        // interceptors.
        HomeApi downloadApi = retrofit.create(HomeApi.class);
        call = downloadApi.downloadFileCall(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A missing body is treated like a failure with a null throwable, which shows the
                // failure message.
                if (response == null || response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                // The stream copy runs on its own thread so the callback thread is not held while
                // the file is written.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        // Copies in 1024-byte chunks, so a 3 MB file takes about 3072 full writes.
                        byte[] buf = new byte[1024];
                        int len = 0;
                        OutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            LogUtils.logInfo("file length is: " + response.body().contentLength());
                            fos = new FileOutputStream(apkFile);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            fos.close();
                            // Installation is posted to the main looper because this code runs on
                            // the background thread, and it is skipped if the view is gone by
                            // then.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getTarget() != null) getTarget().installApk(apkFile);
                                }
                            });
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // Write errors go through the same onFailure as network errors, so a
                            // cancelled call stays silent here too.
                            onFailure(call, e);
                        } catch (IOException e) {
                            e.printStackTrace();
                            onFailure(call, e);
                        } finally {

                            // The finally block closes both streams whether the copy finished or
                            // failed, ignoring errors while closing.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call or a missing view ends quietly; otherwise progress is marked
                // finished and the failure is announced.
                if (getTarget() == null || call.isCanceled()) return;
                getTarget().showDownloadProgress(true, 0, 1);
                LogUtils.showToast("下载失败");
            }
        });
    }

    @Override
    public void cancelDownload() {
        // Has an effect only after a download was started; the ongoing failure then returns early
        // because the call is cancelled.
        if (call != null) call.cancel();
    }

    /**
     * Called from checkVersion; an empty updateStatus, or any value other than "1" or "2", shows
     * no dialog.
     */
    public void handleVersion(VersionEntity data) {
        if (data != null) {
            String updateStatus = data.getUpdateStatus();
            if (TextUtils.isEmpty(updateStatus)) {
                return;
            }
            // The view may be gone by the time the version reply arrives, so nothing is shown
            // then.
            if (getTarget()==null)return;
            // "1" asks for a forced update, "2" for an optional one
            if ("1".equals(updateStatus)) {
                if (getTarget()!=null)getTarget().showUpdateDialog(data, true);
            } else if ("2".equals(updateStatus)) {
                if (getTarget()!=null)getTarget().showUpdateDialog(data, false);
            }
        }
    }

}

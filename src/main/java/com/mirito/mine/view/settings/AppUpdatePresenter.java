/*
 * Checks the server for a newer app version, downloads the APK to a local file, hands it to the
 * view for installation, and logs the user out. checkVersion feeds handleVersion, which maps the
 * update status to a forced or optional prompt, and the view then calls downloadApk with the URL.
 * downloadApk stores its Retrofit Call in downloadCall so cancelDownload can stop it. Progress
 * reaches the view through a ProgressInterceptor listener while the body is written on a separate
 * thread, and all download failures go through showDownloadFailed, which stays silent for
 * cancelled calls.
 */
package com.mirito.mine.view.settings;

import android.text.TextUtils;

import com.mirito.common.App;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.database.LoginManager;
import com.mirito.common.entities.VersionEntity;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.configuration.SignInterceptor;
import com.mirito.common.http.download.DownloadRetrofit;
import com.mirito.common.http.download.DownloadResponseBody;
import com.mirito.common.http.download.ProgressInterceptor;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.http.services.UserApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.ApkUtils;
import com.mirito.common.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdatePresenter extends WeakProxy<AppUpdateContract.View> implements AppUpdateContract.Presenter {
    private UserApi userApi;
    private HomeApi updateApi;
    private FileDownloadApi fileDownloadApi;
    private UserInfoContract.View view;

    private Disposable disposable;
    /**
     * Holds the most recent download request. Each downloadApk call replaces it, so cancelDownload
     * only stops the latest one.
     */
    private Call<ResponseBody> downloadCall;
    private long lastProgress = 0;

    @Inject
    public AppUpdatePresenter(UserApi userApi, HomeApi updateApi, FileDownloadApi fileDownloadApi) {
        this.userApi = userApi;
        this.updateApi = updateApi;
        this.fileDownloadApi = fileDownloadApi;
    }

    /**
     * Shows loading, then hides it in both onSuccess and onFailure. A response carrying data is
     * passed to handleVersion; otherwise only a non-empty message is logged.
     */
    @Override
    public void checkVersion() {
        if (!isAlive()) return;
        getTarget().showLoading(true);
        updateApi.checkVersion()
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpObserver<HttpResponse<VersionEntity>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<VersionEntity> response) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);

                        if (response != null && response.getData() != null) {
                            handleVersion(response.getData());
                        } else {
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                                LogUtils.error(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        LogUtils.error("code:" + code + "," + msg);
                    }

                    @Override
                    public void onComplete() {
                        // nothing
                    }
                });
    }

    /**
     * 下载APK安装包
     */
    @Override
    public void downloadApk(boolean force, String url) {
        // Nothing is started when the view is gone, the URL is empty, or ApkUtils returns no
        // target path.
        if (!isAlive()) return;

        if (TextUtils.isEmpty(url)) {
            LogUtils.error("更新信息获取失败");
            return;
        }

        final String apkPath = ApkUtils.getApkPath(App.getInstance());

        LogUtils.info("--!apkFile-- = " + apkPath);
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }

        // Each download builds its own DownloadRetrofit with SignInterceptor and a
        // ProgressInterceptor whose listener forwards byte counts to the view.
        DownloadRetrofit retrofit = new DownloadRetrofit.Builder()
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new ProgressInterceptor(
                        new DownloadResponseBody.ProgressListener() {
                            // Set by onContentLength and reported as the total on every progress
                            // call. It stays 0 until onContentLength has run.
                            long contentLength;

                            @Override
                            public void onContentLength(long contentLength) {
                                this.contentLength = contentLength;
                            }

                            @Override
                            public void onProgress(long progress, boolean done) {
                                // Progress is dropped once getTarget() is null, but the download
                                // itself continues.
                                if (getTarget() == null) return;
                                LogUtils.debug("showDownloadProgress:" + progress + "|done:" + done);
                                getTarget().showDownloadProgress(done, progress, contentLength);
                            }
                        }))
                .build();

        // Resets the view to 0 of 1, with done false, before the request starts, because the real
        // length is known only after onContentLength runs.
        getTarget().showDownloadProgress(false, 0, 1);

        HomeApi downloadApi = retrofit.create(HomeApi.class);
        downloadCall = downloadApi.downloadFileCall(url);
        // finally, execute the request
        downloadCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call,
                                   final Response<ResponseBody> response) {
                // Retrofit gives a null body for a non-2xx status, so such responses go to
                // showDownloadFailed and no file is written.
                if (null == response || null == response.body()) {
                    showDownloadFailed(call);
                    return;
                }
                // The body is read and written on a new thread, so the blocking stream copy does
                // not run on the thread that delivers Retrofit callbacks.
                new Thread(new Runnable() {
                    public void run() {
                        InputStream is = null;
                        byte[] buf = new byte[1024];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            LogUtils.debug("file length is: " + total);
                            // FileOutputStream replaces any existing file at apkPath. The loop
                            // copies 1024-byte chunks until read returns -1 at end of stream.
                            fos = new FileOutputStream(apkPath);

                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            fos.close();
                            // 安装包已完整保存, 再请求安装
                            if (getTarget() != null) getTarget().installApk(apkPath);
                        } catch (FileNotFoundException e) {
                            // FileNotFoundException is caught before IOException because it is a
                            // subclass of IOException. It comes from opening apkPath before
                            // anything is written, and this branch deletes nothing.
                            e.printStackTrace();
                            showDownloadFailed(call);
                        } catch (IOException e) {
                            // A cancelDownload during the copy surfaces here as an IOException.
                            // showDownloadFailed then stays silent because the call reports
                            // isCanceled().
                            e.printStackTrace();
                            // 下载中断或写入失败: 删除不完整的安装包
                            new File(apkPath).delete();
                            showDownloadFailed(call);
                        } finally {
                            // Closing an already closed stream has no effect. Errors raised while
                            // closing are ignored so they do not change the outcome already
                            // reported.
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
                // Retrofit also calls onFailure after cancel(), and showDownloadFailed filters
                // that case out.
                if (getTarget() == null) return;
                showDownloadFailed(call);
            }
        });

    }

    /**
     * 下载失败: 关闭下载进度并提示; 用户取消的下载不提示
     */
    private void showDownloadFailed(Call<ResponseBody> call) {
        // Reports done with 0 of 1 so the view ends its progress display. It is called both from
        // the network callback and from the copy thread.
        if (getTarget() == null || call.isCanceled()) return;
        getTarget().showDownloadProgress(true, 0, 1);
        LogUtils.error("下载失败");
    }

    /**
     * 取消下载
     */
    @Override
    public void cancelDownload() {
        // Does nothing before the first downloadApk. A call that has already finished is
        // unaffected, so a completed APK stays on disk.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    @Override
    public void logout() {
        // Any non-null response counts as logged out: its message is logged if present, the view
        // gets onLogoutSuccess, and then LoginManager clears the stored login. A null response or
        // a failure leaves the login in place and only hides loading.
        if (!isAlive()) return;
        getTarget().showLoading(true);
        userApi.logout()
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpObserver<HttpResponse>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        if (response == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            LogUtils.error(response.getMessage());
                        }
                        getTarget().onLogoutSuccess();
                        LoginManager.getInstance().clearLogin();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        LogUtils.error("code:" + code + "," + msg);
                    }

                    @Override
                    public void onComplete() {
                        // nothing
                    }
                });
    }

    /**
     * 获取升级信息，用于判断是否提示升级，如果提示升级则提示强制升级或者非强制升级
     */
    public void handleVersion(VersionEntity versionEntity) {
        // Status "1" prompts a forced update and "2" an optional one. Any other non-empty value,
        // such as "0", is only logged. A null entity, an empty status or a missing view does
        // nothing.
        if (versionEntity != null) {
            String status = versionEntity.getUpdateStatus();
            if (!TextUtils.isEmpty(status) && getTarget() != null) {
                if ("1".equals(status) && getTarget() != null) {
                    // 强制更新
                    getTarget().showVersionUpdate(versionEntity, true);
                } else if ("2".equals(status) && getTarget() != null) {
                    // 正常更新
                    getTarget().showVersionUpdate(versionEntity, false);
                } else {
                    LogUtils.debug("当前版本无需更新");
                }
            }
        }
    }
}

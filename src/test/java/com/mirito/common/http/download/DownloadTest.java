/*
 * Covers two failure paths of the download code without a real server. A call through an OkHttp
 * client with NullInterceptor in its chain must end in an IOException. A FileDownloader whose save
 * path lies in a folder that does not exist must report exactly one error through onError.
 */
package com.mirito.common.http.download;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class DownloadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void nullInterceptorFailsTheCallAsIoError() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NullInterceptor()).build();
        try {
            // Nothing listens on port 1 of the loopback address, so the call cannot succeed. The
            // test accepts any IOException and fails only if execute returns.
            client.newCall(new Request.Builder().url("http://127.0.0.1:1/file.apk").build()).execute();
            fail("the call went through");
        } catch (IOException expected) {
        }
    }

    @Test
    public void unwritableSavePathIsReportedAsError() {
        final List<Throwable> errors = new ArrayList<>();
        // TemporaryFolder gives each test a fresh empty root, so the "missing" subfolder does not
        // exist when saveFile tries to write into it.
        String path = new File(folder.getRoot(), "missing/app.apk").getPath();
        new FileDownloader<File>(path) {
            public void onStart() {
            }

            public void onProgress(long downloaded, long total) {
            }

            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(File resultFile) {
            }

            public void onError(Throwable throwable) {
                errors.add(throwable);
            }
        }.saveFile(ResponseBody.create(null, "apk"));
        assertEquals(1, errors.size());
    }
}

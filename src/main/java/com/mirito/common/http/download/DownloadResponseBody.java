/*
 * Wraps a download response body so that every read reports a running byte total to a
 * ProgressListener. The content length is reported once, when the wrapper is constructed. The
 * counting source is created the first time source() is called and reused afterwards, so all reads
 * share one total. Type and length calls pass straight through to the wrapped body.
 */
package com.mirito.common.http.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download body and reports to the listener how many bytes have been read so far.
 */
public class DownloadResponseBody extends ResponseBody {

    /**
     * Both callbacks run on the thread that builds or reads the body; nothing here moves them to
     * another thread.
     */
    public interface ProgressListener {

        /** The body's length in bytes, -1 when unknown; called once before reading. */
        void onContentLength(long contentLength);

        /** bytesRead counts from the start of the body; done is true once the end is reached. */
        void onProgress(long bytesRead, boolean done);
    }

    private final ResponseBody responseBody;
    private final ProgressListener listener;
    /**
     * Created lazily and cached, so repeated source() calls share one counter instead of each
     * starting from zero.
     */
    private BufferedSource bufferedSource;

    public DownloadResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        // Reported from the constructor, so the listener must be ready before the wrapper is
        // built. The length is passed on as is, including -1 when unknown.
        listener.onContentLength(responseBody.contentLength());
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // The ForwardingSource sees every read made by the buffered source above it, which is
            // where the bytes get counted.
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // The end-of-stream marker -1 adds nothing. For example, reads of 8192, 8192
                    // and 1000 bytes bring the total to 8192, then 16384, then 17384.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Called on every read, including the final one that returns -1. Continuing
                    // the example, that call reports 17384 with done true.
                    listener.onProgress(totalBytesRead, bytesRead == -1);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}

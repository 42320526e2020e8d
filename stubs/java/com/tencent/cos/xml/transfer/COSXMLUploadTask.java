// Stand-in for the COS SDK's COSXMLUploadTask: sends the file bytes with OkHttp to the stub server
// at {base}/upload/<key> and reports progress, state and the result (the bucket's COS address of <key>, which the app
// rewrites to its CDN setting, stubs/server's {base}/files/<key>).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Unlike the real SDK's task, this one has no pause or resume and sends the whole file in one PUT,
 * so its state only moves among WAITING, IN_PROGRESS, COMPLETED, FAILED and CANCELED.
 */
public class COSXMLUploadTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-upload");
        t.setDaemon(true);
        return t;
    });

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String key;
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;
    private volatile TransferState state = TransferState.WAITING;
    private volatile Call call;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
        String k = cosPath == null ? "" : cosPath;
        while (k.startsWith("/")) k = k.substring(1);
        this.key = k;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    public void cancel() {
        Call c = call;
        if (c != null) c.cancel();
        setState(TransferState.CANCELED);
    }

    private void setState(TransferState s) {
        state = s;
        TransferStateListener l = stateListener;
        if (l != null) l.onStateChanged(s);
    }

    void start() {
        // the caller sets its listeners just after upload() returns: begin a moment later
        EXECUTOR.execute(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            run();
        });
    }

    private void run() {
        if (state == TransferState.CANCELED) return;
        File file = new File(request.getSrcPath() == null ? "" : request.getSrcPath());
        if (!file.isFile()) {
            fail(new CosXmlClientException(10001, "file not found: " + file), null);
            return;
        }
        setState(TransferState.IN_PROGRESS);
        final long total = file.length();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    okio.Buffer buffer = new okio.Buffer();
                    long sent = 0;
                    long read;
                    while ((read = source.read(buffer, 8192)) != -1) {
                        sink.write(buffer, read);
                        sent += read;
                        CosXmlProgressListener l = progressListener;
                        if (l != null) l.onProgress(sent, total);
                    }
                }
            }
        };
        String base = CosXmlService.baseUrl();
        Request http = new Request.Builder().url(base + "/upload/" + key).put(body).build();
        try {
            call = service.getHttpClient().newCall(http);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    String msg = response.body() == null ? response.message() : response.body().string();
                    fail(null, new CosXmlServiceException(response.code(), msg));
                    return;
                }
                COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.httpCode = response.code();
                result.httpMessage = response.message();
                // the bucket's address as COS answers it; the app keeps the path after "com/"
                result.accessUrl = "https://" + request.getBucket() + ".cos.ap-guangzhou.myqcloud.com/" + key;
                result.eTag = response.header("ETag");
                setState(TransferState.COMPLETED);
                CosXmlResultListener l = resultListener;
                if (l != null) l.onSuccess(request, result);
            }
        } catch (IOException e) {
            if (state != TransferState.CANCELED) fail(new CosXmlClientException(10004, e), null);
        }
    }

    private void fail(CosXmlClientException client, CosXmlServiceException server) {
        setState(TransferState.FAILED);
        CosXmlResultListener l = resultListener;
        if (l != null) l.onFail(request, client, server);
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}

/*
 * Sends EventTracker requests over one shared OkHttp client and turns each answer into an
 * EventTracker response. Each instance tags its calls with its owner. cancelCalls cancels the
 * dispatcher's queued and running calls whose tag equals that owner, and both cancel(owner) and
 * the destruction of a LifecycleOwner trigger it. Asynchronous answers pass through deliver, which
 * posts them to the main thread and drops them when the call was cancelled; executeSync returns
 * the answer directly.
 */
package httpclient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import httpcallback.ChatTipHideCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import com.zy.gamapp.network.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * NetUtils' HTTP client over OkHttp. getClient(owner) gives the client for one requester: each of
 * its calls is tagged with the owner, so cancel(owner) stops them, and when the owner is a
 * LifecycleOwner they are cancelled as it is destroyed. Answers are delivered on the main thread.
 */
public final class PriorityComparator {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    /**
     * All instances share this client, so every call goes through one dispatcher, and cancelCalls
     * can find the calls of any owner there.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor())
            .build();

    private final Object owner;

    private PriorityComparator(Object owner) {
        this.owner = owner;
    }

    public static PriorityComparator getClient(Object owner) {
        PriorityComparator client = new PriorityComparator(owner);
        if (owner instanceof LifecycleOwner) {
            // Lifecycle observers must be added on the main thread, so the watch is posted there;
            // getClient itself may run on any thread.
            ThreadUtils.runOnUiThread(() -> watch((LifecycleOwner) owner));
        }
        return client;
    }

    private static void watch(LifecycleOwner owner) {
        // An owner that is already destroyed gets no further ON_DESTROY, so its calls are
        // cancelled at once instead of waiting on an observer.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            cancelCalls(owner);
            return;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    cancelCalls(source);
                }
            }
        });
    }

    /**
     * Sends the request and calls back on the main thread.
     */
    public void execute(EventTracker request, ChatTipHideCallback callback) {
        newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Cancelling a call ends it here with an IOException. Returning early keeps a
                // cancelled request from reporting onFailure.
                if (call.isCanceled()) {
                    return;
                }
                deliver(call, callback, EventTracker.response(request.getUrl(), EventTracker.RET_NO_RESPONSE, 0,
                        failureMessage(e)));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Every HTTP status arrives here. toEventTracker marks a non-2xx status as
                // RET_HTTP_ERROR, so deliver routes it to onFailure.
                deliver(call, callback, toEventTracker(request, response));
            }
        });
    }

    public void send(EventTracker request, ChatTipHideCallback callback) {
        execute(request, callback);
    }

    public void call(EventTracker request, ChatTipHideCallback callback) {
        execute(request, callback);
    }

    /**
     * Sends the request on the calling thread and returns the answer.
     */
    public EventTracker executeSync(EventTracker request) {
        // try-with-resources closes the response after its body has been read. An IOException,
        // including a timeout, becomes a RET_NO_RESPONSE answer with status 0.
        try (Response response = newCall(request).execute()) {
            return toEventTracker(request, response);
        } catch (IOException e) {
            return EventTracker.response(request.getUrl(), EventTracker.RET_NO_RESPONSE, 0,
                    failureMessage(e));
        }
    }

    /**
     * Cancels the calls, queued or running, sent for this owner.
     */
    public void cancel(Object owner) {
        cancelCalls(owner);
    }

    private static void cancelCalls(Object owner) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            // Tags are compared with equals, so a null owner matches nothing and equal owners are
            // cancelled together.
            if (owner != null && owner.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (owner != null && owner.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Call newCall(EventTracker request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl()).tag(owner);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (request.getMethod() == EventTracker.METHOD_GET) {
            builder.get();
        } else {
            builder.post(requestBody(request));
        }
        // A per-request timeout builds a derived client whose callTimeout covers the whole call.
        // newBuilder keeps the shared dispatcher, so these calls can still be found and cancelled.
        // With timeout 0 the shared 30 s limits apply.
        OkHttpClient client = CLIENT;
        if (request.getTimeoutMillis() > 0) {
            client = CLIENT.newBuilder()
                    .callTimeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .build();
        }
        return client.newCall(builder.build());
    }

    private static RequestBody requestBody(EventTracker request) {
        // Params take precedence: when they are set, any JSON body is ignored, and null values go
        // out as empty fields.
        if (request.getParams() != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : request.getParams().entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            return form.build();
        }
        // A POST with neither body nor params still sends an empty JSON body.
        return RequestBody.create(request.getBody() == null ? "" : request.getBody(), JSON);
    }

    private static EventTracker toEventTracker(EventTracker request, Response response) throws IOException {
        // string() reads the whole body into memory; a missing body becomes the empty string.
        String body = response.body() != null ? response.body().string() : "";
        int retCode = response.isSuccessful() ? EventTracker.RET_OK : EventTracker.RET_HTTP_ERROR;
        return EventTracker.response(request.getUrl(), retCode, response.code(), body);
    }

    /**
     * The text shown for a request that got no answer.
     */
    private static String failureMessage(IOException e) {
        return e instanceof SocketTimeoutException ? "服务器连接超时" : "请检查您的网络连接是否正常";
    }

    private static void deliver(Call call, ChatTipHideCallback callback, EventTracker response) {
        ThreadUtils.runOnUiThread(() -> {
            // An answer that arrives after its owner was destroyed (the call cancelled) is dropped.
            if (call.isCanceled()) {
                return;
            }
            try {
                if (response.getRetCode() == EventTracker.RET_OK) {
                    callback.onResponse(response);
                } else {
                    callback.onFailure(response);
                }
            } catch (IOException e) {
                // An IOException thrown by a callback is only printed; it never reaches onFailure.
                e.printStackTrace();
            }
        });
    }
}

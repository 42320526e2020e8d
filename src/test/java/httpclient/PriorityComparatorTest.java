package httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import httpcallback.ChatTipHideCallback;

/**
 * NetUtils' HTTP client: a request reaches the server with its JSON body, and the answer comes
 * back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PriorityComparatorTest {

    @Test
    public void postsJsonBodyAndDeliversAnswerOnMainThread() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "{\"resultCode\":0,\"resultInfo\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        });
        server.start();
        try {
            EventTracker request = EventTracker.builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/interface/v2/sdkData?requestId=1")
                    .method(EventTracker.METHOD_POST)
                    .body("{\"userId\":\"7\"}")
                    .build();
            AtomicReference<EventTracker> answer = new AtomicReference<>();
            PriorityComparator.getClient("test").execute(request, new ChatTipHideCallback() {
                @Override
                public void onResponse(EventTracker response) {
                    answer.set(response);
                }

                @Override
                public void onFailure(EventTracker response) {
                    answer.set(response);
                }
            });
            long end = System.currentTimeMillis() + 5000;
            while (answer.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNotNull(answer.get());
            assertEquals(EventTracker.RET_OK, answer.get().getRetCode());
            assertEquals(200, answer.get().getStatusCode());
            assertEquals("{\"resultCode\":0,\"resultInfo\":\"ok\"}", answer.get().getBody());
            assertEquals("{\"userId\":\"7\"}", received.get());
        } finally {
            server.stop(0);
        }
    }
}

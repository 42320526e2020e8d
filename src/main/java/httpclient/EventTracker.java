package httpclient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One HTTP exchange of NetUtils' client: the request is built with builder() (url, method, JSON
 * body or form params, headers, timeout) and the client answers with an EventTracker holding the
 * response: the status code, the body text and retCode (RET_OK when a 2xx answer arrived,
 * RET_HTTP_ERROR for another status, RET_NO_RESPONSE when none came; the body then holds the
 * message to show).
 */
public class EventTracker {

    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    public static final int RET_OK = 1;
    public static final int RET_HTTP_ERROR = 0;
    public static final int RET_NO_RESPONSE = -1;

    private String url;
    private int method = METHOD_POST;
    private String body;
    private Map<String, String> params;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private long timeoutMillis;

    private int retCode;
    private int statusCode;

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    /**
     * The request's JSON body until sent; on the answer, the response text (or the failure message).
     */
    public String getBody() {
        return body;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 0 keeps the client's default timeout.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getRetCode() {
        return retCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    static EventTracker response(String url, int retCode, int statusCode, String body) {
        EventTracker response = new EventTracker();
        response.url = url;
        response.retCode = retCode;
        response.statusCode = statusCode;
        response.body = body;
        return response;
    }

    public static class Builder {
        private final EventTracker request = new EventTracker();

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder method(int method) {
            request.method = method;
            return this;
        }

        public Builder body(String body) {
            request.body = body;
            return this;
        }

        /**
         * Sends these as form fields instead of a JSON body.
         */
        public Builder params(Map<String, String> params) {
            request.params = params;
            return this;
        }

        public Builder header(String name, String value) {
            request.headers.put(name, value);
            return this;
        }

        public Builder timeout(long timeout, TimeUnit unit) {
            request.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public EventTracker build() {
            return request;
        }
    }
}

package httpcallback;

import java.io.IOException;

import httpclient.EventTracker;

/**
 * The outcome of a request sent through PriorityComparator's clients, delivered on the main
 * thread: onResponse when the server answered with a 2xx status, onFailure otherwise (no answer,
 * or another status); both get the response EventTracker.
 */
public interface ChatTipHideCallback {

    void onResponse(EventTracker response) throws IOException;

    void onFailure(EventTracker response) throws IOException;
}

// Stand-in for the one-click carrier login SDK's listener: events of its auth page (type, status, message).
package callback;

public interface LoginListener {
    void onEvent(int type, int status, String message);
}

// Stand-in for the one-click carrier login SDK's listener: the one-click login page opened (1000) or failed.
package callback;

public interface AuthOpenListener {
    void onResult(int code, String result);
}

// Stand-in for the one-click carrier login SDK's listener: the one-click login finished (1000 = token in result).
package callback;

public interface AuthResultListener {
    void onResult(int code, String result);
}

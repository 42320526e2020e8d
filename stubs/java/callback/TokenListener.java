// Stand-in for the one-click carrier login SDK's listener: the phone-number prefetch result (1022 = ready).
package callback;

public interface TokenListener {
    void onResult(int code, String result);
}

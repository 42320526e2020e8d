// Stand-in for the one-click carrier login SDK's listener: the one-click login SDK's init result (1022 = ready).
package callback;

public interface InitListener {
    void onResult(int code, String result);
}

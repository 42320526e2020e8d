// Stand-in for the one-click carrier login SDK's listener: a protocol link tapped on its auth page.
package callback;

public interface SdkCallback {
    void onClick(String url, String content);
}

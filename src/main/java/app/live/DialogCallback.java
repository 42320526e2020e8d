/*
 * Single-method callback that delivers one pair of strings, k and v.
 */
package app.live;

public interface DialogCallback {
    public void onResult(String k, String v);
}

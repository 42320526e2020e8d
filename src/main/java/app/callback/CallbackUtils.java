/*
 * Static helpers that each take a TaskCallback and return nothing.
 */
package app.callback;

/**
 * 回调工具类
 */
public final class CallbackUtils<D> {

    public static void invokeSuccess(TaskCallback callback) {
    }

    public static void invokeError(TaskCallback callback) {
    }


}

package app.callback;

/**
 * 回调通用接口
 */
public interface TaskCallback<D> {

    /**
     * 成功
     *
     * @param data 成功返回数据
     */
    void onSuccess(D data);

    /**
     * 异常 (a caller that only waits for success ignores it)
     */
    default void onError() {
    }

    /**
     * Cancelled (a caller that only waits for success ignores it), so a lambda can stand for
     * onSuccess.
     */
    default void cancel() {
    }
}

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
     * 异常
     */
    void onError();

    /**
     * A third abstract method, so lambdas cannot implement this interface.
     */
    void cancel();
}

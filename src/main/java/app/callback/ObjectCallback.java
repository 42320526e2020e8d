package app.callback;

public interface ObjectCallback {
    /**
     * 结果返回
     * @param result 通用结果参数
     */
    void onResult(Object result);
}

package com.zy.gamapp.network;

/**
 * Http请求返回值回调
 *
 * @param <T> 请求成功后返回值类型
 */
public abstract class HttpCallback<T> {

    /**
     * 请求成功
     *
     * @param result 返回参数
     */
    public abstract void onSuccess(T result);

    /**
     * 请求失败
     *
     * @param code 返回码
     * @param msg  错误信息
     */
    public abstract void onFailure(int code, String msg);

    /**
     * 后端返回的请求失败
     *
     * @param code 返回码
     * @param msg  错误信息
     */
    public void onServerFailure(int code, String msg) {
    }

    /**
     * 请求失败
     *
     * @param code       错误码
     * @param msg        错误信息
     * @param requestUrl 请求地址
     */
    public void onFailure(int code, String msg, String requestUrl) {
    }

    /**
     * 缓存数据
     *
     * @param result 缓存数据
     */
    public void onCacheSuccess(T result) {
    }
}

package callbacks;

import location.LocationInfo2;

/**
 * 带标识的结果回调接口
 * <p>
 * 除了返回结果，还附带一个标识位（flag）。
 * </p>
 */
public interface FlagResultCallback {

    /**
     * 回调结果及其标识。
     *
     * @param location 结果，{@link LocationInfo2} 对象
     * @param flag     标识位
     */
    void onResultWithFlag(LocationInfo2 location, boolean flag);

}

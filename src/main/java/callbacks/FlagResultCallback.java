package callbacks;

import com.zentetec.map.choose.model.LocationInfo;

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
     * @param location 结果，{@link LocationInfo} 对象
     * @param flag     标识位
     */
    void onResultWithFlag(LocationInfo location, boolean flag);

}

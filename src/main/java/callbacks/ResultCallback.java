package callbacks;

import location.LocationInfo2;

/**
 * 结果回调接口
 * <p>
 * 通过此回调接口返回 {@link LocationInfo2} 对象。
 * </p>
 */
public interface ResultCallback {

    /**
     * 回调结果。
     *
     * @param location 结果，{@link LocationInfo2} 对象
     */
    void onResult(LocationInfo2 location);

}

package callbacks;

import com.zentetec.map.choose.model.LocationInfo;

/**
 * 结果回调接口
 * <p>
 * 通过此回调接口返回 {@link LocationInfo} 对象。
 * </p>
 */
public interface ResultCallback {

    /**
     * 回调结果。
     *
     * @param location 结果，{@link LocationInfo} 对象
     */
    void onResult(LocationInfo location);

}

package callback;

import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

/**
 * Hands a data result to the callback's message form: the data's text (null stays null).
 */
public final class CommonCallbackHelper {

    private CommonCallbackHelper() {
    }

    public static void onCallback(CommonCallback callback, int code, Object data) {
        callback.onCallback(code, data == null ? null : String.valueOf(data));
    }
}

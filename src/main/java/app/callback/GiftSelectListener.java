/*
 * Callback that hands a selected TUIGiftModel and a family action string to the listener.
 */
package app.callback;

import com.tencent.qcloud.tuicore.model.TUIGiftModel;

public interface GiftSelectListener {
    /**
     * 礼物选择回调
     */
    void onGiftSelected(TUIGiftModel model, String familyAction);
}

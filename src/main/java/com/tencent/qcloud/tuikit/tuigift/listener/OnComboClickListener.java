package com.tencent.qcloud.tuikit.tuigift.listener;

import com.tencent.qcloud.tuicore.model.TUIGiftModel;

/**
 * Hears the combo button: each tap (the running count), a batch to send, a new gift on the
 * button, and the end of the combo.
 */
public interface OnComboClickListener {

    void onComboCount(TUIGiftModel model, int count);

    void onComboSend(TUIGiftModel model, int count);

    void onComboUpdate(TUIGiftModel model);

    void onComboFinish(TUIGiftModel model);
}

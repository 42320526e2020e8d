/*
 * Callback that passes on a chosen FamilyGiftModel with its family action string.
 */
package app.callback;

import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;

/**
 * 监听礼物的选择.
 */
public interface FamilyGiftListener {
    void onFamilyGiftSelected(FamilyGiftModel model, String familyAction);
}

package com.tencent.qcloud.tim.uikit.component.face;

import java.util.List;

/**
 * Hears the picture emoji panel: a picture chosen, a search done, the panel closed.
 */
public interface OnEmoticonGifClickListener {

    void onCustomFaceClick(int layoutIndex, Emoji emoji);

    void onSearchOnClick(List<? extends Emoji> list);

    void onClose();
}
